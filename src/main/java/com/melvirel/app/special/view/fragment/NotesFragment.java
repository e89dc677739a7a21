/*
 * Shows one saved question with its options, the user's note and an explanation block that starts
 * hidden, and lets the user pick options. initDate reads the NotesQuestion and its index from the
 * arguments, fills the title, note and explanation, and copies the options into dataList for the
 * adapter built in initView, so initView has to run first. Tapping an option updates the
 * question's setPos array in place, marks right and wrong options for types 1 and 3, and posts a
 * NotifySelect carrying the index. The explanation appears after an earlier answer, a tap on
 * rl_ok, a matching ShowAnswer event, or a type 1 or 3 tap.
 */
package com.melvirel.app.special.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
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
import com.melvirel.app.special.bean.NotesQuestion;
import com.melvirel.app.special.bean.NotifySelect;
import com.melvirel.app.special.bean.SelectInfo;
import com.melvirel.app.special.bean.ShowAnswer;
import com.melvirel.app.special.utils.AnswerUtils;
import com.melvirel.app.special.view.view.MyImageGetter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NotesFragment extends BaseFragment {

    private List<SelectInfo> dataList = new ArrayList<>();
    private CommonAdapter adapter;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jiexi)
    HtmlTextView tvJiexi;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.ed_question)
    EditText edQuestion;
    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;

    private NotesQuestion notesQuestion;
    /**
     * isShow records that a type 1 or 3 option was tapped. Because it is a fragment field, it
     * outlives view recreation, and onResume uses it to show tvJiexi again.
     */
    private boolean isShow = false;
    /**
     * Index of this question, read from the "pos" argument. It numbers the title and is matched
     * against NotifySelect and ShowAnswer events.
     */
    private int pos;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notes, container, false);
        ButterKnife.bind(this, view);
        initView();
        initDate();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            tvJiexi.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("RestrictedApi")
    private void initView() {
        // dataList is the adapter's backing list, so initDate refills it and calls
        // notifyDataSetChanged rather than creating a new adapter.
        adapter = new CommonAdapter<SelectInfo>(dataList, R.layout.item_selection, mContext) {

            @Override
            public CoomonViewHolder setViewHolder(View itemView, int viewType) {
                return new ErrorFragment.ViewHolder(itemView);
            }

            @Override
            @SuppressLint("RestrictedApi")
            public void onBindItem(RecyclerView.ViewHolder vh, final int position, SelectInfo bean) {
                final ErrorFragment.ViewHolder holder = (ErrorFragment.ViewHolder) vh;
                String title = bean.getSelection();
                // Only titles that reference the cdn host get an image getter; other HTML is
                // rendered without loading images.
                if (title.contains("http://cdn.quizapp.example")) {
                    holder.tvCheckTitle.setText(Html.fromHtml(title, new MyImageGetter(mContext,holder.tvCheckTitle), null));
                } else {
                    holder.tvCheckTitle.setText(Html.fromHtml(title));
                }

                // Types 1 and 3 show a per-option status icon instead of a checked state.
                // imgStatus 1 and 2 are set by isCorrcect, and 0 keeps the default selector.
                if (notesQuestion.getType() == 1 || notesQuestion.getType() == 3) {
                    Drawable drawable;
                    if (bean.getImgStatus() == 1) {
                        drawable = mContext.getDrawable(R.mipmap.cuowu);
                    } else if (bean.getImgStatus() == 2) {
                        drawable = mContext.getDrawable(R.mipmap.zhengque);
                    } else {
                        drawable = mContext.getDrawable(R.drawable.button_mxuanding);
                    }
                    if (drawable != null) {
                        // Compound drawables need explicit bounds; here they are sized to the
                        // drawable's minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.tvCheckTitle.setCompoundDrawables(drawable, null, null, null);
                    }
                } else {
                    // For other types, a non-zero entry at the option's own index in setPos means
                    // that option is selected.
                    if (notesQuestion.getSetPos()[position] != 0) {
                        holder.tvCheckTitle.setChecked(true);
                    } else {
                        holder.tvCheckTitle.setChecked(false);
                    }
                }

                holder.tvCheckTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Once any option has a status mark, every later tap is ignored, so a type
                        // 1 or 3 question can be answered only once while shown. For other types
                        // imgStatus stays 0 unless set elsewhere, so taps keep toggling.
                        for (SelectInfo selectInfo : dataList) {
                            if (selectInfo.getImgStatus() != 0) {
                                return;
                            }
                        }
                        NotifySelect notifySelect = new NotifySelect();

                        switch (notesQuestion.getType()) {
                            case 1:
                            case 3:
                                isCorrcect(position);
                                Integer[] it = notesQuestion.getSetPos();
                                // Single-answer questions keep the chosen option in slot 0 of
                                // setPos, 1-based as in practice.
                                it[0] = position + 1;
                                notifySelect.setIntegers(it);
                                // The empty message only triggers the handler callback, which
                                // shows the explanation and sets isShow.
                                handler.sendMessage(new Message());
                                break;
                            default:
                                // The check state before the tap decides the toggle. For example,
                                // tapping the unchecked third option (position 2) stores 3 at
                                // integers[2], and tapping it again stores 0.
                                if (holder.tvCheckTitle.isChecked()) {
                                    Integer[] integers = notesQuestion.getSetPos();
                                    integers[position] = 0;
                                    notesQuestion.setSetPos(integers);
                                    notifySelect.setIntegers(integers);
                                } else {
                                    Integer[] integers = notesQuestion.getSetPos();
                                    integers[position] = position + 1;
                                    notesQuestion.setSetPos(integers);
                                    notifySelect.setIntegers(integers);
                                }
                                break;
                        }
                        // The question index goes with the event so that receivers can tell which
                        // question changed.
                        notifySelect.setPos(pos);
                        EventBus.getDefault().post(notifySelect);
                        // Rebinding every row refreshes all icons and checked states from the
                        // updated imgStatus values and setPos.
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
    }

    /**
     * Marks the tapped option and the correct one. For example, if getAnswerPos returns 2,
     * correctNum becomes 1: tapping position 1 sets its status to 2, while tapping position 0 sets
     * position 0 to 1 and position 1 to 2. A result of -1 leaves every mark unchanged, so later
     * taps are not blocked either.
     */
    private void isCorrcect(int position) {
        int correctNum = AnswerUtils.getAnswerPos(notesQuestion.getAnswer());
        if (correctNum == -1) {
            return;
        }
        // getAnswerPos counts from 1, and adapter positions count from 0.
        correctNum--;
        if (correctNum == position) {
            dataList.get(position).setImgStatus(2);
        } else {
            dataList.get(position).setImgStatus(1);
            dataList.get(correctNum).setImgStatus(2);
        }
    }


    /**
     * This handler only makes tvJiexi visible and records isShow. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            tvJiexi.setVisibility(View.VISIBLE);
            isShow = true;
            return false;
        }
    });

    private void initDate() {
        dataList.clear();
        // Without arguments, notesQuestion stays unset and dataList stays empty, so no rows are
        // bound.
        Bundle bundle = getArguments();
        if (bundle != null) {
            notesQuestion = (NotesQuestion) bundle.getSerializable("exam");
            pos = bundle.getInt("pos");
            // The displayed number is pos + 1, so index 0 shows as question 1.
            String title = "第" + (pos + 1) + "题    " + notesQuestion.getTitle();
            if (title.contains("http://cdn.quizapp.example")) {
                tvTitle.setText(Html.fromHtml(title, new MyImageGetter(mContext,tvTitle), null));
            } else {
                tvTitle.setText(Html.fromHtml(title));
            }

            // An empty explanation, or the literal text "NULL" or "null", is replaced with a fixed
            // placeholder before the answer HTML is built.
            if (TextUtils.isEmpty(notesQuestion.getFenxi())
                    || notesQuestion.getFenxi().equals("NULL")
                    || notesQuestion.getFenxi().equals("null")) {
                notesQuestion.setFenxi("暂无解析");
            }
            String text;
            // Type 3 shows one of two fixed answer texts, chosen by whether the answer is "A". All
            // other types show the raw answer string.
            if (notesQuestion.getType() == 3) {
                if (notesQuestion.getAnswer().equals("A")) {
                    text = "【答案】   &nbsp;&nbsp;正确<br><br>【解析】      &nbsp;&nbsp;" + notesQuestion.getFenxi();
                } else {
                    text = "【答案】  &nbsp;&nbsp;错误<br><br>【解析】  &nbsp;&nbsp;" + notesQuestion.getFenxi();
                }
            } else {
                text = "【答案】   &nbsp;&nbsp;" + notesQuestion.getAnswer() + "<br><br>【解析】     &nbsp;&nbsp;" + notesQuestion.getFenxi();

            }

            tvNote.setText(getString(R.string.note_note, notesQuestion.getNotes()));

            boolean isSelect = false;
            // Any non-zero slot in setPos means the question was answered before, so the
            // explanation is shown at once.
            for (Integer setPo : notesQuestion.getSetPos()) {
                if (setPo != 0) {
                    isSelect = true;
                }
            }
            if (isSelect) {
                tvJiexi.setVisibility(View.VISIBLE);
            }

            if (notesQuestion.isShowAnswer()) {
                tvJiexi.setVisibility(View.VISIBLE);
            }

            // Types 1 and 3 leave rl_ok at its layout default; every other type shows it as the
            // way to reveal the explanation.
            if (notesQuestion.getType() == 1 || notesQuestion.getType() == 3) {
            } else {
                rlOk.setVisibility(View.VISIBLE);
            }

            // Types 4 to 8 replace the option list with a text field and show rl_ok.
            if (isShowEdQuestion()) {
                edQuestion.setVisibility(View.VISIBLE);
                rlOk.setVisibility(View.VISIBLE);
                recycle.setVisibility(View.GONE);
            }

            tvJiexi.setHtml(text, new HtmlHttpImageGetter(tvJiexi));
            // The option objects themselves are shared with notesQuestion, so the imgStatus
            // changes made by isCorrcect also land on the question's own list.
            dataList.addAll(notesQuestion.getSelectInfos());
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isShowEdQuestion() {
        return notesQuestion.getType() == 4 || notesQuestion.getType() == 5 || notesQuestion.getType() == 6 || notesQuestion.getType() == 7 || notesQuestion.getType() == 8;
    }

    @OnClick(R.id.rl_ok)
    public void onViewClicked() {
        tvJiexi.setVisibility(View.VISIBLE);
    }

    /**
     * Delivered on the main thread. Events whose position differs from this fragment's pos are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowAnswer(ShowAnswer showAnswer) {
        if (showAnswer == null) {
            return;
        }
        if (showAnswer.getPos() == pos) {
            tvJiexi.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Binds tvCheckTitle through ButterKnife when it is constructed.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_check_title)
        CheckedTextView tvCheckTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
