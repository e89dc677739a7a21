/*
 * Runs a practice session over a list of questions built in memory, shown one per page in a
 * horizontal pager with an "n/total" counter and an answer-card dialog. loadQuestions fills the
 * shared questions list before the adapter is attached. Every later step reads and mutates those
 * same QuestionBean objects: tapping an option records the answer and marks the question finished,
 * skipping marks a text question finished, and each change re-binds that page and refreshes the
 * dialog if it is showing. The dialog gets right and wrong counts from isError when it is opened,
 * and it moves the pager when an item is picked. The next button on the last page shows a score
 * toast and closes the screen.
 */
package com.melvirel.app.special.ui.act.kaoshi;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.view.dialog.ExcercisesDatikaDialog;

import app.util.GsonUtils;
import app.util.ImageLoader;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShicaoPracticeActivity extends BaseActivity {
    @BindView(R.id.iv_practice_back)
    ImageView ivPracticeBack;
    @BindView(R.id.tv_practice_nav_title)
    TextView tvPracticeNavTitle;
    @BindView(R.id.vp_practice)
    ViewPager2 vpPractice;
    @BindView(R.id.tv_practice_progress)
    TextView tvPracticeProgress;
    @BindView(R.id.ll_practice_card_entry)
    LinearLayout llPracticeCardEntry;

    /**
     * The adapter count, page binding and answer-card dialog all get this same list, and answers
     * are stored by mutating its beans in place rather than by replacing elements.
     */
    private final List<QuestionBean> questions = new ArrayList<>();
    /**
     * Index of the page the pager last reported as selected; it seeds the dialog's starting item
     * and the progress counter.
     */
    private int currentPosition;
    private PracticeAdapter adapter;
    /**
     * Kept so page changes and answers can refresh it while it is showing, and so onDestroy can
     * close it.
     */
    private ExcercisesDatikaDialog cardDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shicao_practice;
    }

    @Override
    protected void initView() {
        tvPracticeNavTitle.setText("模拟练习");
        ivPracticeBack.setOnClickListener(v -> finish());
        llPracticeCardEntry.setOnClickListener(v -> showCardDialog());
        loadQuestions();
        adapter = new PracticeAdapter();
        vpPractice.setAdapter(adapter);
        // Keeps one page laid out on each side, so neighbouring questions are already bound when
        // swiping.
        vpPractice.setOffscreenPageLimit(1);
        vpPractice.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateProgress();
                // Keeps an open answer card in step with swipes.
                if (cardDialog != null && cardDialog.isShowing()) {
                    cardDialog.showQuestion(position);
                }
            }
        });
        updateProgress();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed and dropped before teardown so it is not left showing over a
        // destroyed activity.
        if (cardDialog != null) {
            cardDialog.close();
            cardDialog = null;
        }
        super.onDestroy();
    }


    private void loadQuestions() {
        List<QuestionBean> data = new ArrayList<>();
        // With no options this becomes a text question: bindQuestion hides the option area and
        // offers skip instead of next.
        data.add(createQuestion(
                "这个标志是何含义？",
                "https://cdn.example/img/dy_sc_aqbsdsb.jpg",
                null,
                "",
                "此标志为，禁止转动。"
        ));

        // Options get letters by position, so answer "A" matches the first entry; six options span
        // A to F.
        List<String> options1 = new ArrayList<>();
        options1.add("CO2灭火器");
        options1.add("干粉灭火器");
        options1.add("泡沫灭火器");
        options1.add("水基灭火器");
        options1.add("沙桶");
        options1.add("水枪");
        data.add(createQuestion(
                "贵重精密设备起火用（ ）",
                null,
                options1,
                "A",
                "贵重精密设备、带电设备起火应使用二氧化碳灭火器，灭火后不留残渣，不会损坏精密元件。干粉灭火器虽有绝缘性但粉末会污染设备，泡沫和水基灭火器导电，严禁用于带电设备。"
        ));

        List<String> options2 = new ArrayList<>();
        options2.add("直接用手拉开触电者");
        options2.add("立即切断电源或用绝缘物挑开电线");
        options2.add("先做心肺复苏再断电");
        options2.add("用金属工具挑开电线");
        data.add(createQuestion(
                "低压触电事故现场，使触电者脱离电源的正确做法是（ ）",
                null,
                options2,
                "B",
                "救护人不得直接接触触电者，应先断开电源；无法断电时使用干燥木棒、绝缘杆等挑开导线，并做好自身绝缘防护。"
        ));

        List<String> options3 = new ArrayList<>();
        options3.add("15\u22362");
        options3.add("30\u22362");
        options3.add("5\u22361");
        options3.add("20\u22362");
        data.add(createQuestion(
                "成人心肺复苏时，胸外按压与人工呼吸的比例是（ ）",
                null,
                options3,
                "B",
                "成人单人或双人施救均按 30 次胸外按压配合 2 次人工呼吸循环，按压频率 100～120 次/分，按压深度 5～6cm。"
        ));

        List<String> options4 = new ArrayList<>();
        options4.add("固定在伤口正上方");
        options4.add("避开伤口，沿前臂同一方向错开成螺旋");
        options4.add("压住伤口止血");
        options4.add("每次反折都在同一点");
        data.add(createQuestion(
                "右前臂创伤采用螺旋反折包扎时，反折部位应（ ）",
                null,
                options4,
                "B",
                "螺旋反折包扎时反折线应避开伤口和骨突处，各圈反折点依次错开，避免绷带集中压迫同一部位造成循环障碍。"
        ));
        // This also resets currentPosition to 0.
        replaceQuestions(data);
    }

    /**
     * Normalises every field to non-null so binding and comparisons never meet null. An empty
     * image becomes "", a null or empty option list is stored as the JSON "[]", and the one
     * explanation fills both the easy and detail text. Each question starts unanswered (isFinish
     * 0, isError 0, myAnswer "") with type 1, which typeName shows with its default label.
     */
    private QuestionBean createQuestion(
            String title,
            String titleImg,
            List<String> options,
            String answer,
            String explain
    ) {
        QuestionBean question = new QuestionBean();
        question.setType(1);
        question.setTitle(title);
        question.setTitleImg(TextUtils.isEmpty(titleImg) ? "" : titleImg);
        // Options are stored as a JSON string and parsed back by parseOptions on every bind.
        question.setSelection(options == null || options.isEmpty() ? "[]" : GsonUtils.toJson(options));
        question.setAnswer(answer == null ? "" : answer);
        question.setExplainEasy(explain == null ? "" : explain);
        question.setExplainDetail(explain == null ? "" : explain);
        question.setMyAnswer("");
        question.setIsFinish(0);
        question.setIsError(0);
        question.setIsCollect(0);
        return question;
    }

    /**
     * Swaps the contents rather than the list, so the same instance stays shared, and returns to
     * the first page.
     */
    private void replaceQuestions(List<QuestionBean> data) {
        questions.clear();
        questions.addAll(data);
        currentPosition = 0;
    }

    /**
     * Clamps so that an empty list shows "1/1" rather than "1/0", and a position past the end
     * shows the last index. For example, 5 questions at position 2 give "3/5".
     */
    private void updateProgress() {
        int total = Math.max(questions.size(), 1);
        int current = Math.min(currentPosition, total - 1) + 1;
        tvPracticeProgress.setText(current + "/" + total);
    }

    /**
     * Counts come from isError when the dialog is built: 2 is right and 1 is wrong, so skipped and
     * unanswered questions count as neither. A dialog that is already showing is left alone, while
     * a hidden one is closed and rebuilt so its counts are fresh.
     */
    private void showCardDialog() {
        if (questions.isEmpty()) {
            return;
        }
        int rightCount = 0;
        int wrongCount = 0;

        for (QuestionBean q : questions) {
            if (q.getIsError() == 2) {
                rightCount++;
            } else if (q.getIsError() == 1) {
                wrongCount++;
            }
        }
        if (cardDialog != null) {
            if (cardDialog.isShowing()) {
                return;
            }
            cardDialog.close();
            cardDialog = null;
        }

        cardDialog = new ExcercisesDatikaDialog(
                this,
                currentPosition,
                questions,
                rightCount,
                wrongCount,
                false,
                new ExcercisesDatikaDialog.ExercisesDatikaListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if (cardDialog != null) {
                            cardDialog.dismiss();
                        }
                        vpPractice.setCurrentItem(position, false);
                    }

                    @Override
                    public void onDelete(int position) {
                    }

                    @Override
                    public void onCollect(int position) {
                        QuestionBean question = questions.get(position);
                        question.setIsCollect(question.getIsCollect() == 1 ? 0 : 1);
                        if (cardDialog != null) {
                            cardDialog.showQuestion(position);
                        }
                    }
                }
        );
        cardDialog.show();
    }

    /**
     * Any type other than 2 or 3, including the 1 set by createQuestion, gets the default label.
     */
    private String typeName(int type) {
        switch (type) {
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            default:
                return "单选题";
        }
    }

    /**
     * Marks the question finished with isError 0, so it counts as done but neither right nor wrong
     * in the card and in the final toast. The rebind then shows the explanation and hides skip.
     */
    private void skipQuestion(int position) {
        if (position < 0 || position >= questions.size()) {
            return;
        }

        QuestionBean question = questions.get(position);
        question.setIsFinish(1);
        question.setIsError(0);

        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        if (cardDialog != null && cardDialog.isShowing()) {
            cardDialog.showQuestion(position);
        }
    }

    /**
     * Returns an empty list when the selection is empty or GsonUtils gives null, and bindQuestion
     * treats that as a text question.
     */
    private List<String> parseOptions(QuestionBean question) {
        if (TextUtils.isEmpty(question.getSelection())) {
            return new ArrayList<>();
        }
        List<String> options = GsonUtils.fromJsonList(question.getSelection(), String.class);
        return options == null ? new ArrayList<>() : options;
    }

    /**
     * Maps 0 to "A", 1 to "B" and so on; a negative index gives "".
     */
    private String optionLetter(int index) {
        if (index < 0) {
            return "";
        }
        return String.valueOf((char) ('A' + index));
    }

    /**
     * Only the first tap counts, because a finished question ignores further taps. The tapped
     * letter is compared case-insensitively with the stored answer; for example, tapping the
     * second option where the answer is "B" stores "B" with isError 2.
     */
    private void chooseOption(int position, int optionIndex) {
        if (position < 0 || position >= questions.size()) {
            return;
        }

        QuestionBean question = questions.get(position);
        if (question.getIsFinish() == 1) {
            return;
        }

        String selected = optionLetter(optionIndex);
        question.setMyAnswer(selected);
        question.setIsFinish(1);
        // isError: 2 = answered correctly, 1 = answered wrongly
        question.setIsError(selected.equalsIgnoreCase(question.getAnswer()) ? 2 : 1);

        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        if (cardDialog != null && cardDialog.isShowing()) {
            cardDialog.showQuestion(position);
        }
    }

    /**
     * On any page but the last, this just advances with animation. On the last page it scores all
     * questions: done counts isFinish 1 and right counts isError 2, so skipped items add to done
     * only. For example, of 5 questions, skipping the text one and getting 3 of 4 right gives
     * "3/5" right and 5 done, then the screen closes.
     */
    private void goNextOrFinish(int position) {
        if (position < questions.size() - 1) {
            vpPractice.setCurrentItem(position + 1, true);
            return;
        }

        int rightCount = 0;
        int doneCount = 0;
        for (QuestionBean question : questions) {
            if (question.getIsFinish() == 1) {
                doneCount++;
            }
            if (question.getIsError() == 2) {
                rightCount++;
            }
        }
        ToastUtils.show("本次练习结束：答对 " + rightCount + "/" + questions.size()
                + " 题（已做 " + doneCount + " 题）");
        finish();
    }

    /**
     * Scales by screen density and rounds to the nearest pixel; for example, 18dp at density 2.0
     * gives 36px.
     */
    private int dpToPx(int dp) {
        return Math.round(getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Rebuilds the whole page from the bean each time, because holders are recycled, and sets
     * every visibility in both branches so no state carries over from the previous question. A
     * question with no options is a text question. Unfinished text questions show skip, finished
     * choice questions show the answer summary and next, and any finished question shows its
     * explanation.
     */
    private void bindQuestion(PracticeViewHolder holder, int position) {
        QuestionBean question = questions.get(position);
        List<String> options = parseOptions(question);
        boolean isTextQuestion = options.isEmpty();
        boolean finished = question.getIsFinish() == 1;

        holder.typeText.setText(typeName(question.getType()));
        holder.titleText.setText(question.getTitle());

        if (TextUtils.isEmpty(question.getTitleImg())) {
            holder.titleImage.setVisibility(View.GONE);
        } else {
            holder.titleImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, question.getTitleImg(), holder.titleImage);
        }

        // Clearing first is required because a recycled holder still has rows from the question it
        // showed before.
        holder.optionsLayout.removeAllViews();
        holder.optionsLayout.setVisibility(isTextQuestion ? View.GONE : View.VISIBLE);

        for (int i = 0; i < options.size(); i++) {
            View optionView = LayoutInflater.from(this)
                    .inflate(R.layout.item_practice_option, holder.optionsLayout, false);
            ImageView ivOption = optionView.findViewById(R.id.iv_option_state);
            TextView tvLabel = optionView.findViewById(R.id.tv_option_label);
            TextView tvText = optionView.findViewById(R.id.tv_option_text);

            String label = optionLetter(i);
            tvLabel.setText(label);
            tvText.setText(options.get(i));
            // The row's letter is compared with the answer and myAnswer to pick its icon.
            applyOptionState(ivOption, tvLabel, question, label, finished);

            final int optionIndex = i;
            // The listener captures the bound position; notifyItemChanged after an answer rebinds
            // the page with fresh listeners.
            optionView.setOnClickListener(v -> chooseOption(position, optionIndex));

            // Only rows after the first get an 18dp top gap. The cast holds because inflating with
            // optionsLayout as parent yields LinearLayout params.
            if (i > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) optionView.getLayoutParams();
                params.topMargin = dpToPx(18);
                optionView.setLayoutParams(params);
            }
            holder.optionsLayout.addView(optionView);
        }

        // Text questions never show the answer summary, even once skipped; they show only the
        // explanation.
        boolean showAnswer = !isTextQuestion && finished;
        if (showAnswer) {
            holder.answerText.setText(buildAnswerSummary(question));
        }
        holder.answerLayout.setVisibility(showAnswer ? View.VISIBLE : View.GONE);

        if (finished) {
            holder.explainText.setText(TextUtils.isEmpty(question.getExplainEasy())
                    ? "暂无解析"
                    : question.getExplainEasy());
        }
        holder.explainLayout.setVisibility(finished ? View.VISIBLE : View.GONE);

        boolean showSkip = isTextQuestion && !finished;
        boolean showNext = !isTextQuestion && finished;
        holder.actionLayout.setVisibility(showSkip || showNext ? View.VISIBLE : View.GONE);
        holder.skipButton.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        holder.nextButton.setVisibility(showNext ? View.VISIBLE : View.GONE);
        // The label switches on the last page to match goNextOrFinish, which finishes there.
        holder.nextButton.setText(position < questions.size() - 1 ? "下一题" : "完成");
        holder.skipButton.setOnClickListener(v -> skipQuestion(position));
        holder.nextButton.setOnClickListener(v -> goNextOrFinish(position));
    }

    /**
     * Before the question is finished, every row shows its letter in black beside the neutral
     * icon. Afterwards, the correct option gets the right icon and a wrongly chosen one gets the
     * wrong icon, both hiding the letter. The correct check runs first, so a right answer shows
     * only the right icon.
     */
    private void applyOptionState(ImageView icon, TextView label, QuestionBean question, String option, boolean finished) {
        if (!finished) {
            icon.setImageResource(R.mipmap.xrwbs_btn_ico_dxk_nor);
            label.setVisibility(View.VISIBLE);
            label.setTextColor(Color.BLACK);
            return;
        }

        if (option.equalsIgnoreCase(question.getAnswer())) {
            icon.setImageResource(R.mipmap.xrwbs_btn_ico_dxk_qmdg);
            label.setVisibility(View.GONE);
        } else if (option.equalsIgnoreCase(question.getMyAnswer())) {
            icon.setImageResource(R.mipmap.xrwbs_btn_ico_dxk_qcwd);
            label.setVisibility(View.GONE);
        } else {
            icon.setImageResource(R.mipmap.xrwbs_btn_ico_dxk_nor);
            label.setVisibility(View.VISIBLE);
            label.setTextColor(Color.BLACK);
        }
    }

    /**
     * Each span is set right after its append, so it covers only that segment. The correct letter
     * gets one color, and the user's letter gets the same color when isError is 2 or a second
     * color otherwise; for example, answer "B" with mine "C" colors "C" the second way and ends
     * with the wrong-answer suffix.
     */
    private CharSequence buildAnswerSummary(QuestionBean question) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("正确答案是 ");
        int answerStart = builder.length();
        builder.append(question.getAnswer());
        builder.setSpan(new ForegroundColorSpan(0xFF22BD6D), answerStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("，你的答案是 ");
        int myStart = builder.length();
        builder.append(question.getMyAnswer());
        int color = question.getIsError() == 2 ? 0xFF22BD6D : 0xFFF42E2E;
        builder.setSpan(new ForegroundColorSpan(color), myStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("，").append(question.getIsError() == 2 ? "回答正确。" : "回答错误。");
        return builder;
    }

    /**
     * Pages come straight from the shared list, and all drawing is in bindQuestion, so
     * notifyItemChanged after an answer re-renders that page.
     */
    private class PracticeAdapter extends RecyclerView.Adapter<PracticeViewHolder> {
        @NonNull
        @Override
        public PracticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resit_lookanswer, parent, false);
            return new PracticeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PracticeViewHolder holder, int position) {
            bindQuestion(holder, position);
        }

        @Override
        public int getItemCount() {
            return questions.size();
        }
    }

    /**
     * Looks each page view up once per holder, so bindQuestion can reuse them across questions.
     */
    private static class PracticeViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView titleText;
        ImageView titleImage;
        LinearLayout optionsLayout;
        LinearLayout answerLayout;
        TextView answerText;
        LinearLayout explainLayout;
        TextView explainText;
        LinearLayout actionLayout;
        TextView skipButton;
        TextView nextButton;

        PracticeViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_question_type);
            titleText = itemView.findViewById(R.id.tv_question_title);
            titleImage = itemView.findViewById(R.id.iv_question_title_img);
            optionsLayout = itemView.findViewById(R.id.ll_options);
            answerLayout = itemView.findViewById(R.id.ll_answer);
            answerText = itemView.findViewById(R.id.tv_answer_summary);
            explainLayout = itemView.findViewById(R.id.ll_explain);
            explainText = itemView.findViewById(R.id.tv_explain);
            actionLayout = itemView.findViewById(R.id.ll_action);
            skipButton = itemView.findViewById(R.id.tv_skip);
            nextButton = itemView.findViewById(R.id.tv_next);
        }
    }
}
