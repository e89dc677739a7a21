/*
 * Shows one previously missed question taken from the fragment arguments, lets the user answer it
 * again, and reveals its answer and analysis. initDate reads the question and its index, builds
 * the title and analysis HTML, picks which widgets appear for the question type, and fills
 * dataList. The adapter that renders dataList is created earlier, in initView. A tap on an option
 * either grades it (types 1 and 3, through isCorrcect) or toggles a slot in setPos (type 2), then
 * posts a NotifySelect with this question's index over EventBus. Events from elsewhere reveal the
 * analysis or restyle the page.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.CommonAdapter;
import com.melvirel.app.special.adapter.CoomonViewHolder;
import com.melvirel.app.special.bean.ChangeMode;
import com.melvirel.app.special.bean.NotifySelect;
import com.melvirel.app.special.bean.QusetionError;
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

public class ErrorFragment extends BaseFragment {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_error_answer)
  TextView tvErrorAnswer;
  @BindView(R.id.recycle)
  RecyclerView recycle;
  @BindView(R.id.tv_error_jiexi)
  HtmlTextView tvJiexi;
  @BindView(R.id.ed_question)
  EditText edQuestion;
  @BindView(R.id.rl_ok)
  RelativeLayout rlOk;
  @BindView(R.id.ll_error)
  LinearLayout llError;
  /**
   * Option rows for the adapter, filled from the question in initDate. Their imgStatus values pick
   * each row's icon and, once any is non-zero, block further taps.
   */
  private List<SelectInfo> dataList = new ArrayList<>();
  private CommonAdapter adapter;

  /**
   * Null until initDate reads the arguments. The adapter reads it only while binding rows, and no
   * rows exist until initDate fills dataList.
   */
  private QusetionError errorQuestion;
  /**
   * Index of this question in its list. It is shown as pos + 1 in the title, matched against
   * ShowAnswer and sent in NotifySelect.
   */
  private int pos;
  /**
   * Set by the OK button; once true, option taps are ignored.
   */
  boolean isOkAnser = false;
  boolean isshow = false;
  /**
   * Uses the looper of the thread that constructs the fragment, so the callback runs there.
   * Returning false also lets Handler's own handleMessage run, which is empty by default.
   */
  private Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      tvJiexi.setVisibility(View.VISIBLE);
      isshow = true;
      return false;
    }
  });

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding must come before initView, which styles the bound views. initView must come before
    // initDate, which fills the adapter that initView creates.
    View view = inflater.inflate(R.layout.fragment_error, container, false);
    ButterKnife.bind(this, view);
    initView();
    initDate();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Only the handler path sets isshow, so this restores the analysis only after that path has
    // run.
    if (isshow) {
      tvJiexi.setVisibility(View.VISIBLE);
    }
  }

  private void initView() {

    // Applies the stored font size and night setting before any content is set.
    chageSzie(SpUtils.getFontSize(mContext));
    setBackground(SpUtils.getNight(mContext));
    tvErrorAnswer.setVisibility(View.GONE);


    adapter = new CommonAdapter<SelectInfo>(dataList, R.layout.item_selection, mContext) {
      @Override
      public CoomonViewHolder setViewHolder(View view, int viewType) {
        return new ViewHolder(view);
      }

      @Override
      public void onBindItem(RecyclerView.ViewHolder baseHolder, final int position, SelectInfo item) {
        final ViewHolder holder = (ViewHolder) baseHolder;

        String selection = item.getSelection();
        // Rows reread font size and night mode from SpUtils on every bind, so notifyDataSetChanged
        // is enough to restyle them after a ChangeMode event.
        holder.tvCheckTitle.setTextSize(SpUtils.getFontSize(ErrorFragment.this.mContext));
        if (SpUtils.getNight(ErrorFragment.this.mContext)) {
          holder.tvCheckTitle.setTextColor(ErrorFragment.this.mContext.getResources().getColor(R.color.night_mode));
        } else {
          holder.tvCheckTitle.setTextColor(ErrorFragment.this.mContext.getResources().getColor(R.color.black));
        }
        // Options containing the image host prefix are parsed with MyImageGetter so embedded
        // images load into this row; other options use plain Html.fromHtml without images.
        if (selection.contains("http://cdn.quizhost.example")) {
          holder.tvCheckTitle.setText(Html.fromHtml(selection, new MyImageGetter(ErrorFragment.this.mContext, holder.tvCheckTitle), null));
        } else {
          holder.tvCheckTitle.setText(Html.fromHtml(selection));
        }
        // For types 1 and 3 the left icon shows the grading result: isCorrcect sets 1 for a wrong
        // pick and 2 for the correct option, and any other value keeps the default selection
        // drawable.
        if (errorQuestion.getType() == 1 || errorQuestion.getType() == 3) {
          Drawable drawable;
          if (item.getImgStatus() == 1) {
            drawable = ErrorFragment.this.mContext.getDrawable(R.mipmap.cuowu);
          } else if (item.getImgStatus() == 2) {
            drawable = ErrorFragment.this.mContext.getDrawable(R.mipmap.zhengque);
          } else {
            drawable = ErrorFragment.this.mContext.getDrawable(R.drawable.button_mxuanding);
          }
          if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are taken from the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvCheckTitle.setCompoundDrawables(drawable, null, null, null); //设置左图标
          }
        } else {
          // Other types show a row as checked when its setPos slot is non-zero, so changing a slot
          // and refreshing the adapter flips the check mark.
          if (errorQuestion.getSetPos()[position] != 0) {
            holder.tvCheckTitle.setChecked(true);
          } else {
            holder.tvCheckTitle.setChecked(false);
          }
        }

        holder.tvCheckTitle.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            // Any graded row means a single-answer attempt has already happened, so the tap is
            // ignored and the question cannot be graded again.
            for (SelectInfo selectInfo : ErrorFragment.this.dataList) {
              if (selectInfo.getImgStatus() != 0) {
                return;
              }
            }
            if (isOkAnser) return;
            NotifySelect select = new NotifySelect();
            // Types other than 1, 2 and 3 change nothing here and only post the event below.
            switch (errorQuestion.getType()) {
              case 3:
              case 1:
                // Grades before the refresh below so the redraw shows the wrong and correct icons.
                isCorrcect(position);
                Integer[] pos = errorQuestion.getSetPos();
                // For single-answer types the chosen option goes into slot 0 of setPos, 1-based as
                // in practice, so 0 stays "unanswered".
                pos[0] = position + 1;
                select.setIntegers(pos);
                //更新适配器
                adapter.notifyDataSetChanged();
                tvJiexi.setVisibility(View.VISIBLE);
                // isshow, set through the handler, keeps the analysis visible after resume.
                if (position == 0) {
                  handler.sendMessage(new Message());
                }
                break;
              case 2:
                // Type 2 toggles the slot: a checked row clears it to 0, and an unchecked one
                // stores position + 1. For example, tapping the third option sets setPos[2] to 3.
                if (holder.tvCheckTitle.isChecked()) {

                  Integer[] posc = errorQuestion.getSetPos();
                  posc[position] = 0;
                  errorQuestion.setSetPos(posc);
                  select.setIntegers(posc);
                  adapter.notifyDataSetChanged();
                } else {
                  Integer[] posc = errorQuestion.getSetPos();
                  posc[position] = position + 1;
                  errorQuestion.setSetPos(posc);
                  select.setIntegers(posc);
                  //  更新adapter显示
                  adapter.notifyDataSetChanged();

                }

            }
            // The event carries this question's index and, for types 1 to 3, the updated setPos
            // array.
            select.setPos(ErrorFragment.this.pos);
            EventBus.getDefault().post(select);
          }
        });

      }
    };


    LinearLayoutManager mManager = new LinearLayoutManager(mContext);
    recycle.setLayoutManager(mManager);
    recycle.setAdapter(adapter);


  }

  /**
   * The result of getAnswerPos is used as a 1-based option number, and -1 means no match. Example:
   * with the answer at option 3, ans - 1 is 2; tapping row 0 sets row 0 to 1 (wrong) and row 2 to
   * 2 (correct), while tapping row 2 marks only row 2 correct.
   */
  private void isCorrcect(int position) {

    int ans = AnswerUtils.getAnswerPos(errorQuestion.getAnswer());
    if (ans == -1) {
      return;
    }
    int pos = ans - 1;
    if (pos == position) {
      // 选中框改成 正确
      dataList.get(position).setImgStatus(2);
    } else {
      // 选中框 改成错误、
      dataList.get(position).setImgStatus(1);

      dataList.get(pos).setImgStatus(2);
    }
  }

  private void initDate() {
    // Clearing first keeps a repeated call from duplicating the options.
    dataList.clear();
    Bundle bundle = getArguments();
    // Without arguments the question stays null and the list stays empty, so no rows are bound.
    if (bundle != null) {
      errorQuestion = (QusetionError) bundle.getSerializable("exam");
      pos = bundle.getInt("pos");


      // The title is prefixed with the 1-based number, so pos 0 shows as question 1.
      String titleStr = "第" + (pos + 1) + "题    " + errorQuestion.getTitle();

      if (titleStr.contains("http://cdn.quizhost.example")) {
        tvTitle.setText(Html.fromHtml(titleStr, new MyImageGetter(mContext, tvTitle), null));
      } else {
        tvTitle.setText(Html.fromHtml(titleStr));
      }

      // An empty analysis, or a literal "NULL" or "null", is replaced with placeholder text before
      // the HTML is built.
      if (TextUtils.isEmpty(errorQuestion.getFenxi()) || errorQuestion.getFenxi().equals("NULL") || errorQuestion.getFenxi().equals("null")) {
        errorQuestion.setFenxi("暂无解析");
      }

      String html;
      // Type 3 answers are shown as a true/false word, with "A" mapped to the first; other types
      // show the raw answer string.
      if (errorQuestion.getType() == 3) {
        if (errorQuestion.getAnswer().equals("A")) {
          html = "【答案】   &nbsp;&nbsp;正确<br><br>【解析】      &nbsp;&nbsp;" + errorQuestion.getFenxi();
        } else {
          html = "【答案】  &nbsp;&nbsp;错误<br><br>【解析】  &nbsp;&nbsp;" + errorQuestion.getFenxi();
        }
      } else {
        html = "【答案】   &nbsp;&nbsp;" + errorQuestion.getAnswer()+"<br><br>【解析】     &nbsp;&nbsp;" + errorQuestion.getFenxi();
      }
      boolean isok = false;
      // Any non-zero slot means the question was already answered, so the analysis is shown at
      // once.
      Integer[] setPos = errorQuestion.getSetPos();
      for (int i : setPos) {
        if (i != 0) {
          isok = true;
        }
      }
      if (isok) {
        tvJiexi.setVisibility(View.VISIBLE);
      }
      if (errorQuestion.isShowAnswer()) {
        tvJiexi.setVisibility(View.VISIBLE);
      }

      // Only types 1 and 3 grade on tap, so every other type needs the OK row.
      if (errorQuestion.getType() != 1 && errorQuestion.getType() != 3) {
        rlOk.setVisibility(View.VISIBLE);
      }
      // Types 4 to 8 take a typed answer, so the edit box replaces the option list.
      if(isShowEdQuestion()){
        edQuestion.setVisibility(View.VISIBLE);
        rlOk.setVisibility(View.VISIBLE);
        recycle.setVisibility(View.GONE);
      }


      // HtmlHttpImageGetter loads the images referenced in the analysis HTML from their URLs.
      tvJiexi.setHtml(html, new HtmlHttpImageGetter(tvJiexi));

      // Rows are added last, after errorQuestion is set, because binding a row reads it.
      dataList.addAll(errorQuestion.getSelectInfos());
      adapter.notifyDataSetChanged();
    }

  }

  /**
   * True for types 4 through 8 inclusive.
   */
  private boolean isShowEdQuestion() {
    return (errorQuestion.getType() == 4 || errorQuestion.getType() == 5|| errorQuestion.getType() == 6|| errorQuestion.getType() == 7|| errorQuestion.getType() == 8);
  }

  static class ViewHolder extends CoomonViewHolder {
    @BindView(R.id.tv_check_title)
    CheckedTextView tvCheckTitle;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);

    }
  }

  /**
   * Besides showing the analysis, this blocks any further option taps through isOkAnser.
   */
  @OnClick(R.id.tv_ok)
  public void onViewClicked() {
    isOkAnser = true;
    tvJiexi.setVisibility(View.VISIBLE);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventShowAnswer(ShowAnswer showAnswer) {
    if (showAnswer != null) {
      if (showAnswer.getPos() == pos) {
        tvJiexi.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Recolors the edit box, page background, title and analysis; option rows take their colors on
   * their next bind.
   */
  private void setBackground(boolean isNight) {
    if (isNight) {

      edQuestion.setHintTextColor(getResources().getColor(R.color.night_mode));
      edQuestion.setBackground(getResources().getDrawable(R.drawable.shape_border_night));
      llError.setBackgroundColor(getResources().getColor(R.color.night));
      tvJiexi.setTextColor(getResources().getColor(R.color.night_mode));
      tvTitle.setTextColor(getResources().getColor(R.color.night_mode));
      edQuestion.setTextColor(getResources().getColor(R.color.night_mode));
    } else {

      edQuestion.setHintTextColor(getResources().getColor(R.color.text_noraml_color));
      edQuestion.setBackground(getResources().getDrawable(R.drawable.shape_border_withe));
      edQuestion.setTextColor(getResources().getColor(R.color.text_noraml_color));
      llError.setBackgroundColor(getResources().getColor(R.color.white));
      tvJiexi.setTextColor(getResources().getColor(R.color.text_noraml_color));

      tvTitle.setTextColor(getResources().getColor(R.color.black));

    }

  }

  /**
   * size is in sp. Each value is converted to pixels and set in px units, so it is not scaled
   * twice, and the title gets one sp more; for example, 16 gives a 17sp title.
   */
  private void chageSzie(int size) {

    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size + 1));
    tvErrorAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));
    tvJiexi.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void chageModeOrSize(ChangeMode mode) {
    if (mode != null) {
      if (mode.getSize() == 0) {
        setBackground(mode.isNight());
      } else {
        chageSzie(mode.getSize());
      }
      adapter.notifyDataSetChanged();
    }
  }

}
