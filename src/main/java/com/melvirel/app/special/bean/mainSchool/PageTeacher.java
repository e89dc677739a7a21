/*
 * Wraps one page of Teacher entries, the same type MainSchoolDetailBean lists inline.
 */
package com.melvirel.app.special.bean.mainSchool;

import java.util.List;

public class PageTeacher {

    private List<Teacher> list;

    public List<Teacher> getList() {
        return list;
    }
}
