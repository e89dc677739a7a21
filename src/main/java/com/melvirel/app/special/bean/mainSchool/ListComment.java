/*
 * Wraps one page of CommentItem reviews under the key list.
 */
package com.melvirel.app.special.bean.mainSchool;

import java.util.List;

public class ListComment {

    private List<CommentItem> list;

    public List<CommentItem> getList() {
        return list;
    }
}
