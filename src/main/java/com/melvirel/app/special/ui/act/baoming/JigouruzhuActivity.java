/*
 * Drives a sign-up screen: initView loads seven sample images and builds an agreement sentence
 * with two clickable links, each opening an in-app web page. Every click on a bound view arrives
 * at onViewClicked, which dispatches by view ID. A sample image opens a full-screen preview of the
 * same address. The checkbox icon flips the agreed flag, and the sign-up button moves on to
 * JigouRuzhuSignUpActivity only while that flag is true. The template link goes through
 * openInBrowser, which hands the address to an outside app.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.OnlineConsultActivity;

import app.util.ImageLoader;
import app.util.ResourceUtils;

import toast.ToastUtils;

/**
 * 机构入驻 页面
 */
public class JigouruzhuActivity extends BaseActivity {


    /**
     * The seven sample images are displayed by initView and are clickable through onViewClicked;
     * JigouruzhuActivity_ViewBinding assigns these fields and its unbind sets them back to null.
     */
    @BindView(R.id.iv_jigouruzhu_item3_upload1)
    ImageView ivJigouruzhuItem3Upload1;
    @BindView(R.id.iv_jigouruzhu_item3_upload2)
    ImageView ivJigouruzhuItem3Upload2;
    @BindView(R.id.iv_jigouruzhu_item3_upload3)
    ImageView ivJigouruzhuItem3Upload3;
    @BindView(R.id.iv_jigouruzhu_item3_upload4)
    ImageView ivJigouruzhuItem3Upload4;
    @BindView(R.id.iv_jigouruzhu_item3_upload5)
    ImageView ivJigouruzhuItem3Upload5;
    @BindView(R.id.iv_jigouruzhu_item3_upload6)
    ImageView ivJigouruzhuItem3Upload6;
    @BindView(R.id.iv_jigouruzhu_item3_upload7)
    ImageView ivJigouruzhuItem3Upload7;
    /**
     * Checkbox icon; toggleAgreement swaps its image so that it follows the agreed flag.
     */
    @BindView(R.id.iv_jigouruzhu_agreen)
    ImageView ivJigouruzhuAgreen;
    /**
     * Shows the agreement sentence built in initView; its clicks come from spans, not from a view
     * listener.
     */
    @BindView(R.id.tv_jigouruzhu_agreen)
    TextView tvJigouruzhuAgreen;

    //是否同意服务协议
    private boolean agreed = false;//用于标记是否同意服务协议

