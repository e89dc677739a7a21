/*
 * Checks a learner's picks against an answer key written as option letters. getAnswerPos maps a
 * one-letter key to its 1-based option for single choices and judgements, and isCorrectDx compares
 * a set of picks with the letters of a multiple-choice key; both read letters through the same
 * table, so K is the last option recognised.
 */
package com.melvirel.app.special.utils;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Answers are option letters: "B" for a single choice or a judgement ("A" is right, "B" wrong),
 * "ACD" for a multiple choice. Picks are 1-based option numbers, so "A" is 1.
 */
public class AnswerUtils {

    private static final String LETTERS = "ABCDEFGHIJK";

    /**
     * The 1-based option of a one-letter answer, or -1 when the answer is no single letter A to K.
     */
    public static int getAnswerPos(String answer) {
        if (TextUtils.isEmpty(answer)) {
            return -1;
        }
        String trimmed = answer.trim();
        if (trimmed.length() != 1) {
            return -1;
        }
        // Case is ignored, so "b" and "B" both give 2; " C " gives 3 after the trim, while "AB"
        // has already been refused above.
        int index = LETTERS.indexOf(Character.toUpperCase(trimmed.charAt(0)));
        return index < 0 ? -1 : index + 1;
    }

    /**
     * Judges a multiple choice. setPos holds i+1 at index i for each picked option and 0 elsewhere.
     * Returns 1 when exactly the answer's options are picked, 2 when another set is picked, and 0
     * when nothing is picked.
     */
    public static int isCorrectDx(Integer[] setPos, String answer) {
        Set<Integer> picked = new HashSet<>();
        if (setPos != null) {
            for (Integer pos : setPos) {
                if (pos != null && pos != 0) {
                    picked.add(pos);
                }
            }
        }
        if (picked.isEmpty()) {
            return 0;
        }
        Set<Integer> correct = new HashSet<>();
        if (answer != null) {
            // Characters outside A to K are skipped, so "A,C" and "AC" give the same set {1, 3};
            // with a null key the set stays empty and any pick is judged 2.
            for (char c : answer.toUpperCase().toCharArray()) {
                int index = LETTERS.indexOf(c);
                if (index >= 0) {
                    correct.add(index + 1);
                }
            }
        }
        // Example: setPos {1, 0, 3, 4} against "ACD" gives picked {1, 3, 4}, which equals correct
        // {1, 3, 4}, so the result is 1; a repeated pick collapses in the set.
        return picked.equals(correct) ? 1 : 2;
    }
}
