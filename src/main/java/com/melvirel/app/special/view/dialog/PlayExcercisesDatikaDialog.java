/*
 * Shows the question card as a bottom sheet that is 70% of the screen height tall. It holds a
 * six-column grid of all questions with the current one marked, plus texts for the current number
 * and the total. The constructor copies the list, and onCreate builds the window, adapter and
 * grid. A tap in the grid stores its index and passes it to the QuestionSelectListener. The host
 * moves the selection from outside with selectQuestion. show scrolls to the current question each
 * time the dialog appears.
 */
package com.melvirel.app.special.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.PlayExcercisesDatikaAdapter;
import com.melvirel.app.special.bean.greendao.QuestionBean;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PlayExcercisesDatikaDialog extends Dialog {
    private Context context;
    /**
     * Set once the views are bound. It gates selectQuestion and the scroll in show.
     */
    private boolean bound = false;
    private PlayExcercisesDatikaAdapter adapter;
    private Unbinder unbinder;
    /**
     * Zero-based position, displayed as one more, so index 4 reads "5".
     */
    private int currentIndex;
    /**
     * A private list. Adding to or removing from the caller's list later does not change the
     * grid's items.
     */
    private List<QuestionBean> questions = new ArrayList<>();
    private QuestionSelectListener listener;

    @BindView(R.id.ll_play_exercises_bottom_container)
    LinearLayout llPlayExercisesBottomContainer;
    @BindView(R.id.tv_play_exercises_all_all)
    TextView tvPlayExercisesAllAll;
    @BindView(R.id.tv_play_exercises_all_had)
    TextView tvPlayExercisesAllHad;
    @BindView(R.id.list_play_excericses)
    RecyclerView listPlayExcericses;

    public PlayExcercisesDatikaDialog(@NonNull Context context, int currentIndex, List<QuestionBean> questionList, QuestionSelectListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.currentIndex = currentIndex;
        questions.addAll(questionList);
        this.listener = listener;
    }

    private void updateProgress() {
        // Index 9 in a list of 20 questions shows 10 and 20.
        tvPlayExercisesAllHad.setText(String.valueOf(currentIndex + 1));
        tvPlayExercisesAllAll.setText(String.valueOf(questions.size()));
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_play_excercises_datika, null);
        this.setContentView(dialogView);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        unbinder = ButterKnife.bind(this, dialogView);
        bound = true;

        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams dialogWindow = window.getAttributes();
        dialogWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 70% of the screen height, truncated to an int: a screen height of 2000 gives
        // 1400.
        dialogWindow.height = (int) (AppUtils.getScreenHeight() * 0.7);
        dialogWindow.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(dialogWindow);

        adapter = new PlayExcercisesDatikaAdapter(context, questions);
        listPlayExcericses.setLayoutManager(new GridLayoutManager(context, 6));
        // The selection is set before the adapter is attached, so the first layout already marks
        // the current question.
        adapter.setSelectedPosition(currentIndex);
        listPlayExcericses.setAdapter(adapter);
        adapter.setOnItemClickListener(new PlayExcercisesDatikaAdapter.DatikaItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // Only the index and the listener change here. The progress texts and the
                // adapter's selection change when selectQuestion is called.
                currentIndex = position;
                if (listener != null) {
                    listener.onQuestionSelected(currentIndex);
                }
            }
        });

        updateProgress();
        listPlayExcericses.scrollToPosition(currentIndex);
    }

    /**
     * bound is cleared before unbinding, so selectQuestion and show no longer touch the nulled
     * views. Call this once, because a second unbind throws.
     */
    public void dismissAndUnbind() {
        bound = false;
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Returns early before onCreate has run. Otherwise it redraws the progress, moves the
     * adapter's selection and refreshes the whole grid. It does not scroll to the new index.
     */
    public void selectQuestion(int index) {
        if (!bound) {
            return;
        }
        currentIndex = index;
        updateProgress();
        adapter.setSelectedPosition(currentIndex);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * On the first show, onCreate runs inside super.show(), so bound is already true here.
     * Scrolling again on each later show puts a reopened dialog back on the current question.
     */
    @Override
    public void show() {
        super.show();
        if(bound) {
            listPlayExcericses.scrollToPosition(currentIndex);
        }
    }

    public interface QuestionSelectListener {
        void onQuestionSelected(int index);
    }
}
