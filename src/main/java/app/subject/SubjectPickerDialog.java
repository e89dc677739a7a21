package app.subject;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.melvirel.app.special.bean.totalSubject.TotalSubjectListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Two wheels, category and subject, filled from the subject catalogue JSON it is given (a list of
 * TotalSubjectListBean). Confirming reports the picked pair; with nothing to pick it only closes.
 */
public class SubjectPickerDialog extends Dialog {
    private final List<TotalSubjectListBean> categories = new ArrayList<>();
    private final NumberPicker categoryWheel;
    private final NumberPicker subjectWheel;
    private OnSubjectPickedListener listener;

    public SubjectPickerDialog(Activity activity, String subjectJson) {
        super(activity);
        try {
            List<TotalSubjectListBean> parsed = new Gson().fromJson(subjectJson,
                    new TypeToken<List<TotalSubjectListBean>>() {}.getType());
            if (parsed != null) {
                for (TotalSubjectListBean category : parsed) {
                    if (category != null && category.getDataList() != null && !category.getDataList().isEmpty()) {
                        categories.add(category);
                    }
                }
            }
        } catch (JsonParseException e) {
            categories.clear();
        }
        categoryWheel = new NumberPicker(activity);
        subjectWheel = new NumberPicker(activity);
        LinearLayout wheels = new LinearLayout(activity);
        for (NumberPicker wheel : new NumberPicker[]{categoryWheel, subjectWheel}) {
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (listener != null && !categories.isEmpty()) {
                TotalSubjectListBean category = categories.get(categoryWheel.getValue());
                listener.onSubjectPicked(category, category.getDataList().get(subjectWheel.getValue()));
            }
            dismiss();
        });
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        buttons.addView(cancel);
        buttons.addView(confirm);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(wheels);
        root.addView(buttons);
        setContentView(root);
        String[] names = new String[Math.max(1, categories.size())];
        for (int i = 0; i < categories.size(); i++) {
            names[i] = String.valueOf(categories.get(i).getName());
        }
        if (categories.isEmpty()) {
            names[0] = "";
        }
        fill(categoryWheel, names, 0);
        categoryWheel.setOnValueChangedListener((p, oldVal, newVal) -> showSubjects(0));
        showSubjects(0);
    }

    private static void fill(NumberPicker wheel, String[] texts, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
    }

    private void showSubjects(int index) {
        if (categories.isEmpty()) {
            fill(subjectWheel, new String[]{""}, 0);
            return;
        }
        List<TotalSubjectListBean.DataListBean> subjects = categories.get(categoryWheel.getValue()).getDataList();
        String[] texts = new String[subjects.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(subjects.get(i).getCourseName());
        }
        fill(subjectWheel, texts, index);
    }

    /**
     * Turns the wheels to the named category and subject; a name not in the catalogue is skipped.
     * The third name is not used: the catalogue has two levels.
     */
    public void setDefaultSubject(String categoryName, String courseName, String unused) {
        for (int i = 0; i < categories.size(); i++) {
            if (String.valueOf(categories.get(i).getName()).equals(categoryName)) {
                categoryWheel.setValue(i);
                List<TotalSubjectListBean.DataListBean> subjects = categories.get(i).getDataList();
                int index = 0;
                for (int j = 0; j < subjects.size(); j++) {
                    if (String.valueOf(subjects.get(j).getCourseName()).equals(courseName)) {
                        index = j;
                    }
                }
                showSubjects(index);
                return;
            }
        }
    }

    public void setOnSubjectPickedListener(OnSubjectPickedListener listener) {
        this.listener = listener;
    }
}
