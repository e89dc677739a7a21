package app.subject;

import com.melvirel.app.special.bean.totalSubject.TotalSubjectListBean;

/**
 * Told the category and the subject picked in a SubjectPickerDialog.
 */
public interface OnSubjectPickedListener {
    void onSubjectPicked(TotalSubjectListBean category, TotalSubjectListBean.DataListBean subject);
}
