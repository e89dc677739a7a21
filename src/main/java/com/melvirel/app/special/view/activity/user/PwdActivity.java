/*
 * Reads the phone and a request type from the launching intent, shows the phone, and sends one
 * password update when the confirm button is tapped. The update runs on an IO thread, and its
 * reply comes back on the main thread. A loading dialog opens before the call, and both outcomes
 * close it. On failure the server's message is shown and the screen stays open for another try. On
 * success the screen closes itself.
 */
package com.melvirel.app.special.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.PwdSuccess;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Change-password page of the view/ screens. SettingActivity opens it with "type" 1 and the
 * signed-in "phone"; the new password is sent with the session token, and on success
 * PwdSuccess(true) is posted so the settings screen signs out.
 */
public class PwdActivity extends BaseActivity {

    private EditText edPwd;
    private EditText edPwdAgain;
    /**
     * Read once in onCreate and sent back as a string in the request body.
     */
    private int type;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd);
        // Falls back to 1 when the intent has no "type" extra.
        type = getIntent().getIntExtra("type", 1);
        // Also read once and reused unchanged in the request body.
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.pwd_title);
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        edPwd = findViewById(R.id.ed_pwd);
        edPwdAgain = findViewById(R.id.ed_pwd_again);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                join();
            }
        });
    }

    /**
     * Checks the fields, then builds the request. Both fields are trimmed before they are checked,
     * so "abc " and " abc" count as the same password, and input made only of spaces counts as
     * empty.
     */
    private void join() {
        String pwd = edPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.pwd_null);
            return;
        }
        // The second field is compared with the already trimmed first value. Any mismatch stops
        // here, before the loading dialog opens.
        if (!pwd.equals(edPwdAgain.getText().toString().trim())) {
            showToast(R.string.pwd_not_same);
            return;
        }
        // All values go in as strings; setBody turns this map into the request body.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", String.valueOf(type));
        map.put("password", pwd);
        // The token is read from stored preferences when the button is tapped, not when the screen
        // opens.
        map.put("token", SpUtils.getToken(mContext));
        // Always the fixed string "5".
        map.put("appType", String.valueOf(5));
        // Opened before subscribing; both callbacks below close it, so it never outlives the
        // request.
        showLoadDialog(R.string.data);
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, because they touch dialogs, toasts and the activity.
        SingleRetrofit.getInstance().getApi().updatePwd(SingleRetrofit.setBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String msg, String extra) {
                        closeLoadDialo();
                        showToast(msg);
                    }

                    @Override
                    protected void Success(String responseBody) {
                        closeLoadDialo();
                        showToast(R.string.pwd_success);
                        // Posted before finish(), so the subscriber gets the event while this
                        // screen is still closing.
                        EventBus.getDefault().post(new PwdSuccess(true));
                        finish();
                    }
                });
    }
}
