/*
 * Centered dialog that cannot be cancelled and shows an image captcha fetched from the server,
 * then collects the typed code. setupViews, run from onCreate, binds the layout, sizes the window
 * and loads the first image. Each load adds a new captchaTime to the request URL. Submit hands the
 * typed text, together with that time, to the CaptchaListener.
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
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.http.ConsUrl;
import com.melvirel.app.special.http.manager.RetrofitUrlManager;

import java.util.Objects;

public class InputImgCodeDialog extends Dialog {
    private Context context;

    private Unbinder unbinder;

    @BindView(R.id.et_input_img_code)
    EditText etInputImgCode;
    @BindView(R.id.iv_input_img_code)
    ImageView ivInputImgCode;

    private CaptchaListener listener;

    /**
     * Time stamp of the most recent image request; it is the value passed to onSubmit, linking the
     * typed code to the image last requested.
     */
    private long captchaTime;

    public InputImgCodeDialog(@NonNull Context context, CaptchaListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_img_code, null);
        setContentView(view);
        // The back button and touches outside the dialog are disabled, so it closes only through
        // cancel or submit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, view);

        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the display width, for example 1080 px gives 972 px; the height
        // wraps the content.
        lp.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.9);
        getWindow().setAttributes(lp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        loadCaptcha();

    }

    public void clearInput() {
        if (etInputImgCode != null) {
            etInputImgCode.setText("");
        }
    }

    public void dismissDialog() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void loadCaptcha() {
        // Does nothing before the layout is bound or after unbind.
        if(ivInputImgCode != null) {
            // The timestamp makes every request fetch a fresh captcha image
            captchaTime = System.currentTimeMillis() + 1;
            String url = RetrofitUrlManager.getInstance().url(ConsUrl.BASE_URL + "login/imgs?time=" + captchaTime);
            // Glide is tied to the application rather than to the dialog, and it shows the error
            // drawable if the image fails to load.
            Glide.with(MyApp.getInstance()).load(url).error(R.drawable.ic_capture_d_load).into(ivInputImgCode);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }


    @OnClick({R.id.iv_input_img_code, R.id.btn_dialog_cancel, R.id.btn_dialog_submit,
            R.id.btn_dialog_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel reports onRefresh and closes with a plain dismiss, which leaves the views
            // bound. The listener must be non-null here and on submit.
            case R.id.btn_dialog_cancel:
                listener.onRefresh();
                dismiss();
                break;
            case R.id.btn_dialog_refresh:
                loadCaptcha();
                break;
            case R.id.btn_dialog_submit:
                // Sends the text exactly as typed, which may be empty, together with the time of
                // the last image load.
                listener.onSubmit(etInputImgCode.getText().toString(), captchaTime);
                dismiss();
                break;
            case R.id.iv_input_img_code:
                loadCaptcha();
                break;
        }
    }


    public interface CaptchaListener {
        void onRefresh();

        void onSubmit(String etInputImgCode, long captchaTime);
    }
}
