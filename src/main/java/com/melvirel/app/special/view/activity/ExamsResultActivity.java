/*
 * Shows the result of a finished exam from intent extras: the score text and a pair of images
 * chosen by the pass state. Users who are not VIP also see a banner with the level name that leads
 * to login or payment. The other buttons open the transcript, another exam prompt or the error
 * list, and each closes this screen. Without extras only the banner part is set up.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.ui.act.LoginHomeActivity;

import java.text.DecimalFormat;

public class ExamsResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_con)
    ImageView ivCon;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.rl_desc1)
    RelativeLayout rlDesc1;
    private double scort;
    private int isPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exams_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // VIP users never see the banner; everyone else does, whether logged in or not.
        if (SpUtils.getVip(mContext))
            rlDesc1.setVisibility(View.GONE);
        else
            rlDesc1.setVisibility(View.VISIBLE);

        tvDesc1.setText(SpUtils.getLevelName(mContext));

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // getDouble and getInt fall back to 0 when a key is missing, which shows the failed
            // images below.
            scort = extras.getDouble("scort");
            isPass = extras.getInt("isPass");
            // One decimal is kept and a trailing ".0" is dropped: 85.0 formats as "85.0", contains
            // ".0", and shows 85; 85.5 shows "85.5" as formatted.
            DecimalFormat df = new DecimalFormat("#.0");
            String format = df.format(scort);
            if (format.contains(".0")){
                // intValue truncates, which matches the formatted text here because that text
                // ended in ".0".
                Double aDouble = new Double(scort);
                int i = aDouble.intValue();
                tvNum.setText(getString(R.string.exam_num,String.valueOf(i)));
            }else {
                tvNum.setText(getString(R.string.exam_num, format));
            }
            // 1 and -1 share the passed ring but use different description images; any other
            // value, including a missing 0, shows the failed pair.
            if (isPass == 1) {
                ivCon.setImageResource(R.mipmap.icon_yes_quan);
                ivType.setImageResource(R.mipmap.icon_yes_desc);
            }else if (isPass == -1){
                ivCon.setImageResource(R.mipmap.icon_yes_quan);
                ivType.setImageResource(R.mipmap.icon_yes_df_desc);
            }else {
                ivCon.setImageResource(R.mipmap.icon_on_quan);
                ivType.setImageResource(R.mipmap.icon_on_desc);
            }
        }
    }

    /**
     * Transcript, retry and error list finish this screen after launching; the banner does not, so
     * the result is still here after login or payment.
     */
    @OnClick({R.id.rl_back,R.id.tv_transcript, R.id.tv_again, R.id.tv_error, R.id.rl_desc1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_transcript:
                goToActivity(TranscriptActivity.class);
                finish();
                break;

            case R.id.tv_again:
                goToActivity(ExamPromptActivity.class);
                finish();
                break;
            case R.id.tv_error:
                goToActivity(ErrorListActivity.class);
                finish();
                break;
                case R.id.rl_desc1:
                    // Not-logged-in users go to login first; logged-in users go straight to
                    // PayActivity.
                    if (!SpUtils.getLogin(mContext)) {
                        goToActivity(LoginHomeActivity.class);
                    } else {
                        goToActivity(PayActivity.class);
                    }
                break;
        }

    }
}
