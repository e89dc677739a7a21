/*
 * Stores score, total and good-count values as untyped objects and turns score and good count into
 * display text.
 */
package com.melvirel.app.special.bean.grades;

import android.text.TextUtils;

/**
 * 成绩和答题正确数量
 */
public class ScoreAndNumBean {
    
    // 接口返回的数据（可能为整型或浮点数）
    private Object score;
    private Object totalNum;
    private Object goodCount;

    public String getScoreText() {
        return formatNumber(score);
    }

    public String getGoodCountText() {
        return formatNumber(goodCount);
    }

    /**
     * A Number with no fraction prints as a whole value (85.0 gives "85"), and any other Number
     * keeps its decimals (85.5 gives "85.5"). Anything else is trimmed, so the string "85.0" stays
     * "85.0". Null, blank or the text null gives "0".
     */
    private String formatNumber(Object value) {
        if (value == null) {
            return "0";
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number)) {
                return String.valueOf((long) number);
            }
            return String.valueOf(number);
        }
        String text = String.valueOf(value).trim();
        if (TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text)) {
            return "0";
        }
        return text;
    }
    
    public void setGoodCount(Object goodCount) {
        this.goodCount = goodCount;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public void setTotalNum(Object totalNum) {
        this.totalNum = totalNum;
    }

}
