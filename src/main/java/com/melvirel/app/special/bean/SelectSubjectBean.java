/*
 * Four settable strings (level, name, courseName, isRecheck), plus a static helper that picks the
 * exam level as an int.
 */
package com.melvirel.app.special.bean;

/**
 * The chosen subject, stored as JSON under KvStore "select_subjcet_data".
 */
public class SelectSubjectBean {

    private String level;
    private String name;
    private String courseName;
    private String isRecheck;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getIsRecheck() {
        return isRecheck;
    }

    public void setIsRecheck(String isRecheck) {
        this.isRecheck = isRecheck;
    }

    /**
     * The exam level to store: the server's level for the area when it gives one (> 0), else the
     * subject's own level; 0 when neither is a number.
     */
    public static int resolveExamLevel(int serverLevel, String subjectLevel) {
        // For example, (5, "2") gives 5, (0, "2") gives 2, and (-1, "x") gives 0.
        if (serverLevel > 0) {
            return serverLevel;
        }
        try {
            // trim lets padded text such as " 3 " parse as 3. A null subjectLevel throws
            // NullPointerException and non-digit text throws NumberFormatException; both are
            // RuntimeExceptions caught below, giving 0.
            return Integer.parseInt(subjectLevel.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
