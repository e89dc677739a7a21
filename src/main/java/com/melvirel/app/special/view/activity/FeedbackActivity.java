/*
 * Sends free-text feedback with the logged-in user's phone and level, then closes on success. A
 * tap on ok runs join, which checks for text and a login before building the request map. The
 * request runs on an IO thread and its result comes back on the main thread. A loading dialog
 * covers the call until either callback closes it.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_feed_back)
    EditText edFeedBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.feed_back_title));

    }

    @OnClick({R.id.rl_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_ok:
                join();
                break;
        }
    }

    private void join() {
        // Trimmed first, so input of only whitespace counts as empty and is rejected.
        String s = edFeedBack.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            showToast(R.string.feed_back_null);
            return;
        }
        // The text is checked before the login, so an empty box shows its own message even when
        // logged out.
        if (!SpUtils.getLogin(mContext)) {
            showToast(R.string.login_feek_null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Needs a stored user, which the login check above is meant to ensure.
        map.put("userPhone", SpUtils.getUser(mContext).getPhone());
        map.put("content", s);
        map.put("level", String.valueOf(SpUtils.getLevel(mContext)));
        map.put("appType", String.valueOf(5));
        showLoadDialog(R.string.data);
        // SingleRetrofit.setBody turns the string map into the request body sent by getFeedBack.
        SingleRetrofit.getInstance().getApi().getFeedBack(SingleRetrofit.setBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String msg, String extra) {
                        // On failure only the dialog closes; the screen and the typed text stay so
                        // the user can send again.
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String responseBody) {
                        closeLoadDialo();
                        // The message from the server's response is shown before the screen
                        // closes.
                        showToast(JsonUtils.getMessage(responseBody));
                        finish();
                    }
                });
    }
}
