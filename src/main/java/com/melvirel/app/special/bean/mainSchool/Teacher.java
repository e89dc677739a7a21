/*
 * A teacher card with a name, an avatar address, and teachingLength and studentNum as whole
 * numbers, shared by MainSchoolDetailBean and PageTeacher.
 */
package com.melvirel.app.special.bean.mainSchool;

public class Teacher {

    private String name;
    private String avatar;
    private int teachingLength;
    private int studentNum;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getTeachingLength() {
        return teachingLength;
    }

    public int getStudentNum() {
        return studentNum;
    }
}
