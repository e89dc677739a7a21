/*
 * Holds everything for one school's detail view: descriptive text, contact fields, location names,
 * rating and counters, three image or tag lists, offered subjects, teachers and one comment.
 * teacherNum is a count that is kept apart from the teachers list, so the two are never derived
 * from each other. All fields are read-only once filled, and any list or the comment may be null
 * when the reply omits it.
 */
package com.melvirel.app.special.bean.mainSchool;

import java.util.List;

public class MainSchoolDetailBean {

    private long id;
    private String title;
    private String introduce;
    private String phone;
    private String wechat;
    private String proviceName;
    private String cityName;
    private String zoneName;
    /**
     * The score here is text, unlike the float score in MainSchoolBean, so it is displayed as
     * given.
     */
    private String score;
    private int rank;
    private int commentNum;
    private int isVip;
    private int teacherNum;
    private List<String> bannerList;
    private List<String> environmentList;
    private List<String> tagList;
    private List<SubjectListBean> subjectList;
    /**
     * Holds Teacher entries of the same type that PageTeacher pages through, so both places can be
     * displayed the same way.
     */
    private List<Teacher> teachers;
    /**
     * A single CommentItem rather than a list, so this view carries at most one review, while the
     * full set comes as ListComment pages.
     */
    private CommentItem comment;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPhone() {
        return phone;
    }

    public String getWechat() {
        return wechat;
    }

    public String getProviceName() {
        return proviceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getTeacherNum() {
        return teacherNum;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<String> getEnvironmentList() {
        return environmentList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    public CommentItem getComment() {
        return comment;
    }

    /**
     * A subject offered by the school; it uses an int id, unlike the school's long id, and it
     * names its tags tagsList rather than tagList.
     */
    public static class SubjectListBean {

        private int id;
        private String title;
        private String listImg;
        private List<String> tagsList;
        private String price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getListImg() {
            return listImg;
        }

        public List<String> getTagsList() {
            return tagsList;
        }

        public String getPrice() {
            return price;
        }
    }
}