    /**
     * Only the checkbox click calls this. The flag and the icon change together, so the icon shows
     * the value the sign-up button will check. The flag starts false for each new instance of the
     * activity.
     */
    private void toggleAgreement() {
        agreed = !agreed;
        if (agreed) {
            ivJigouruzhuAgreen.setImageResource(R.mipmap.icon_privacy_select); // 选中图标
        } else {
            ivJigouruzhuAgreen.setImageResource(R.mipmap.icon_privacy_unselect); // 默认图标
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigouruzhu;
    }

    @Override
    protected void initView() {
        // onViewClicked repeats the same seven addresses for the preview, so change both places
        // together or the preview will not match its thumbnail.
        ImageLoader.loadImage(this, "https://static.example/jigou_ruzhu_exam01.jpg", ivJigouruzhuItem3Upload1);
        ImageLoader.loadImage(this, "https://static.example/jigou_ruzhu_exam02.jpg", ivJigouruzhuItem3Upload2);
        ImageLoader.loadImage(this, "https://static.example/jigou_ruzhu_exam03.jpg", ivJigouruzhuItem3Upload3);
        ImageLoader.loadImage(this, "https://static.example/jigou_ruzhu_exam04.jpg", ivJigouruzhuItem3Upload4);
        ImageLoader.loadImage(this, "https://static.example/jigou_ruzhu_exam05.jpg", ivJigouruzhuItem3Upload5);
        ImageLoader.loadImage(this, "https://static.example/jigou_ruzhu_exam06.jpg", ivJigouruzhuItem3Upload6);
        ImageLoader.loadImage(this, "https://static.example/jigou_ruzhu_exam07.jpg", ivJigouruzhuItem3Upload7);


        // The span offsets below rely on this order: prefix, then the agreement link text, with
        // the privacy link text last.
        String fullText = ResourceUtils.getString(R.string.agreement_read_prefix) +
                ResourceUtils.getString(R.string.user_agreement_link) +
                ResourceUtils.getString(R.string.privacy_link);

        String agreementText = ResourceUtils.getString(R.string.user_agreement_link);

        // Example: with a prefix of 7 characters, agreement text of 6 and privacy text of 6,
        // agreementStart is 7 and its span covers 7..13, while privacyStart is 13 and its span
        // covers 13..19.
        int agreementStart = fullText.lastIndexOf(ResourceUtils.getString(R.string.user_agreement_link));
        int privacyStart = fullText.lastIndexOf(ResourceUtils.getString(R.string.privacy_link));


        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        builder.setSpan(new ClickableSpan() {
            // Overriding without calling super skips ClickableSpan's default styling, so the link
            // colour is not applied either; the text keeps the TextView's own paint.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 不显示下划线
            }
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://static.example/service_terms.html");
                bundle.putString("title", getString(R.string.user_agreement_title));
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
            }
        }, agreementStart, agreementStart + agreementText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This span ends at fullText.length() rather than at privacyStart plus its length. The two
        // are equal only because the privacy text is the last piece appended.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // 不显示下划线
            }
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://cdn.example/jigou_privacy.html");
                bundle.putString("title", getString(R.string.jigou_privacy_title));
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
            }
        }, privacyStart, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvJigouruzhuAgreen.setText(builder);
        // Without LinkMovementMethod the TextView does not route touches to its ClickableSpans, so
        // neither link would respond.
        tvJigouruzhuAgreen.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * One handler serves twelve IDs. A new clickable view needs its ID here, a case below, and a
     * listener in JigouruzhuActivity_ViewBinding.
     */
    @OnClick({R.id.iv_jigouruzhu_item3_upload1, R.id.iv_jigouruzhu_item3_upload2, R.id.iv_jigouruzhu_item3_upload3, R.id.iv_jigouruzhu_item3_upload4, R.id.iv_jigouruzhu_item3_upload5,
            R.id.iv_jigouruzhu_item3_upload6, R.id.iv_jigouruzhu_item3_upload7, R.id.iv_jigouruzhu_agreen,
            R.id.tv_jigouruzhu_consult, R.id.ll_back, R.id.tv_jigouruzhu_download_template, R.id.btn_jigouruzhu_signup})
    public void onViewClicked(View view) {//机构入驻
        // Created on every click, but only the consult case fills and uses it.
        Bundle bundle = new Bundle();

        // Also built on every click; only the seven image cases use it.
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);

        switch (view.getId()) {

            case R.id.iv_jigouruzhu_item3_upload1:
                // bigPic is declared in this case but is in scope for the whole switch block, so
                // the later cases only assign it. Removing or moving this declaration would break
                // those cases.
                String bigPic = "https://static.example/jigou_ruzhu_exam01.jpg";
                photoPreviewIntentBuilder.previewPhoto(bigPic);
                startActivity(photoPreviewIntentBuilder.build());
                break;

            case R.id.iv_jigouruzhu_item3_upload2:
                bigPic = "https://static.example/jigou_ruzhu_exam02.jpg";
                photoPreviewIntentBuilder.previewPhoto(bigPic);
                startActivity(photoPreviewIntentBuilder.build());
                break;
            case R.id.iv_jigouruzhu_item3_upload3:
                bigPic = "https://static.example/jigou_ruzhu_exam03.jpg";
                photoPreviewIntentBuilder.previewPhoto(bigPic);
                startActivity(photoPreviewIntentBuilder.build());
                break;

            case R.id.iv_jigouruzhu_item3_upload4:
                bigPic = "https://static.example/jigou_ruzhu_exam04.jpg";
                photoPreviewIntentBuilder.previewPhoto(bigPic);
                startActivity(photoPreviewIntentBuilder.build());
                break;

            case R.id.iv_jigouruzhu_item3_upload5:
                bigPic = "https://static.example/jigou_ruzhu_exam05.jpg";
                photoPreviewIntentBuilder.previewPhoto(bigPic);
                startActivity(photoPreviewIntentBuilder.build());
                break;

            case R.id.iv_jigouruzhu_item3_upload6:
                bigPic = "https://static.example/jigou_ruzhu_exam06.jpg";
                photoPreviewIntentBuilder.previewPhoto(bigPic);
                startActivity(photoPreviewIntentBuilder.build());
                break;

            case R.id.iv_jigouruzhu_item3_upload7:
                bigPic = "https://static.example/jigou_ruzhu_exam07.jpg";
                photoPreviewIntentBuilder.previewPhoto(bigPic);
                startActivity(photoPreviewIntentBuilder.build());
                break;

            case R.id.iv_jigouruzhu_agreen:
                toggleAgreement();
                break;

            case R.id.tv_jigouruzhu_consult:
                // Passes the value 3 under this key to OnlineConsultActivity.
                bundle.putInt("typeGerenTuantiBaoming", 3);
                startActivityWithBundle(OnlineConsultActivity.class, bundle);
                break;

            case R.id.tv_jigouruzhu_download_template:
                // Unlike the agreement links, the template opens outside the app through
                // openInBrowser.
                openInBrowser(JigouruzhuActivity.this, "https://static.example/%E7%AE%A1%E7%90%86%E5%91%98%E6%8E%88%E6%9D%83%E8%AF%81%E6%98%8E%E6%A8%A1%E6%9D%BF.doc");
                break;

            case R.id.btn_jigouruzhu_signup:
                // The only gate on sign-up: without agreement the user stays here and sees a
                // toast.
                if (agreed) {
                    startActivity(JigouRuzhuSignUpActivity.class);
                } else {
                    ToastUtils.show(getString(R.string.agree_ruzhu_agreement_first));
                }
                break;

            case R.id.ll_back:
                onBackPressed();
                break;
        }


    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        // Base setup runs first, then the status bar is made transparent.
        setStatusBarTransparent();
    }

    /**
     * Builds a VIEW intent for the given address and lets the user pick an app to open it; if no
     * app can open it, a short toast is shown instead.
     */
    public void openInBrowser(Context context , String url){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        //设置意图的数据，参数是传入的url，也就是要跳转的网页
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // resolveActivity returns null when no installed activity handles the intent. Checking
        // first avoids the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            //知道有能处理的 Activity,则跳转
            intent.resolveActivity(context.getPackageManager());
            // The chooser asks the user to pick an app each time instead of using a default.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            //没有找到可以启动的应用
            Toast.makeText(context.getApplicationContext(),"请下载浏览器",Toast.LENGTH_SHORT).show();
        }

    }
}
