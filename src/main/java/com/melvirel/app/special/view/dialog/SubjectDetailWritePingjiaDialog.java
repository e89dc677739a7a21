/*
 * Bottom-anchored dialog for writing a review: a text box plus a RatingBars star widget. The
 * rating is tracked in a field as it changes, and the two buttons hand results to a
 * WritePingjiaListener supplied at construction. Cancel also closes the dialog, while submit
 * leaves closing to the listener, which can use clearContent and dismissDialog.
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
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.RatingBars;

import java.util.Objects;

public class SubjectDetailWritePingjiaDialog extends Dialog {

    @BindView(R.id.et_write_pingjia_content)
    EditText etWritePingjiaContent;
    @BindView(R.id.rate_bar_write_pingjia)
    RatingBars rateBarWritePingjia;
    private Unbinder unbinder;

    private Context context;
    private WritePingjiaListener listener;

    /**
     * Last rating reported by the star bar, stored as an int; it stays 5 until the user changes
     * it.
     */
    private int rating = 5;

    public SubjectDetailWritePingjiaDialog(@NonNull Context context,WritePingjiaListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_subject_detail_write_pingjia, null);
        setContentView(view);
        // Back and outside touches close this dialog without notifying the listener; only the
        // cancel button calls onCancel.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        unbinder = ButterKnife.bind(this, view);

        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow())
                .getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);

        // The cast drops any fraction, so 3.5 becomes 3.
        rateBarWritePingjia.setOnRatingChangeListener(rating -> {
            this.rating = (int) rating;
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void clearContent() {
        etWritePingjiaContent.setText("");
    }

    /**
     * Dismisses and clears the bindings, after which the bound views are null; a second call
     * throws IllegalStateException from unbind.
     */
    public void dismissDialog() {
        dismiss();
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case R.id.tv_submit: {
                if (listener != null) {
                    // Submit reports the text and the current rating but keeps the dialog open.
                    listener.onSubmit(etWritePingjiaContent.getText().toString(),rating);
                }
                break;
            }
        }
    }

    public interface WritePingjiaListener {
        void onCancel();
        void onSubmit(String content,int rating);
    }
}
