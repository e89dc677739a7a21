/*
 * Shows a bottom sheet, 70% of the screen height, holding a six-column grid of the given
 * questions. It also shows the correct and incorrect counts, the 1-based current position out of
 * the total, and either a delete or a collect action, depending on deleteMode. The dialog keeps
 * its own list copy, the current index and the two counters, and the host changes them through
 * updateAnswer, updateCollect, showQuestion, removeCurrent and applyTheme. Taps on a grid cell or
 * an action are only reported back through ExercisesDatikaListener. Every update is ignored unless
 * ready is true, which holds from view binding in onCreate until close.
 */
package com.melvirel.app.special.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ExcercisesDatikaAdapter;
import com.melvirel.app.special.bean.greendao.QuestionBean;

import app.util.AppUtils;
import app.util.DebugLog;
import app.util.KvStore;
import app.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExcercisesDatikaDialog extends Dialog {
    @BindView(R.id.tv_exercises_correct)
    TextView tvExercisesCorrect;
    @BindView(R.id.tv_exercises_incorrect)
    TextView tvExercisesIncorrect;
    @BindView(R.id.tv_exercises_all_had)
    TextView tvExercisesAllHad;
    @BindView(R.id.divide_exercises_all_all)
    TextView divideExercisesAllAll;
    @BindView(R.id.tv_exercises_all_all)
    TextView tvExercisesAllAll;
    @BindView(R.id.tv_exercises_collect)
    TextView tvExercisesCollect;
    @BindView(R.id.list_excericses)
    RecyclerView listExcericses;
    @BindView(R.id.iv_exercises_collect)
    ImageView ivExercisesCollect;
    @BindView(R.id.iv_exercises_incorrect)
    ImageView ivExercisesIncorrect;
    @BindView(R.id.iv_exercises_correct)
    ImageView ivExercisesCorrect;
    @BindView(R.id.ll_exercises_collect)
    LinearLayout llExercisesCollect;
    @BindView(R.id.ll_exercises_bottom_container)
    LinearLayout llExercisesBottomContainer;
    @BindView(R.id.ll_exercises_delete)
    LinearLayout llExercisesDelete;
    private Context context;
    private ExcercisesDatikaAdapter adapter;
    /**
     * Filled with addAll in the constructor, so removals here leave the caller's list unchanged.
     * The QuestionBean objects are shared, though, so the setters in updateAnswer and
     * updateCollect change the caller's beans as well.
     */
    private List<QuestionBean> questions = new ArrayList<>();
    private ExercisesDatikaListener listener;
    private Unbinder unbinder;
    /**
     * Index into questions of the highlighted question. Every update method overwrites it with the
     * position it is given.
     */
    private int currentPosition;
    private boolean deleteMode;
    //标识是否创建好了
    private boolean ready = false;
    /**
     * Cached by applyTheme from KvStore and read by updateCollect to pick the day or night collect
     * icon.
     */
    private boolean nightMode;
    /**
     * Seeded from the constructor. It rises only in updateAnswer with isOperation true and falls
     * only in removeCurrent.
     */
    private int incorrectCount;
    private int correctCount;

    public ExcercisesDatikaDialog(@NonNull Context context, int position, List<QuestionBean> questions, int correct, int incorrect, boolean deleteMode, ExercisesDatikaListener listener) {
        super(context, R.style.Theme_MyDialog);
        this.context = context;
        this.currentPosition = position;
        this.correctCount = correct;
        this.incorrectCount = incorrect;
        this.deleteMode = deleteMode;
        this.questions.addAll(questions);
        this.listener = listener;
    }

    /**
     * Shows the position 1-based against the current list size: position 4 in a list of 20 reads 5
     * and 20.
     */
    private void updatePosition(int position) {
        if (ready) {
            currentPosition = position;
            tvExercisesAllHad.setText(String.valueOf(position + 1));
            tvExercisesAllAll.setText(String.valueOf(questions.size()));
        }
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_datika_layout, null);
        setContentView(view);
        this.setCancelable(true);//点返回键，是否可以消失
        this.setCanceledOnTouchOutside(true);//点外部区域，是否可以消失
        unbinder = ButterKnife.bind(this, view);
        // Set right after binding so the helper calls further down, which all check ready, are not
        // skipped. adapter is still null at this point, and applyTheme(true) below does not touch
        // it.
        ready = true;
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 70% of AppUtils.getScreenHeight(), truncated: 1920 gives 1344. Full width
        // plus bottom gravity place the dialog along the bottom edge.
        layoutParams.height = (int) (AppUtils.getScreenHeight() * 0.7);
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        adapter = new ExcercisesDatikaAdapter(context, questions);
        // With six columns, position 13 sits in the third row, second column.
        listExcericses.setLayoutManager(new GridLayoutManager(context, 6));
        // The selection is set before setAdapter, so the first layout already highlights the
        // current cell.
        adapter.updateSelection(currentPosition);
        listExcericses.setAdapter(adapter);
        adapter.setOnItemClickListener(new ExcercisesDatikaAdapter.DatikaItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                //点击下
                currentPosition = position;
                // A grid tap only records the index and reports it. The labels, counts and
                // highlight change only through showQuestion or the other update methods.
                if (listener != null) {
                    listener.onItemSelected(currentPosition);
                }
            }
        });
        applyTheme(true);
        // With a null bean and isOperation false, updateAnswer only writes the two counters to
        // their views.
        updateAnswer(currentPosition, null, false);
        updatePosition(currentPosition);
        // Exactly one of the delete and collect actions is visible.
        if (deleteMode) {
            llExercisesDelete.setVisibility(View.VISIBLE);
            llExercisesCollect.setVisibility(View.GONE);
        } else {
            llExercisesDelete.setVisibility(View.GONE);
            llExercisesCollect.setVisibility(View.VISIBLE);
        }
        //滑动到当前位置
        listExcericses.scrollToPosition(currentPosition);
    }

    /**
     * Copies the finish flag, finish time, error state and chosen answer from questionBean into
     * the stored question, then rewrites both counter labels. With isOperation true the bean must
     * be non-null and is counted once. An isError of 2 adds one to correctCount, 1 adds one to
     * incorrectCount, and any other value changes neither.
     */
    public void updateAnswer(int position, QuestionBean questionBean, boolean isOperation) {
        if (ready) {
            currentPosition = position;
            if (questionBean != null) {
                questions.get(position).setIsFinish(questionBean.getIsFinish());
                questions.get(currentPosition).setFinishTime(questionBean.getFinishTime());
                questions.get(currentPosition).setIsError(questionBean.getIsError());
                questions.get(currentPosition).setMyAnswer(questionBean.getMyAnswer());
            }
            if (isOperation) {
                DebugLog.logDebug("tttttttttttttt", "isOperation00::" + questionBean.getIsError());
                if (questionBean.getIsError() == 2) {//正确
                    correctCount++;
                } else if (questionBean.getIsError() == 1) {//错误
                    incorrectCount++;
                }
            }
            DebugLog.logDebug("tttttttttttttt", incorrectCount + "isOperation11::" + correctCount);
            tvExercisesIncorrect.setText(String.valueOf(incorrectCount));
            tvExercisesCorrect.setText(String.valueOf(correctCount));
        }
    }

    /**
     * Optionally copies isCollect from questionBean into the stored question, then shows one of
     * four icon and label pairs. isCollect 1 means collected and any other value means not, while
     * nightMode picks the night or day icon.
     */
    public void updateCollect(int position, QuestionBean questionBean) {
        if (ready) {
            currentPosition = position;
            if (questionBean != null) {
                questions.get(currentPosition).setIsCollect(questionBean.getIsCollect());
            }
            QuestionBean collect = questions.get(currentPosition);
            if (nightMode) {
                if (collect.getIsCollect() == 1) {
                    ivExercisesCollect.setImageResource(R.drawable.icon_collect_true_n);
                    tvExercisesCollect.setText(ResourceUtils.getString(R.string.string_exercise_has_collect));
                } else {
                    ivExercisesCollect.setImageResource(R.drawable.icon_collect_false_n);
                    tvExercisesCollect.setText(ResourceUtils.getString(R.string.string_exercise_collect));
                }
            } else {
                if (collect.getIsCollect() == 1) {
                    ivExercisesCollect.setImageResource(R.drawable.icon_collect_true);
                    tvExercisesCollect.setText(ResourceUtils.getString(R.string.string_exercise_has_collect));
                } else {
                    ivExercisesCollect.setImageResource(R.drawable.icon_collect_false);
                    tvExercisesCollect.setText(ResourceUtils.getString(R.string.string_exercise_collect));
                }
            }

        }
    }

    /**
     * Reads the night flag from KvStore under the key below, with false as the default argument.
     * It then recolours the bottom bar and labels and refreshes the collect icon for the new mode.
     * With init false it also pushes the selection to the adapter and redraws the grid; setupViews
     * passes true because the adapter already has its selection.
     */
    public void applyTheme(boolean init) {
        if (ready) {
            nightMode = KvStore.getBoolean("excercise_is_night_mode", false);
            if (nightMode) {//夜间
                llExercisesBottomContainer.setBackgroundColor(ResourceUtils.getColor(R.color.exercice_tab_bg_night));
                tvExercisesCollect.setTextColor(ResourceUtils.getColor(R.color.text_nickName_night));
                tvExercisesCorrect.setTextColor(ResourceUtils.getColor(R.color.text_nickName_night));
                tvExercisesIncorrect.setTextColor(ResourceUtils.getColor(R.color.text_nickName_night));
                tvExercisesAllHad.setTextColor(ResourceUtils.getColor(R.color.text_nickName_night));
                divideExercisesAllAll.setTextColor(ResourceUtils.getColor(R.color.text_nikcName));
                tvExercisesAllAll.setTextColor(ResourceUtils.getColor(R.color.text_nikcName));
            } else {
                llExercisesBottomContainer.setBackgroundColor(ResourceUtils.getColor(R.color.text_nickName_night));
                tvExercisesCollect.setTextColor(ResourceUtils.getColor(R.color.header_line));
                tvExercisesCollect.setTextColor(ResourceUtils.getColor(R.color.header_line));
                tvExercisesCorrect.setTextColor(ResourceUtils.getColor(R.color.header_line));
                tvExercisesIncorrect.setTextColor(ResourceUtils.getColor(R.color.header_line));
                tvExercisesAllHad.setTextColor(ResourceUtils.getColor(R.color.header_line));
                divideExercisesAllAll.setTextColor(ResourceUtils.getColor(R.color.time_txt));
                tvExercisesAllAll.setTextColor(ResourceUtils.getColor(R.color.time_txt));
            }
            updateCollect(currentPosition, null);
            if (!init) {
                adapter.updateSelection(currentPosition);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Removes the question at currentPosition and moves the index back if the removed item was
     * last: current 4 in a five-item list becomes 3. It then subtracts the removed question's
     * result from its counter and refreshes every view. If the removed item was the only one, the
     * list ends up empty and nothing else changes.
     */
    public void removeCurrent() {
        if (ready) {
            QuestionBean removed = questions.remove(currentPosition);
            if (questions.size() > 0) {
                if (currentPosition > questions.size() - 1) {
                    currentPosition = questions.size() - 1;
                }
                QuestionBean questionBean = questions.get(currentPosition);
                if (removed.getIsError() == 2) {//正确
                    correctCount--;
                } else if (removed.getIsError() == 1) {//错误
                    incorrectCount--;
                }
                updateCollect(currentPosition, questionBean);
                updateAnswer(currentPosition, questionBean, false);
                updatePosition(currentPosition);
                adapter.updateSelection(currentPosition);
                adapter.notifyDataSetChanged();
                DebugLog.logDebug("tttttttttttttt", incorrectCount + "::" + correctCount);
            }
        }
    }

    public void close() {
        // ready is cleared before dismissing and unbinding, so any later update call skips the
        // views that unbind nulls. A second close throws from unbind.
        ready = false;
        this.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Jumps to index question, which must lie within the list, and refreshes the collect state,
     * counters, position labels and grid highlight. The bean passed along is the stored one, so
     * nothing new is copied in.
     */
    public void showQuestion(int question) {
        if (ready) {
            currentPosition = question;
            QuestionBean questionBean = questions.get(question);
            updateCollect(currentPosition, questionBean);
            updateAnswer(currentPosition, questionBean, false);
            updatePosition(currentPosition);
            adapter.updateSelection(currentPosition);
            adapter.notifyDataSetChanged();
            DebugLog.logDebug("tttttttttttttt", incorrectCount + "::" + correctCount);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    /**
     * Only reports currentPosition to onCollect or onDelete. Toggling or removing the question is
     * done through updateCollect and removeCurrent.
     */
    @OnClick({R.id.ll_exercises_delete, R.id.ll_exercises_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exercises_collect:
                if (listener != null) {
                    listener.onCollect(currentPosition);
                }
                break;
            case R.id.ll_exercises_delete:
                if (listener != null) {
                    listener.onDelete(currentPosition);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dialog.show runs onCreate on the first display, so ready is already true after super.show.
     * The grid is therefore scrolled to the current cell on every show.
     */
    @Override
    public void show() {
        super.show();
        if (ready) {
            //滑动到当前位置
            listExcericses.scrollToPosition(currentPosition);
        }
    }

    public interface ExercisesDatikaListener {
        void onItemSelected(int position);

        void onDelete(int question);

        void onCollect(int question);
    }
}
