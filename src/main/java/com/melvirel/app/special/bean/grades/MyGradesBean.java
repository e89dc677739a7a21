/*
 * Holds a grades summary as plain state: a list of integer scores, integer counts and times, and a
 * list of per-subject exam records of the nested type. It has no logic. Every setter stores its
 * argument as given and every getter returns the stored value, so lists are shared with the caller
 * rather than copied. A bean built with the implicit default constructor reports 0 for each int
 * and null for each list until they are set.
 */
package com.melvirel.app.special.bean.grades;

import java.util.List;

public class MyGradesBean {

    /**
     * Null until setScoreList is called; the getter hands back this same list object, so changes
     * made through it show up in the bean.
     */
    private List<Integer> scoreList;
    private int examCount;
    private int bestScore;
    private int passingScore;
    private int videoTime;
    private int questionTime;
    private int totalTime;
    private int wrongCount;
    private int goodCount;
    /**
     * Also null until set; its entries are instances of the nested class below, whose values are
     * kept as strings rather than ints.
     */
    private List<MySubjectExamScoresBean> mySubjectExamScores;
    private int avrageScore;
    
    public int getAvrageScore() {
        return avrageScore;
    }
    
    public int getBestScore() {
        return bestScore;
    }
    
    public int getExamCount() {
        return examCount;
    }
    
    public int getGoodCount() {
        return goodCount;
    }
    
    public List<MySubjectExamScoresBean> getMySubjectExamScores() {
        return mySubjectExamScores;
    }
    
    public int getPassingScore() {
        return passingScore;
    }
    
    public int getQuestionTime() {
        return questionTime;
    }
    
    public List<Integer> getScoreList() {
        return scoreList;
    }
    
    public int getTotalTime() {
        return totalTime;
    }
    
    public int getVideoTime() {
        return videoTime;
    }
    
    public int getWrongCount() {
        return wrongCount;
    }
    
    public void setAvrageScore(int avrageScore) {
        this.avrageScore = avrageScore;
    }
    
    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }
    
    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }
    
    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }
    
    public void setMySubjectExamScores(List<MySubjectExamScoresBean> mySubjectExamScores) {
        this.mySubjectExamScores = mySubjectExamScores;
    }
    
    public void setPassingScore(int passingScore) {
        this.passingScore = passingScore;
    }
    
    public void setQuestionTime(int questionTime) {
        this.questionTime = questionTime;
    }
    
    public void setScoreList(List<Integer> scoreList) {
        this.scoreList = scoreList;
    }
    
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
    
    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }
    
    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
 
    /**
     * Static nested, so it can be created without an outer MyGradesBean. All four fields are
     * strings, so the score here is text, and no conversion to the outer bean's int fields happens
     * anywhere in this class.
     */
    public static class MySubjectExamScoresBean {
        
        private String date;
        private String score;
        private String tag;
        private String time;
        
        public String getDate() {
            return date;
        }
        
        public String getScore() {
            return score;
        }
        
        public String getTag() {
            return tag;
        }
        
        public String getTime() {
            return time;
        }
        
        public void setDate(String date) {
            this.date = date;
        }
        
        public void setScore(String score) {
            this.score = score;
        }
        
        public void setTag(String tag) {
            this.tag = tag;
        }
        
        public void setTime(String time) {
            this.time = time;
        }
    }
}
