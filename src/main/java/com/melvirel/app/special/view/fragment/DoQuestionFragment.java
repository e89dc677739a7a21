/*
 * Shows one exam question taken from the fragment arguments, lists its options and records the
 * learner's answer. A tap on an option writes into the exam's setPos array. For single choice it
 * also marks right and wrong rows through each SelectInfo's imgStatus, saves the question id with
 * greenDAO, and posts an EventChangeQuestion on EventBus so other screens can follow. The confirm
 * button locks answers through isOkAnser, and the rlMode panel with the answer and analysis opens
 * once an answer exists or the question is in mode 2. Subscriber methods redraw the rows for
 * study-mode, theme and font-size changes, and store a note for each question id.
 */
package com.melvirel.app.special.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.CommonAdapter;
import com.melvirel.app.special.adapter.CoomonViewHolder;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.ChangeMode;
import com.melvirel.app.special.bean.ChangeStudyMode;
import com.melvirel.app.special.bean.EventChangeQuestion;
import com.melvirel.app.special.bean.EventNotes;
import com.melvirel.app.special.bean.Exam;
import com.melvirel.app.special.bean.ExamId;
import com.melvirel.app.special.bean.NotesQuestion;
import com.melvirel.app.special.bean.SelectInfo;
import com.melvirel.app.special.greendao.ExamIdDao;
import com.melvirel.app.special.greendao.NotesQuestionDao;
import com.melvirel.app.special.utils.AnswerUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.utils.Utils;
import com.melvirel.app.special.view.activity.NotesActivity;
import com.melvirel.app.special.view.view.MyImageGetter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DoQuestionFragment extends BaseFragment {
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.tv_title_exam)
    TextView tvTitleExam;
    @BindView(R.id.error_answer)
    TextView errorAnswer;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.rl_jiexi)
    RelativeLayout rlJiexi;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.ed_question)
    EditText edQuestion;
    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.fl_all)
    LinearLayout flAll;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Options shown by the adapter, refilled from the exam in setLayzDate. Each entry's imgStatus
     * (0 plain, 1 wrong icon, 2 right icon) is changed in place by isjudge.
     */
    private List<SelectInfo> dataList = new ArrayList<>();
    private CommonAdapter adapter;
    private Exam exam;
    /**
     * Index of this question in the hosting pager, read from the arguments; it tags posted events
     * and is matched against incoming notes.
     */
    private int pos;
    /**
     * Result of the last single-choice judgement, copied into the event posted after the tap.
     */
    private boolean isError = false;
    /**
     * Set once the confirm button accepts a non-empty answer; after that, option taps and repeat
     * confirms only show a toast.
     */
    private boolean isOkAnser = false;
    private NotesQuestionDao notesQuestionDao;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_do_question, null);
        // Order matters: the views must be bound before initView styles them, and initView must
        // create the adapter and DAO before setLayzDate fills and notifies them.
        ButterKnife.bind(this, inflate);
        initView();
        setLayzDate();
        return inflate;
    }


    private void initView() {
        chageSzie(SpUtils.getFontSize(mContext));
        setBackground(SpUtils.getNight(mContext));
        notesQuestionDao = MyApplication.getInstance().getDaoSession().getNotesQuestionDao();
        // The adapter reads dataList directly, so changes to that list or to an item's imgStatus
        // become visible only after notifyDataSetChanged.
        adapter = new CommonAdapter<SelectInfo>(dataList, R.layout.item_selection, mContext) {


            @Override
            public CoomonViewHolder setViewHolder(View inflate, int viewType) {
                return new ViewHolder(inflate);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder1, final int position, final SelectInfo item) {
                ViewHolder holder = (ViewHolder) holder1;
                String selection = item.getSelection();
                // Size and colour are reapplied on every bind, so a theme or font change takes
                // effect when chageModeOrSize refreshes the adapter.
                holder.tvCheckTitle.setTextSize(SpUtils.getFontSize(mContext));
                if (SpUtils.getNight(mContext)) {
                    holder.tvCheckTitle.setTextColor(mContext.getResources().getColor(R.color.night_mode));
                } else {
                    holder.tvCheckTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                // Options that contain the image host prefix go through MyImageGetter so inline
                // images load into the row; all others are parsed as plain HTML.
                if (selection.contains("http://cdn.example")) {
                    Spanned spanned = Html.fromHtml(selection, new MyImageGetter(mContext, holder.tvCheckTitle), null);
                    holder.tvCheckTitle.setText(spanned);
                } else {
                    holder.tvCheckTitle.setText(Html.fromHtml(selection));
                }


                //数据解析
                if (item.getMode() == 1) {
                    // In mode 1, types 1 and 3 (single choice) draw a left icon chosen by
                    // imgStatus, while other types only show the checked state taken from setPos.
                    if (exam.getType() == 3 || exam.getType() == 1) {
                        if (item.getImgStatus() == 0) {
                            Drawable drawable = mContext.getDrawable(R.drawable.button_mxuanding);
                            // setBounds is needed because setCompoundDrawables does not size the
                            // drawable; if getDrawable returns null, the row keeps its previous
                            // icon.
                            if (drawable != null) {
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                holder.tvCheckTitle.setCompoundDrawables(drawable, null, null, null);
                            }

                        } else if (item.getImgStatus() == 1) {
                            Drawable drawable = mContext.getDrawable(R.mipmap.cuowu);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                holder.tvCheckTitle.setCompoundDrawables(drawable, null, null, null);
                            }

                        } else if (item.getImgStatus() == 2) {
                            Drawable drawable = mContext.getDrawable(R.mipmap.zhengque);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                holder.tvCheckTitle.setCompoundDrawables(drawable, null, null, null);
                            }

                        }
                    } else {
                        // For multi-choice, setPos is indexed by option, and a nonzero slot means
                        // selected; for example, setPos {1,0,3} checks the first and third rows.
                        if (exam.getSetPos()[position] != 0) {
                            holder.tvCheckTitle.setChecked(true);
                        } else {
                            holder.tvCheckTitle.setChecked(false);
                        }
                    }
                } else if (item.getMode() == 2) {
                    //背题模式
                    rlMode.setVisibility(View.VISIBLE);
                    // getPos turns the answer letter into a 1-based option, so with answer C (3)
                    // the row at position 2 gets the right icon and every other row gets the plain
                    // one.
                    if ((position + 1) == getPos()) {
                        Drawable drawable = mContext.getDrawable(R.mipmap.zhengque);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        }
                        holder.tvCheckTitle.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        Drawable drawable = mContext.getDrawable(R.drawable.button_mxuanding);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        }
                        holder.tvCheckTitle.setCompoundDrawables(drawable, null, null, null);
                    }

                } else {
                    // Outside modes 1 and 2, single choice keeps the chosen 1-based option in
                    // setPos[0]; setPos[0] == 2 checks only the second row.
                    if (exam.getType() == 1 || exam.getType() == 3) {

                        if (exam.getSetPos()[0] == (position + 1)) {
                            holder.tvCheckTitle.setChecked(true);
                        } else {
                            holder.tvCheckTitle.setChecked(false);
                        }
                    } else {
                        if (exam.getSetPos()[position] != 0) {
                            holder.tvCheckTitle.setChecked(true);
                        } else {
                            holder.tvCheckTitle.setChecked(false);
                        }
                    }


                }

                // The listener captures this row's position and item, so a new one is attached on
                // every bind.
                holder.tvCheckTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getMode() == 2) {
                            //背题模式下无效
                            return;
                        }
                        // Once an answer is confirmed, selections are frozen.
                        if (isOkAnser) {
                            showToast("已经确定答案无法修改");
                            return;
                        }
                        // An option already marked right or wrong means the question was judged,
                        // so later taps are ignored. In this class only isjudge sets imgStatus,
                        // and only for types 1 and 3.
                        for (SelectInfo info : dataList) {
                            if (info.getImgStatus() != 0) {
                                return;
                            }
                        }
                        EventChangeQuestion event = new EventChangeQuestion();
                        int type = exam.getType();
                        // Types 1 and 3 are posted with danxuan true; every other type toggles its
                        // options like multi-choice.
                        if (type == 3 || type == 1) {
                            event.setDanxuan(true);
                            event.setPos(pos);
                            //判断结果
                            if (!holder.tvCheckTitle.isChecked()) {
                                // Tapping an unchecked option stores it 1-based and judges it.
                                // Tapping the already checked option posts an event without setPos
                                // or an error flag.
                                exam.getSetPos()[0] = position + 1;
                                isjudge(position + 1);
                                // Mode 3 keeps the analysis panel hidden after answering.
                                if (item.getMode() != 3) {
                                    rlMode.setVisibility(View.VISIBLE);

                                }
                                event.setError(isError);
                                event.setSetPos(exam.getSetPos());
                            }
                        } else {
                            event.setDanxuan(false);
                            event.setPos(pos);
                            //多选
                            if (holder.tvCheckTitle.isChecked()) {
                                // A checked option is cleared to 0 and an unchecked one stores
                                // position + 1, so each tap toggles one slot; tapping the row at
                                // position 2 sets setPos[2] to 3.
                                Integer[] setPos = exam.getSetPos();
                                setPos[position] = 0;
                                exam.setSetPos(setPos);
                                event.setSetPos(setPos);
                            } else {
                                Integer[] setPos = exam.getSetPos();
                                setPos[position] = position + 1;
                                exam.setSetPos(setPos);
                                event.setSetPos(setPos);
                            }
                        }
                        // Every accepted tap records the question id with the current level;
                        // insertOrReplaceInTx keeps one row per id.
                        ExamIdDao examIdDao = MyApplication.getInstance().getDaoSession().getExamIdDao();
                        ExamId examId = new ExamId();
                        examId.setId(exam.getId());
                        examId.setLevel(SpUtils.getLevel(mContext));
                        examIdDao.insertOrReplaceInTx(examId);
                        // All rows are redrawn because judging can change icons on rows other than
                        // the tapped one.
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(event);

                    }
                });

            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyview.setLayoutManager(manager);
        recyview.setAdapter(adapter);

    }

    /**
     * Compares the 1-based chosen option with the answer position from AnswerUtils. On a hit, only
     * the chosen row gets the right icon. On a miss, the chosen row is marked wrong and the
     * correct row right; the size check skips a correct index that lies past the list.
     */
    private void isjudge(int i) {
        String answer = exam.getAnswer();
        int answerPos = AnswerUtils.getAnswerPos(answer);
        if (answerPos == i) {
            isError = false;
            dataList.get(i - 1).setImgStatus(2);
        } else {
            isError = true;
            dataList.get(i - 1).setImgStatus(1);
            if ((answerPos - 1) < dataList.size()) {
                dataList.get(answerPos - 1).setImgStatus(2);
            }
        }
    }

    /**
     * A study-mode change redraws the rows. Mode 2 opens the analysis panel, while mode 1 hides it
     * only when no slot in setPos is set, so an answered question keeps its analysis visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeMode(ChangeStudyMode mode) {
        if (mode == null) {
            return;
        }
        Integer[] setPos = exam.getSetPos();
        boolean isChange = false;
        for (int ss : setPos) {
            if (ss != 0) {
                isChange = true;
            }
        }

        adapter.notifyDataSetChanged();
        if (mode.getMode() == 2) {
            rlMode.setVisibility(View.VISIBLE);
        } else if (mode.getMode() == 1) {
            if (!isChange) {
                rlMode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps answer letters A to K onto options 1 to 11. Any other answer, including a multi-letter
     * one, gives 0, which matches no row in the mode 2 highlight, since positions start at 1.
     */
    private int getPos() {
        int pos = 0;
        String answer = exam.getAnswer();
        switch (answer) {
            case "A":
                pos = 1;
                break;
            case "B":
                pos = 2;
                break;
            case "C":
                pos = 3;
                break;
            case "D":
                pos = 4;
                break;
            case "E":
                pos = 5;
                break;
            case "F":
                pos = 6;
                break;
            case "G":
                pos = 7;
                break;
            case "H":
                pos = 8;
                break;
            case "I":
                pos = 9;
                break;
            case "J":
                pos = 10;
                break;
            case "K":
                pos = 11;
                break;
            default:
        }
        return pos;
    }

    /**
     * Row holder for one option; its checked text view carries both the checked state and the left
     * icon.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_check_title)
        CheckedTextView tvCheckTitle;

        ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }


    /**
     * Reads pos and the Exam from the arguments, then fills the title, analysis, note, options and
     * panel visibility. It relies on the adapter and notesQuestionDao that initView created, and
     * does nothing when there are no arguments.
     */
    protected void setLayzDate() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            pos = arguments.getInt("pos");
            exam = (Exam) arguments.get("exam");
            String title = exam.getTitle();
            // A title with neither a full-width nor an ASCII opening parenthesis gets an empty
            // pair of parentheses padded with two non-breaking spaces, used as the answer blank.
            if (!title.contains("（") && !title.contains("(")) {
                title = exam.getTitle() + "(&nbsp;&nbsp;)";
            }
            if (exam.getType() == 2) {
                rlOk.setVisibility(View.VISIBLE);
            }
            if (title.contains("http://cdn.example")) {
                // Title images are loaded the same way as images in the options.
                Spanned spanned = Html.fromHtml(title, new MyImageGetter(mContext, tvTitleExam), null);
                tvTitleExam.setText(spanned);
            } else {
                tvTitleExam.setText(Html.fromHtml(title));
            }
            // Empty analysis, and the literal strings NULL and null, are replaced by placeholder
            // text before display; that text may later be copied into a saved note.
            if (TextUtils.isEmpty(exam.getFenxi()) || exam.getFenxi().equals("NULL") || exam.getFenxi().equals("null")) {
                exam.setFenxi("暂无解析");
            }
            String jiexi = null;
            // The analysis HTML lists the answer, then the explanation. Type 3 prints a correct or
            // wrong verdict instead of the letter, with A meaning correct.
            if (exam.getType() != 3) {
                jiexi = "【答案】   &nbsp;&nbsp;" + exam.getAnswer() + "<br><br>【解析】     &nbsp;&nbsp;" + exam.getFenxi();
            } else {
                if (exam.getAnswer().equals("A")) {
                    jiexi = "【答案】   &nbsp;&nbsp;正确<br><br>【解析】      &nbsp;&nbsp;" + exam.getFenxi();
                } else {
                    jiexi = "【答案】  &nbsp;&nbsp;错误<br><br>【解析】  &nbsp;&nbsp;" + exam.getFenxi();
                }
            }

            if (exam.getType() == 2) {
                if (exam.getSelectInfos().get(0).getMode() != 3) {
                    rlOk.setVisibility(View.VISIBLE);
                }

            }
            // An existing note for this question id is shown, and the notice label switches to its
            // edit text.
            List<NotesQuestion> list = notesQuestionDao.queryBuilder().where(NotesQuestionDao.Properties.Id.eq(exam.getId())).list();
            if (list.size() > 0) {
                tvNote.setVisibility(View.VISIBLE);
                tvNote.setText(list.get(0).getNotes());
                tvNotice.setText(getString(R.string.notes_xg));
            }
            // HtmlHttpImageGetter lets images in the analysis HTML load over HTTP.
            tvJixie.setHtml(jiexi, new HtmlHttpImageGetter(tvJixie));

            // The list is cleared first so it holds only this exam's options, and it stays empty
            // when the exam has none.
            dataList.clear();
            if (exam.getSelectInfos() != null && exam.getSelectInfos().size() != 0) {
                dataList.addAll(exam.getSelectInfos());
                adapter.notifyDataSetChanged();
            }
            // Mode 2 shows the analysis at once, without waiting for an answer.
            if (exam.getMode() == 2) {
                rlMode.setVisibility(View.VISIBLE);

            }
            // Any nonzero slot means an answer was stored earlier, so a restored question reopens
            // its analysis unless its options are in mode 3.
            Integer[] setPos = exam.getSetPos();
            boolean isChange = false;
            for (int ss : setPos) {
                if (ss != 0) {
                    isChange = true;
                }
            }
            if (dataList.size() > 0) {
                if (isChange && (dataList.get(0).getMode() != 3)) {
                    rlMode.setVisibility(View.VISIBLE);
                }

            }

            //类型4-8显示输入框，隐藏选项列表
            if (isShowEdQuestion()) {
                edQuestion.setVisibility(View.VISIBLE);
                recyview.setVisibility(View.GONE);
                rlOk.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * True for types 4 to 8, the questions answered in the text box rather than from options.
     */
    private boolean isShowEdQuestion() {
        if (exam.getType() == 4 || exam.getType() == 5 || exam.getType() == 6 || exam.getType() == 7 || exam.getType() == 8) {
            return true;
        }
        return false;
    }

    /**
     * Confirm locks a non-empty selection and, when the options are not in mode 3, posts an
     * EventChangeQuestion flagged as a confirmed multi-choice answer and opens the analysis. With
     * nothing selected, types 4 to 8 just open the analysis and other types show a toast.
     */
    @OnClick({R.id.rl_ok, R.id.tv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ok:
                //点击确定事件
                if (isOkAnser) {
                    showToast(R.string.answer_agin);
                } else {
                    boolean isChange = false;
                    Integer[] setPos = exam.getSetPos();
                    for (int ss : setPos) {
                        if (ss != 0) {
                            isChange = true;
                        }
                    }
                    if (isChange) {
                        // isOkAnser is set before posting, so a second press shows the
                        // repeat-answer toast instead of posting again.
                        isOkAnser = true;
                    } else {
                        if (isShowEdQuestion()) {
                            rlMode.setVisibility(View.VISIBLE);
                            return;
                        }
                        showToast(R.string.not_select);
                    }
                    // The event carries the whole setPos array, so the receiver sees every toggled
                    // option at once.
                    if (isChange && (dataList.size() > 0 && dataList.get(0).getMode() != 3)) {
                        EventChangeQuestion event = new EventChangeQuestion();
                        event.setSetPos(exam.getSetPos());
                        event.setPos(pos);
                        event.setDanxuan(false);
                        event.setDuoXuanOKAnswer(true);
                        EventBus.getDefault().post(event);
                        rlMode.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case R.id.tv_notice:
                //打开备注页面
                goToNotesActivity();
                break;
        }
    }

    /**
     * Handles a note saved in NotesActivity for the question whose pos matches. It shows the text,
     * then updates the stored note for this exam id or inserts a new record that copies the exam's
     * fields along with the note.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeNotes(EventNotes note) {
        if (note == null) {
            return;
        }
        if (pos == note.getPos()) {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText(note.getNotes());
            tvNotice.setText(getString(R.string.notes_xg));
            // The lookup by id decides between update and insert, so each question keeps a single
            // note record.
            List<NotesQuestion> list = notesQuestionDao.queryBuilder().where(NotesQuestionDao.Properties.Id.eq(exam.getId())).list();
            if (list.size() > 0) {
                list.get(0).setNotes(note.getNotes());
                notesQuestionDao.update(list.get(0));
                Log.d("DoQuestionFragment", "修改成功--->save");
            } else {
                NotesQuestion question = new NotesQuestion();
                question.setNotes(note.getNotes());
                question.setAnswer(exam.getAnswer());
                question.setChapter(exam.getChapter());
                question.setFenxi(exam.getFenxi());
                question.setId(exam.getId());
                question.setLevel(exam.getLevel());
                question.setNum(exam.getNum());
                question.setSection(exam.getSection());
                question.setSelection(exam.getSelection());
                question.setTitle(exam.getTitle());
                question.setType(exam.getType());
                notesQuestionDao.insertOrReplace(question);
            }
        }

    }

    /**
     * Passes the current note text, when there is any, and pos to NotesActivity; pos comes back in
     * EventNotes so the matching fragment can be found.
     */
    private void goToNotesActivity() {
        String notes = tvNote.getText().toString();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(notes)) {
            bundle.putString("notes", notes);
        }
        bundle.putInt("pos", pos);
        goToActivity(NotesActivity.class, bundle);
    }

    /**
     * Applies night or day colours to the fragment's own views, while the option rows take their
     * colour in onBindItem. In day mode the title is black and the other texts use the normal text
     * colour.
     */
    private void setBackground(boolean isNight) {
        if (isNight) {
            edQuestion.setHintTextColor(getResources().getColor(R.color.night_mode));
            edQuestion.setBackground(getResources().getDrawable(R.drawable.shape_border_night));
            tvNote.setTextColor(getResources().getColor(R.color.night_mode));
            tvNotice.setTextColor(getResources().getColor(R.color.night_mode));
            tvJixie.setTextColor(getResources().getColor(R.color.night_mode));
            tvTag3.setTextColor(getResources().getColor(R.color.night_mode));
            tvTag1.setTextColor(getResources().getColor(R.color.night_mode));
            tvTitleExam.setTextColor(getResources().getColor(R.color.night_mode));
            flAll.setBackgroundColor(getActivity().getResources().getColor(R.color.night));
            edQuestion.setTextColor(getResources().getColor(R.color.night_mode));
        } else {
            edQuestion.setHintTextColor(getResources().getColor(R.color.text_noraml_color));
            edQuestion.setBackground(getResources().getDrawable(R.drawable.shape_border_withe));
            edQuestion.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvNote.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvNotice.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvJixie.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTag3.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTag1.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitleExam.setTextColor(getResources().getColor(R.color.black));
            flAll.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    /**
     * Sizes are converted from sp to pixels and applied in pixels. The title is one step larger
     * than the rest, so size 16 gives a 17 sp title.
     */
    private void chageSzie(int size) {
        tvTitleExam.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size + 1));
        tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));
        tvTag1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));
        tvTag3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));
        tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));

    }

    /**
     * A ChangeMode with size 0 carries only a theme switch, and any other size only resizes, so
     * one event never changes both. The rows are refreshed afterwards so they pick up the new
     * settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeMode changeMode) {
        if (changeMode == null) {
            return;
        }

        if (changeMode.getSize() == 0) {

            setBackground(changeMode.isNight());

        } else {

            chageSzie(changeMode.getSize());
        }
        adapter.notifyDataSetChanged();


    }
}
