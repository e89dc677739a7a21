/*
 * Shows an exam result popup with the counts of unanswered and wrong questions, the score, a pass
 * or fail title, a countdown to a deadline, and retry or exit buttons. The constructor only stores
 * values. onCreate inflates the layout, binds the views with ButterKnife, sizes the window and
 * fills in the values. After that, the bound flag lets updateResult change the numbers while the
 * dialog is open. Clicks go to the ResultActionListener before the dialog dismisses itself.
 * dismissAndUnbind clears the flag, zeroes the timer display, dismisses and releases the bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.downtime.NoStyleCountDownTime;

import app.util.KvStore;
import app.util.ResourceUtils;

import java.util.Objects;

public class MonikaoshiReturnDialog extends Dialog {
    private Context context;
    /**
     * Chooses the bottom row, image and title. Only 1, 2 and 3 change the layout, and 2 also fixes
     * the title text.
     */
    private int resultMode;
    /**
     * Absolute end time in epoch milliseconds, compared with System.currentTimeMillis() to get the
     * remaining countdown.
     */
    private long deadline;
    private int unansweredCount;
    private int wrongCount;
    private double score;
    private Unbinder unbinder;

    @BindView(R.id.down_time_monikaoshi_return)
    NoStyleCountDownTime downTimeMonikaoshiReturn;
    @BindView(R.id.ll_monikaoshi_return_bottom1)
    LinearLayout llMonikaoshiReturnBottom1;
    @BindView(R.id.ll_monikaoshi_return_bottom2)
    LinearLayout llMonikaoshiReturnBottom2;
    @BindView(R.id.tv_monikaoshi_return_title)
    TextView tvMonikaoshiReturnTitle;
    @BindView(R.id.tv_monikaoshi_return_weidatishu)
    TextView tvMonikaoshiReturnWeidatishu;
    @BindView(R.id.tv_monikaoshi_return_cuotishu)
    TextView tvMonikaoshiReturnCuotishu;
    @BindView(R.id.tv_monikaoshi_return_kaoshidefen)
    TextView tvMonikaoshiReturnKaoshidefen;
    @BindView(R.id.iv_monikaoshi_return_img)
    ImageView ivMonikaoshiReturnImg;
    private ResultActionListener listener;
    /**
     * True only between binding in initViews and dismissAndUnbind. While it is false, updateResult
     * does nothing, so calls made before onCreate or after unbinding write to no views.
     */
    private boolean bound = false;

    /**
     * Nothing is inflated here. All view work waits for onCreate, which Dialog runs during the
     * first show().
     */
    public MonikaoshiReturnDialog(@NonNull Context context, int resultMode, long deadline, int unansweredCount, int wrongCount, double score, ResultActionListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.resultMode = resultMode;
        this.deadline = deadline;
        this.unansweredCount = unansweredCount;
        this.wrongCount = wrongCount;
        this.score = score;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_monikaoshi_return, null);
        this.setContentView(dialogView);
        // With cancel and outside touch both off, the back key does not close the dialog. It
        // closes only through its buttons or dismissAndUnbind.
        this.setCancelable(false);
        // 禁止点击外部取消
        this.setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, dialogView);
        bound = true;

        Window window = getWindow();
        // The window is expected to exist once onCreate runs; requireNonNull fails at once if it
        // does not.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams dialogWindow = window.getAttributes();
        dialogWindow.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.gravity = Gravity.CENTER;
        getWindow().setAttributes(dialogWindow);

        // Remaining time in milliseconds, one less than the deadline minus now. A deadline 90 000
        // ms away gives 89 999. A deadline already past gives a negative value, which is passed on
        // unchanged.
        long limitTime = deadline - System.currentTimeMillis() - 1;
        if (downTimeMonikaoshiReturn != null) {
            downTimeMonikaoshiReturn.displayTime(limitTime);
        }
        // The total is set before attachAndStart, so the countdown starts from the same remaining
        // time that was just displayed.
        downTimeMonikaoshiReturn.setAllTime(limitTime);
        downTimeMonikaoshiReturn.attachAndStart(downTimeMonikaoshiReturn);

        // 设置结束倒计时监听
        downTimeMonikaoshiReturn.setOnFinishListener(new NoStyleCountDownTime.OnFinishListener() {
            @Override
            public void onFinish() {
            }
        });

        // Mode 1 shows row 2 with the exam image. Mode 2 shows row 1 with the continue image. Mode
        // 3 shows row 2 with the exam image. Any other value keeps the layout's default visibility
        // and image.
        if (resultMode == 1) {
            llMonikaoshiReturnBottom1.setVisibility(View.GONE);
            llMonikaoshiReturnBottom2.setVisibility(View.VISIBLE);
            ivMonikaoshiReturnImg.setImageResource(R.mipmap.icon_monikaoshi);
        } else if (resultMode == 2) {
            llMonikaoshiReturnBottom1.setVisibility(View.VISIBLE);
            llMonikaoshiReturnBottom2.setVisibility(View.GONE);
            ivMonikaoshiReturnImg.setImageResource(R.mipmap.icon_continue_exam);
        } else if (resultMode == 3) {
            llMonikaoshiReturnBottom1.setVisibility(View.GONE);
            llMonikaoshiReturnBottom2.setVisibility(View.VISIBLE);
            ivMonikaoshiReturnImg.setImageResource(R.mipmap.icon_monikaoshi);
        }
        // Fills the texts from the constructor values. bound is already true here, so the call is
        // not skipped.
        updateResult(unansweredCount, wrongCount, score);
    }

    /**
     * bound is cleared first, so an updateResult that arrives later returns early instead of
     * writing to views that unbind is about to null. Call this once: a second unbind on the same
     * Unbinder throws IllegalStateException.
     */
    public void dismissAndUnbind() {
        bound = false;
        if (downTimeMonikaoshiReturn != null) {
            downTimeMonikaoshiReturn.displayTime(0);
        }
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Writes the three numbers as plain text. A double score keeps its decimal point, so 85 shows
     * as "85.0". The title is chosen afterwards.
     */
    public void updateResult(int unansweredCount, int wrongCount, double score) {
        if (!bound) {
            return;
        }

        tvMonikaoshiReturnWeidatishu.setText(String.valueOf(unansweredCount));

        tvMonikaoshiReturnCuotishu.setText(String.valueOf(wrongCount));

        tvMonikaoshiReturnKaoshidefen.setText(String.valueOf(score));

        // Mode 2 (back) always shows the continue title, whatever the score.
        if (resultMode != 2) {
            // The stored level is read with -1 as the default when none is saved, and it selects
            // the pass mark. Levels 888 and 889 pass at 60. Every other level, including a missing
            // one, passes at 80. For example, a score of 70 passes at level 888 but fails at level
            // 1.
            int examLevel = KvStore.getInt("join_exam_level", -1);
            if (examLevel == 888 || examLevel == 889) {
                // 60分通过
                if (score >= 60) {
                    tvMonikaoshiReturnTitle.setText(ResourceUtils.getString(R.string.exam_passed));
                } else {
                    tvMonikaoshiReturnTitle.setText(ResourceUtils.getString(R.string.exam_no_passed));
                }
            } else {
                // 80分才通过
                if (score >= 80) {
                    tvMonikaoshiReturnTitle.setText(ResourceUtils.getString(R.string.exam_passed));
                } else {
                    tvMonikaoshiReturnTitle.setText(ResourceUtils.getString(R.string.exam_no_passed));
                }
            }
        } else {
            tvMonikaoshiReturnTitle.setText(ResourceUtils.getString(R.string.continue_exam));
        }
    }

    /**
     * initViews runs here, once per dialog instance, during the first show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Retry, back and exit each notify the listener first and then dismiss. Back and exit share
     * onExitClicked. dismiss() alone does not unbind, so the views stay bound until
     * dismissAndUnbind.
     */
    @OnClick({R.id.tv_monikaoshi_retry, R.id.tv_monikaoshi_back, R.id.tv_monikaoshi_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_monikaoshi_retry:
                if (listener != null) {
                    listener.onRetryClicked();
                }
                dismiss();
                break;
            case R.id.tv_monikaoshi_back:
            case R.id.tv_monikaoshi_exit:
                if (listener != null) {
                    listener.onExitClicked();
                }
                dismiss();
                break;
        }
    }

    /**
     * Callbacks for the result buttons. Each one runs before the dialog dismisses.
     */
    public interface ResultActionListener {
        void onRetryClicked();
        void onExitClicked();
    }
}
