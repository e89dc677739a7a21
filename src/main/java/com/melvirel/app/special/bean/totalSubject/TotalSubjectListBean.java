/*
 * Groups subjects under a category name, with each subject giving a level, a course name and an
 * isRecheck value. All three subject values are Strings, so any check against them compares text
 * rather than numbers or booleans.
 */
package com.melvirel.app.special.bean.totalSubject;

import java.util.List;

/**
 * Two-tier subject catalogue: a category and its subjects.
 */
public class TotalSubjectListBean {

    private String name;
    private List<DataListBean> dataList;

    public String getName() {
        return name;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String level;
        private String courseName;
        /**
         * isRecheck is text rather than a boolean, so a test against it must compare strings.
         */
        private String isRecheck;

        public String getLevel() {
            return level;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getIsRecheck() {
            return isRecheck;
        }
    }
}
