/*
 * Shows one saved question taken from the fragment arguments "exam" and "pos": its title, its
 * options in a RecyclerView, and a hidden answer-and-analysis panel, tvJiexi. Tapping an option
 * updates the question's setPos array in place, posts a NotifySelect with that array and pos over
 * EventBus, and redraws the list. For types 1 and 3, a tap also grades the choice and reveals the
 * panel through handler. The panel is also revealed by tv_ok, by a ShowAnswer event with a
 * matching pos, or at load time when an answer is already stored or isShowAnswer is set.
 * ChangeMode events restyle the views for night mode or font size.
 */
package com.melvirel.app.special.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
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
import com.melvirel.app.special.bean.ChangeMode;
import com.melvirel.app.special.bean.CollectQuestion;
import com.melvirel.app.special.bean.NotifySelect;
import com.melvirel.app.special.bean.SelectInfo;
import com.melvirel.app.special.bean.ShowAnswer;
import com.melvirel.app.special.utils.AnswerUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.utils.Utils;
import com.melvirel.app.special.view.view.MyImageGetter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CollectFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jiexi)
    HtmlTextView tvJiexi;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ed_question)
    EditText edQuestion;
    @BindView(R.id.ll_c)
    LinearLayout llC;
    /**
     * Option rows for adapter, filled from collectQuestion.getSelectInfos() in initDate. Their
     * imgStatus values drive the row icons and the click lock: 0 is untouched, and isCorrcect sets
     * 1 on a wrong pick and 2 on the correct option.
     */
    private List<SelectInfo> dataList = new ArrayList<>();
    private CommonAdapter adapter;
    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;
    /**
     * 当前题目的位置
     */
    private int pos;
    private CollectQuestion collectQuestion;
    /**
     * Set when the handler reveals the analysis after a graded tap, so that onResume shows the
     * panel again.
     */
    private boolean isShow = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect, container, false);
        // Views must be bound before initView styles them. initView must run before initDate,
        // because initDate calls notifyDataSetChanged on the adapter that initView creates.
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

    private void initView() {
        //初始化字体大小
        chageSzie(SpUtils.getFontSize(mContext));
        //初始化背景颜色
        setBackground(SpUtils.getNight(mContext));
        // Rows are bound only after initDate has filled dataList, so collectQuestion is set
        // whenever onBindItem reads it; without arguments the list stays empty and no row is
        // bound.
        adapter = new CommonAdapter<SelectInfo>(dataList, R.layout.item_selection, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int pos) {
                return new CollectFragment.ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SelectInfo bean) {
                CollectFragment.ViewHolder viewHolder = (CollectFragment.ViewHolder) holder;
                String content = bean.getSelection();
                // Text size and colour are read from SpUtils on every bind, so
                // notifyDataSetChanged after a ChangeMode event restyles every row.
                viewHolder.tvCheckTitle.setTextSize(SpUtils.getFontSize(mContext));
                if (SpUtils.getNight(mContext)) {
                    viewHolder.tvCheckTitle.setTextColor(mContext.getColor(R.color.night_mode));
                } else {
                    viewHolder.tvCheckTitle.setTextColor(mContext.getColor(R.color.black));
                }
                // Option HTML containing the image host string is parsed with MyImageGetter so its
                // images load into this row; other HTML is parsed without an image getter.
                if (content.contains("http://cdn.question-bank.example")) {
                    viewHolder.tvCheckTitle.setText(Html.fromHtml(content, new MyImageGetter(mContext, viewHolder.tvCheckTitle), null));
                } else {
                    viewHolder.tvCheckTitle.setText(Html.fromHtml(content));
                }
                if (collectQuestion.getType() == 1 || collectQuestion.getType() == 3) {
                    Drawable drawable = null;
                    // Icon chosen by imgStatus: 1 and 2 each get their own result image, and 0
                    // gets the default selector drawable.
                    if (bean.getImgStatus() == 1) {
                        drawable = mContext.getDrawable(R.mipmap.cuowu);
                    } else if (bean.getImgStatus() == 2) {
                        drawable = mContext.getDrawable(R.mipmap.zhengque);
                    } else {
                        drawable = mContext.getDrawable(R.drawable.button_mxuanding);
                    }
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                        viewHolder.tvCheckTitle.setCompoundDrawables(drawable, null, null, null);
                    }
                } else {
                    // For the other types, the checked state mirrors setPos: a nonzero slot at
                    // this position means the option is selected.
                    if (collectQuestion.getSetPos()[position] != 0) {
                        viewHolder.tvCheckTitle.setChecked(true);
                    } else {
                        viewHolder.tvCheckTitle.setChecked(false);
                    }
                }
                viewHolder.tvCheckTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //已经作答过的不再响应点击
                        for (SelectInfo checkSelect : dataList) {
                            if (checkSelect.getImgStatus() == 0) continue;
                            else {
                                return;
                            }
                        }
                        NotifySelect notifySelect = new NotifySelect();
                        switch (collectQuestion.getType()) {
                            case 3:
                            case 1:
                                //单选或判断：点击后判断对错
                                isCorrcect(position);
                                Integer[] integerspos = collectQuestion.getSetPos();
                                // Single-answer types store the chosen option in slot 0, 1-based
                                // as in practice. The array from getSetPos is written in place.
                                integerspos[0] = position + 1;
                                notifySelect.setIntegers(integerspos);
                                // The handler reveals tvJiexi and sets isShow, so a graded tap
                                // shows the analysis right away.
                                handler.sendMessage(new Message());
                                break;
                            default:
                                // Toggles this option. A checked option has its slot cleared to 0;
                                // an unchecked one gets position + 1, so the third option
                                // (position 2) stores 3.
                                if (viewHolder.tvCheckTitle.isChecked()) {
                                    Integer[] selected = collectQuestion.getSetPos();
                                    selected[position] = 0;
                                    collectQuestion.setSetPos(selected);
                                    notifySelect.setIntegers(selected);
                                } else {
                                    Integer[] selected = collectQuestion.getSetPos();
                                    selected[position] = position + 1;
                                    collectQuestion.setSetPos(selected);
                                    notifySelect.setIntegers(selected);
                                }
                                break;
                        }
                        // Subscribers receive the question index pos, not the option position,
                        // together with the current setPos array.
                        notifySelect.setPos(pos);
                        EventBus.getDefault().post(notifySelect);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(adapter);
    }


    /**
     * Returning false only lets Handler fall through to its own empty handleMessage; the callback
     * has already done the work.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            tvJiexi.setVisibility(View.VISIBLE);
            isShow = true;
            return false;
        }
    });

    /**
     * 判断是否正确
     */
    private void isCorrcect(int position) {
        // getAnswerPos gives a 1-based option index, or -1, in which case nothing is marked.
        // Example: with answer index 3 and a tap at position 1, row 1 gets status 1 and row 2 gets
        // status 2.
        int I = AnswerUtils.getAnswerPos(collectQuestion.getAnswer());
        if (I != -1) {
            //选中的是正确答案
            if (I - 1 == position) {
                dataList.get(position).setImgStatus(2);
            } else {
                //错误答案
                dataList.get(position).setImgStatus(1);
                //正确答案
                dataList.get(I - 1).setImgStatus(2);
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        dataList.clear();
        Bundle bundle = getArguments();
        if (bundle != null) {
            collectQuestion = (CollectQuestion) bundle.getSerializable("exam");
            pos = bundle.getInt("pos");
            // pos is 0-based, so the title numbers from pos + 1; pos 4 shows question 5.
            String title = "第" + (pos + 1) + "题" + "    " + collectQuestion.getTitle();
            if (title.contains("http://cdn.question-bank.example")) {
                tvTitle.setText(Html.fromHtml(title, new MyImageGetter(mContext, tvTitle), null));
            } else {
                tvTitle.setText(Html.fromHtml(title));
            }
            // An empty analysis, or the literal strings NULL or null, is replaced by a placeholder
            // text so those values are not displayed.
            if (TextUtils.isEmpty(collectQuestion.getFenxi()) || collectQuestion.getFenxi().equals("NULL") || collectQuestion.getFenxi().equals("null")) {
                collectQuestion.setFenxi("暂无解析");
            }
            String jiexi = "";
            //judge单独分析
            if (collectQuestion.getType() == 3) {
                // Type 3 answers are stored as letters: A is shown with the word for correct, and
                // any other letter with the word for wrong.
                if (collectQuestion.getAnswer().equals("A")) {
                    jiexi = "【答案】 \u0020 &nbsp;&nbsp;正确<br>"
                            + "<br>"
                            + "【解析】 \u0020 \u0020  &nbsp;&nbsp;"
                            + collectQuestion.getFenxi();
                } else {
                    jiexi = "【答案】  &nbsp;&nbsp;错误<br>"
                            + "<br>"
                            + "【解析】  &nbsp;&nbsp;"
                            + collectQuestion.getFenxi();
                }
            } else {
                jiexi = "【答案】 \u0020 &nbsp;&nbsp;"
                        + collectQuestion.getAnswer()
                        + "<br>"
                        + "<br>"
                        + "【解析】     &nbsp;&nbsp;"
                        + collectQuestion.getFenxi();
            }
            //解析框
            boolean isShow = false;
            Integer[] selecteds = collectQuestion.getSetPos();
            for (Integer i : selecteds) {
                if (i != 0) {
                    isShow = true;
                }
            }
            //选择了答案，就显示答案
            if (isShow) {
                tvJiexi.setVisibility(View.VISIBLE);
            }
            //显示答案
            if (collectQuestion.isShowAnswer()) {
                tvJiexi.setVisibility(View.VISIBLE);
            }
            // Types other than 1 and 3 get the tv_ok row so the answer can be revealed by hand.
            // Types 4 to 8 also hide the option list and show the free-text field.
            if (collectQuestion.getType() != 1 && collectQuestion.getType() != 3) {
                rlOk.setVisibility(View.VISIBLE);
            }
            if (isShowEdQuestion()) {
                recycle.setVisibility(View.GONE);
                rlOk.setVisibility(View.VISIBLE);
                edQuestion.setVisibility(View.VISIBLE);
            }
            tvJiexi.setHtml(jiexi, new HtmlHttpImageGetter(tvJiexi));
            // dataList was cleared at the start of this method, so calling it again does not
            // duplicate rows.
            dataList.addAll(collectQuestion.getSelectInfos());
            adapter.notifyDataSetChanged();
        }
    }


    private boolean isShowEdQuestion() {
        if (collectQuestion.getType() == 4 || collectQuestion.getType() == 5 || collectQuestion.getType() == 6 || collectQuestion.getType() == 7 || collectQuestion.getType() == 8) {
            return true;
        } else {
            return false;
        }

    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        tvJiexi.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowAnswer(ShowAnswer answer) {
        // Every CollectFragment instance receives each ShowAnswer; only the one whose pos matches
        // reveals its panel.
        if (answer != null && answer.getPos() == pos)
            tvJiexi.setVisibility(View.VISIBLE);
    }

    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_check_title)
        CheckedTextView tvCheckTitle;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //设置背景颜色
    private void setBackground(boolean isNight) {
        if (isNight) {
            edQuestion.setHintTextColor(getResources().getColor(R.color.night_mode));
            edQuestion.setBackground(getResources().getDrawable(R.drawable.shape_border_night));
            llC.setBackgroundColor(getResources().getColor(R.color.night));
            tvJiexi.setTextColor(getResources().getColor(R.color.night_mode));
            tvTitle.setTextColor(getResources().getColor(R.color.night_mode));
            edQuestion.setTextColor(getResources().getColor(R.color.night_mode));
        } else {
            edQuestion.setHintTextColor(getResources().getColor(R.color.text_noraml_color));
            edQuestion.setBackground(getResources().getDrawable(R.drawable.shape_border_withe));
            edQuestion.setTextColor(getResources().getColor(R.color.text_noraml_color));
            llC.setBackgroundColor(getResources().getColor(R.color.white));
            tvJiexi.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
    }

    //改变字体大小
    private void chageSzie(int size) {
        // The title is drawn one sp larger than the analysis, converted to pixels; a size of 16
        // gives 17 sp for the title and 16 sp for the analysis.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size + 1));
        tvJiexi.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));

    }

    //接受广播消息选择模式
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeMode changeMode) {
        if (changeMode != null) {
            // A size of 0 marks a switch between day and night; any other value is a new font
            // size, and the event's night flag is then ignored.
            if (changeMode.getSize() == 0) {//夜间模式与白天模式切换
                setBackground(changeMode.isNight());
            } else {
                chageSzie(changeMode.getSize());
            }
            // Rebinds the rows, which read the stored font size and night flag from SpUtils rather
            // than from this event.
            adapter.notifyDataSetChanged();
        }
    }
}
