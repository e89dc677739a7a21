/*
 * Shows a countdown as zero-padded hour, minute and second text fields styled from XML attributes,
 * and hides the hour field and its separator when showHours is false. Callers set the duration
 * with setAllTime, and optionally call setInterval and setOnFinishListener, before calling
 * attachAndStart. attachAndStart stores the linked view and posts message 101, and the handler
 * then builds and starts a CountDownTimer. Each tick splits the remaining milliseconds into
 * fields, and on finish the display is reset and the listener called. displayTime and resetDisplay
 * cancel any running timer, and they write text only while linkedView is non-null.
 */
package com.melvirel.app.special.view.downtime;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvirel.app.special.R;

import app.util.ResourceUtils;

public class NoStyleCountDownTime extends LinearLayout {

    private TextView titleView;
    private TextView hourView;
    private TextView hourSeparator;
    private TextView minuteView;
    private TextView minuteSeparator;
    private TextView secondView;

    private String titleText;
    private int textSize;
    private int textColor;
    private boolean showHours;

    // 倒计时相关
    private long allTime;
    /**
     * Tick period in milliseconds handed to CountDownTimer. It is read only when startTimer runs,
     * so setInterval must be called before attachAndStart to take effect.
     */
    private long interval = 1000;
    private CountDownTimer countDownTimer;
    /**
     * Unit sizes in milliseconds, used to split a remaining time into hours, minutes and seconds.
     */
    private int secondMs = 1000;
    private int minuteMs = 60 * 1000;
    private int hourMs = 60 * 60 * 1000;
    /**
     * Bound to the constructing thread's looper. displayTime sets it to null, and attachAndStart
     * then creates a new one.
     */
    private Handler handler;
    /**
     * Only checked for null: displayTime and resetDisplay write no text until attachAndStart has
     * stored a view here.
     */
    private NoStyleCountDownTime linkedView;
    private OnFinishListener onFinishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Builds a CountDownTimer from the current allTime and interval and starts it. It runs from
     * the handler when message 101 arrives.
     */
    private void startTimer() {
        countDownTimer = new CountDownTimer(allTime, interval) {
            @Override
            public void onTick(long l) {
                // Example: l = 3,725,000 gives hour 1, then minutes 125,000 / 60,000 = 2, then
                // seconds 5,000 / 1,000 = 5, shown as 01, 02, 05. Values of 10 or more print
                // unpadded, and hours are not capped, so 100 hours shows as 100.
                if (showHours) {
                    long hour = l / hourMs;
                    long minutes = (l - hour * hourMs) / minuteMs;
                    long seconds = (l - hour * hourMs - minutes * minuteMs) / secondMs;
                    String strHour = hour < 10 ? "0" + hour : String.valueOf(hour);
                    String strMinu = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                    String strSec = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                    hourView.setText(strHour);
                    minuteView.setText(strMinu);
                    secondView.setText(strSec);
                } else {
                    // Without hours, all whole minutes go into the minute field, so 3,725,000 ms
                    // shows 62 and 05. The hour field is cleared even though it is hidden.
                    long minutes = l / (60 * 1000);
                    long seconds = (l - minutes * (60 * 1000)) / 1000;
                    String strMinu = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                    String strSec = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                    hourView.setText("");
                    minuteView.setText(strMinu);
                    secondView.setText(strSec);
                }
            }

            @Override
            public void onFinish() {
                // Cancels the timer and drops pending 101 messages before the listener is told, so
                // the listener sees a zeroed display.
                resetDisplay();
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public NoStyleCountDownTime(Context context) {
        this(context, null);
    }

    public NoStyleCountDownTime(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoStyleCountDownTime(Context context, AttributeSet attrs, int styleId) {
        super(context, attrs, styleId);

        // Attributes are read by index into the StyleCountDownTime array: 2 is text size (default
        // 11, applied as dip), 0 is colour (default black), 3 is the title and 1 is whether hours
        // show (default true).
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.StyleCountDownTime, styleId, 0);
        textSize = typedArray.getInt(2, 11);
        textColor = typedArray.getColor(0,
                ResourceUtils.getColor(R.color.black));
        titleText = typedArray.getString(3);
        showHours = typedArray.getBoolean(1, true);
        // All reads must come before recycle; the TypedArray cannot be used after it.
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_no_style_time, this, true);

        titleView = findViewById(R.id.part_view_shrimp_count_down_time_title);
        hourView = findViewById(R.id.part_view_shrimp_count_down_time_hour);
        hourSeparator = findViewById(R.id.part_view_shrimp_count_down_time_hour_separator);
        minuteView = findViewById(R.id.part_view_shrimp_count_down_time_minute);
        minuteSeparator = findViewById(R.id.part_view_shrimp_count_down_time_minute_separator);
        secondView = findViewById(R.id.part_view_shrimp_count_down_time_second);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        titleView.setTextColor(textColor);
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        hourView.setTextColor(textColor);
        hourSeparator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        hourSeparator.setTextColor(textColor);
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        minuteView.setTextColor(textColor);
        minuteSeparator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        minuteSeparator.setTextColor(textColor);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        secondView.setTextColor(textColor);

        // A null or empty title hides the title view, so it takes no space in the row.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(GONE);
            titleView.setText("");
        }

        if (showHours) {
            hourView.setVisibility(VISIBLE);
            hourSeparator.setVisibility(VISIBLE);
        } else {
            hourView.setVisibility(GONE);
            hourSeparator.setVisibility(GONE);
        }

        hourView.setText("00");
        minuteView.setText("00");
        secondView.setText("00");

        // Returning false lets the Handler's own handleMessage run as well. Only what == 101
        // starts the timer.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 101) {
                    startTimer();
                }
                return false;
            }
        });
    }

    /**
     * The start goes through the handler rather than calling startTimer directly, so the timer
     * starts on the handler's looper after the current message. The handler is recreated here
     * because displayTime discards it.
     */
    public void attachAndStart(NoStyleCountDownTime countDownTime) {
        linkedView = countDownTime;

        Message msg = Message.obtain();
        msg.what = 101;
        if (handler == null) {
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    if (message.what == 101) {
                        startTimer();
                    }
                    return false;
                }
            });
        }
        handler.sendMessage(msg);
    }

    /**
     * Shows a fixed time instead of counting down. It cancels any timer, drops pending start
     * messages and discards the handler, then formats displayLongTime the same way onTick does.
     * Zero or a negative value shows 00 in every field.
     */
    public void displayTime(long displayLongTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (handler != null) {
            handler.removeMessages(101);
            handler = null;
        }

        if (displayLongTime > 0) {
            if (showHours) {
                // 显示小时
                long hour = displayLongTime / hourMs;
                long minutes = (displayLongTime - hour * hourMs) / minuteMs;
                long seconds = (displayLongTime - hour * hourMs - minutes * minuteMs) / secondMs;
                String strHour = hour < 10 ? "0" + hour : String.valueOf(hour);
                String strMinu = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                String strSec = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                if (linkedView != null) {
                    hourView.setText(strHour);
                    minuteView.setText(strMinu);
                    secondView.setText(strSec);
                }
            } else {
                // 不显示小时
                long minutes = displayLongTime / minuteMs;
                long seconds = (displayLongTime - minutes * minuteMs) / secondMs;
                String strMinu = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                String strSec = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                if (linkedView != null) {
                    hourView.setText("");
                    minuteView.setText(strMinu);
                    secondView.setText(strSec);
                }
            }
        } else {
            if (linkedView != null) {
                hourView.setText("00");
                minuteView.setText("00");
                secondView.setText("00");
            }
        }
    }

    /**
     * Unlike displayTime, this keeps the handler, so a later attachAndStart reuses it.
     */
    public void resetDisplay() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (handler != null) {
            handler.removeMessages(101);
        }

        if (linkedView != null) {
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
        }
    }

    /**
     * A negative duration is clamped to 0, and CountDownTimer then finishes at once when started.
     */
    public void setAllTime(long l) {
        allTime = l < 0 ? 0 : l;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
        hourView.setTextColor(color);
        hourSeparator.setTextColor(color);
        minuteView.setTextColor(color);
        minuteSeparator.setTextColor(color);
        secondView.setTextColor(color);
    }
}
