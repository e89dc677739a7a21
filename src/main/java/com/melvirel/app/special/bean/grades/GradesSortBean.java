/*
 * Combines the current user's own result (name, avatar, time, score and rank) with a ranking list
 * of other entries that have the same display fields. Score and time arrive as text, so any
 * comparison by value would need parsing. Nothing in this class sorts scoreRank, so it is used in
 * the order received.
 */
package com.melvirel.app.special.bean.grades;

import java.util.List;

/**
 * The user's own rank (0 = unranked) and the ranking list.
 */
public class GradesSortBean {

    private String userName;
    private String userImg;
    private String time;
    private String score;
    private int rank;
    private List<ScoreRankBean> scoreRank;

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getTime() {
        return time;
    }

    public String getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public List<ScoreRankBean> getScoreRank() {
        return scoreRank;
    }

    /**
     * A ranking entry has the same four display fields as the user's own result, but it has no
     * rank field of its own.
     */
    public static class ScoreRankBean {

        private String userName;
        private String userImg;
        private String time;
        private String score;

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getTime() {
            return time;
        }

        public String getScore() {
            return score;
        }
    }
}
