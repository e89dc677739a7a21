/*
 * Shows a non-cancelable progress dialog at 80% of the display width, with a progress bar and two
 * text labels. Callers refresh these through updateProgress. Views are bound in onCreate and
 * unbound in close, so updateProgress has an effect only between the first show and close.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvirel.app.special.R;

import java.util.Objects;

public class DownloadingTikuDialog extends Dialog {
    @BindView(R.id.tv_downloading_tiku_percent)
    TextView tvDownloadingTikuPercent;
    @BindView(R.id.tv_downloading_tiku_size)
    TextView tvDownloadingTikuSize;
    @BindView(R.id.progress_downloading_tiku)
    ProgressBar progressDownloadingTiku;
    private Context context;
    private DownloadingListener listener;
    private Unbinder unbinder;

    public DownloadingTikuDialog(@NonNull Context context, DownloadingListener listener) {
        super(context, R.style.Theme_MyDialog);
        this.context = context;
        this.listener = listener;

    }

    @SuppressLint("SetTextI18n")
    private void setupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_downloading_tiku_layout, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, view);
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        // 80% of the default display width, truncated to an int: 720 pixels gives 576.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        getWindow().setAttributes(layoutParams);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    public void close() {
        // The dismiss runs before unbind, and unbind throws on a second call, so close may be
        // called only once.
        this.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void updateProgress(int percent, String show, String allShow) {
        // All three fields are null before onCreate binds them and again after close unbinds them.
        // Updates that arrive outside that window are silently ignored.
        if (progressDownloadingTiku != null && tvDownloadingTikuSize != null && tvDownloadingTikuPercent != null) {
            // percent goes straight to ProgressBar.setProgress, which clamps it to the bar's range
            // (0 to max, 100 by default).
            progressDownloadingTiku.setProgress(percent);
            tvDownloadingTikuSize.setText(show);
            tvDownloadingTikuPercent.setText(allShow);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    public interface DownloadingListener {
    }
}
