/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature and id. initView asks
 * for a Qiniu upload token in the background, fills userInfo from the cached "user_info" JSON in
 * KvStore, then reloads it from the server, which rewrites that cache on success. Nickname and
 * signature are edited in EditUserInfoActivity and come back under result code 1 or 2. A new
 * avatar is picked from the gallery under request code 161, uploaded to Qiniu with the stored
 * token, and its URL saved. Every change goes through updateUserInfo, which redraws the screen and
 * posts all four profile fields to the server.
 */
package com.melvirel.app.special.ui.act.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.QiNiuTokenBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.view.dialog.CustomDialog;
import com.qiniu.android.http.ResponseInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import upload.QiniuUploader;

import app.util.FilePathUtils;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.Md5Util;
import app.util.PermissionUtil;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import toast.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class MeGerenInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.me_geren_info_header_iv)
    CircleImageView ivMeGerenInfoHeader;
    @BindView(R.id.me_geren_info_nick_name_tv)
    TextView tvMeGerenInfoNickName;
    @BindView(R.id.me_geren_info_remark_tv)
    TextView tvMeGerenInfoRemark;
    @BindView(R.id.geren_id)
    TextView id;
    /**
     * Created on the first tap that finds storage permission missing, then reused; onDestroy
     * dismisses it.
     */
    private CustomDialog dialog;
    /**
     * Starts from the KvStore cache and is replaced by the server copy. Edits are written into it
     * before being sent, so the screen shows them even if the update request fails.
     */
    private OneKeyLoginBean.UserBean userInfo;
    /**
     * Null until fetchQiniuToken succeeds; uploadAvatar passes whatever it holds at that moment.
     */
    private String uploadToken;

    /**
     * With storage permission already granted, the gallery opens at once. Otherwise an explanation
     * dialog is shown, and only its confirm button asks for the permissions, with request code 1.
     */
    private void checkPermissionThenPickImage() {
        final String[] needPerms = PermissionUtil.getStoragePermissions();
        if (EasyPermissions.hasPermissions(this, needPerms)) {
            pickImage();
            return;
        }
        if (dialog == null) {
            dialog = new CustomDialog(
                    this,
                    ResourceUtils.getString(R.string.permission_desc_storage),
                    "",
                    false,
                    ResourceUtils.getString(R.string.permission_go_setting),
                    new CustomDialog.CustomCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            EasyPermissions.requestPermissions(MeGerenInfoActivity.this, getResources().getString(R.string.permission_get_video_setting), 1, needPerms);
                        }
                    }
            );
        }
        // Keeps a repeated tap from re-showing a dialog that is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Glide shows the no_header image while loading and when loading fails.
     */
    private void showUserInfo() {
        Glide.with(this).load(userInfo.getUserImg()).centerCrop().placeholder(R.mipmap.no_header).error(R.mipmap.no_header).into(ivMeGerenInfoHeader);
        tvMeGerenInfoNickName.setText(userInfo.getName());
        tvMeGerenInfoRemark.setText(userInfo.getSignature());
    }

    @Override
    public void onActivityResultReceived(Intent data, int resultCode) {
        super.onActivityResultReceived(data, resultCode);
        if (data != null) {
            String dataStr = data.getStringExtra("data");
            // Result code 1 carries a nickname and 2 a signature, matching the type
            // EditUserInfoActivity returns as its code; other codes change nothing.
            // updateUserInfo's callbacks dismiss the loading indicator started here.
            if (resultCode == 1) {
                userInfo.setName(dataStr);
                showCancelableLoading(ResourceUtils.getString(R.string.loading));
                updateUserInfo();
            } else if (resultCode == 2) {
                userInfo.setSignature(dataStr);
                showCancelableLoading(ResourceUtils.getString(R.string.loading));
                updateUserInfo();
            }
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // onActivityResult matches request code 161 to take the picked image.
        startActivityForResult(intent, 161);
    }

    /**
     * Sends an empty parameter map. With data present, it replaces userInfo, caches it as JSON
     * under "user_info" and sets "is_login". In every case the screen is then drawn from whatever
     * userInfo holds, so a failed request still shows the cached profile.
     */
    private void loadUserInfo() {
        showCancelableLoading(ResourceUtils.getString(R.string.loading));
        HashMap<String, Object> map = new HashMap<>();
        NetWorkManager.getInstance().getOneApiService().requestGetUserInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<OneKeyLoginBean.UserBean>>() {
                    @Override
                    public void onNext(BaseBean<OneKeyLoginBean.UserBean> bean) {
                        super.onNext(bean);
                        dismissLoading();
                        if (bean.getData() != null) {
                            userInfo = bean.getData();
                            KvStore.putString(GsonUtils.toJson(bean.getData()), "user_info");
                            KvStore.putBoolean(true, "is_login");
                            // The id is filled only from a server response; the copy button copies
                            // whatever text this view holds.
                            id.setText(userInfo.getId() + "");
                        }
                        showUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showUserInfo();
                    }
                });
    }

    /**
     * Redraws first so new values show at once, then sends all four fields (avatar, name, sex,
     * signature), not just the changed one. The response is not inspected; both callbacks only
     * dismiss the loading indicator.
     */
    private void updateUserInfo() {
        showUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("userImg", userInfo.getUserImg());
        map.put("name", userInfo.getName());
        map.put("sex", userInfo.getSex());
        map.put("signature", userInfo.getSignature());
        NetWorkManager.getInstance().getOneApiService().requestUpdateUserInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                });
    }

    /**
     * The object key is "picHead/" plus the MD5 hex of the current time to the millisecond, with a
     * fixed .jpg extension whatever the picked format. On success the returned URL becomes userImg
     * and updateUserInfo saves it. On failure the loading indicator is dismissed and a retry toast
     * is shown.
     */
    private void uploadAvatar(String path) {
        String ext = "jpg";
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date());
        String fileNameNew = String.format("%s/%s.%s", "picHead", Md5Util.md5Hex(time), ext);
        new QiniuUploader().upload(path, fileNameNew, uploadToken, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String fileUrl) {
                userInfo.setUserImg(fileUrl);
                // 更新头像
                updateUserInfo();
            }

            @Override
            public void onError(ResponseInfo info) {
                dismissLoading();
                ToastUtils.show(ResourceUtils.getString(R.string.upload_failed_retry));
            }
        });
    }

    /**
     * Puts the given text on the system clipboard as plain text; this screen passes the user id.
     */
    public void copyToClipboard(String orderNumber, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", orderNumber);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_gerenxinxi;
    }

    @Override
    protected void initView() {
        fetchQiniuToken();
        tvTitle.setText(ResourceUtils.getString(R.string.personal_info));
        // The cached profile is read before the network load so showUserInfo has values to draw if
        // loadUserInfo fails.
        userInfo = GsonUtils.fromJson(KvStore.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        loadUserInfo();
    }
    /**
     * Requested on every opening of the screen; a failure only shows a toast and leaves
     * uploadToken unchanged.
     */
    public void fetchQiniuToken() {
        NetWorkManager.getInstance().getOneApiService().requestQiNiuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<QiNiuTokenBean>>() {
                    @Override
                    public void onNext(BaseBean<QiNiuTokenBean> bean) {
                        super.onNext(bean);

                        if (bean.getData() != null) {
                            uploadToken = bean.getData().getToken();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ResourceUtils.getString(R.string.req_token_failed));

                    }
                });
    }
    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    /**
     * Handles only a gallery pick (161) that returned data. The picked URI is turned into a file
     * path and uploaded, and the upload or update callbacks dismiss the loading indicator shown
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 161 && data != null) {
            showCancelableLoading(ResourceUtils.getString(R.string.loading));
            Uri uri = data.getData();
            final String path = FilePathUtils.getPath(this, uri);
            uploadAvatar(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if a tap ever found the permission missing.
        if (dialog != null) {
            dialog.dismissAndUnbind();
        }
    }

    @OnClick({R.id.ll_back, R.id.rl_me_gerenxinxi_header, R.id.r_btn, R.id.ll_userName, R.id.ll_remark})
    public void onViewClicked(View view) {
        // One bundle serves both edit launches; its "type" key tells EditUserInfoActivity which
        // field to edit and comes back as the result code.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.rl_me_gerenxinxi_header:
                checkPermissionThenPickImage();
                break;
            case R.id.ll_userName:
                bundle.putInt("type", 1);
                bundle.putString("data", userInfo.getName());
                startActivityForResultWithBundle(EditUserInfoActivity.class, bundle);
                break;
            case R.id.ll_remark:
                bundle.putInt("type", 2);
                bundle.putString("data", userInfo.getSignature());
                startActivityForResultWithBundle(EditUserInfoActivity.class, bundle);
                break;
            case R.id.r_btn:
                String text = id.getText().toString();
                // An empty id text copies nothing and shows no toast.
                if (!text.isEmpty()) {
                    copyToClipboard(text, this);
                    ToastUtils.show("复制成功");
                }
                break;
        }
    }
}
