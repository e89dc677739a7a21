/*
 * Collects a correction or feedback report, made of a text box and up to three photos, and sends
 * it to the server. On submit, the chosen photos are compressed with Luban. Each compressed file
 * is then uploaded with a Qiniu token fetched when the screen starts, and the returned URLs are
 * joined into one request with the text, the stored subject level and the user's phone. Each stage
 * counts its finished items and calls the next stage only when all are done, so work passes from
 * compressImages to uploadImages to submitFeedback through callbacks. Picking photos needs storage
 * permission through EasyPermissions. Picker and preview results return through onActivityResult
 * with request codes 1 and 2.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.QiNiuTokenBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.view.dialog.CustomDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.StringUtils;

import upload.CompressCallback;
import upload.QiniuUploader;
import upload.UploadCallback;

import app.util.DebugLog;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.Md5Util;
import app.util.PermissionUtil;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import toast.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the photo grid's delegate, so add, delete, tap and reorder on a grid item reach this
 * activity. It also implements the permission callbacks, so a grant reopens the picker.
 */
public class JigouInfoJiucuoActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.photo_info_jiucuo)
    BGASortableNinePhotoLayout photoInfoJiucuo;
    @BindView(R.id.et_info_jiucuo_input)
    EditText etInfoJiucuoInput;
    @BindView(R.id.tv_info_jiucuo_input_number)
    TextView tvInfoJiucuoInputNumber;
    @BindView(R.id.btn_info_jiucuo)
    TextView btnInfoJiucuo;

    /**
     * Permission prompt shown when a photo is added without storage access; it is built on first
     * need, reused afterwards and released in onDestroy.
     */
    private CustomDialog dialog;

    /**
     * Upload token, set only when fetchQiniuToken succeeds; uploadImages passes it to every
     * upload, so uploads rely on that request having finished first.
     */
    private String qiniuToken;

    /**
     * Read from the "typeFeedback" extra, -1 if absent. A value of 1 picks the correction title, 3
     * makes the request also carry titleId, and the value is always sent as the request's type.
     */
    private int feedbackType;
    /**
     * Read from the "titleId" extra with -1 as the default; it is sent only when feedbackType is
     * 3.
     */
    private long titleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_jiucuo;
    }

    @Override
    protected void initView() {
        // Starts the token request at once; its result arrives asynchronously in qiniuToken, which
        // uploads read later.
        fetchQiniuToken();
        feedbackType = getIntent().getIntExtra("typeFeedback", -1);
        titleId = getIntent().getLongExtra("titleId", -1);
        if (feedbackType == 1) {
            tvTitle.setText(ResourceUtils.getString(R.string.info_correction_title));
        } else {
            tvTitle.setText(ResourceUtils.getString(R.string.feedback_title));
        }
        photoInfoJiucuo.setDelegate(this);
        // Caps the grid at three photos; openPhotoPicker subtracts the current count from this
        // cap.
        photoInfoJiucuo.setMaxItemCount(3);

        etInfoJiucuoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 150, so 12 characters gives "12/150", then
                // re-checks whether submit may be enabled.
                tvInfoJiucuoInputNumber.setText(etInfoJiucuoInput.getText().toString().length() + "/150");
                updateSubmitButton();
            }
        });
    }

    // 更新提交按钮状态
    private void updateSubmitButton() {
        String content = etInfoJiucuoInput.getText().toString();
        int imageCount = photoInfoJiucuo.getData().size();
        if (imageCount>0) {
            btnInfoJiucuo.setEnabled(true);
            btnInfoJiucuo.setBackgroundColor(ResourceUtils.getColor(R.color.color1C8AFF));
        } else {
            if (TextUtils.isEmpty(content)) {
                btnInfoJiucuo.setEnabled(false);
                btnInfoJiucuo.setBackgroundColor(ResourceUtils.getColor(R.color.colorD9D9D9));
            } else {
                btnInfoJiucuo.setEnabled(true);
                btnInfoJiucuo.setBackgroundColor(ResourceUtils.getColor(R.color.color1C8AFF));
            }
        }
    }

    /**
     * Compresses each path with its own asynchronous Luban job. A shared list gathers results in
     * the order the jobs report success, and the callback runs once its size equals the number of
     * paths. A failure dismisses the loading indicator and shows a failure toast instead of
     * calling back.
     */
    private void compressImages(List<String> paths, CompressCallback callback) {
        List<File> compressList = new ArrayList<>();
        compressList.clear();
        for (int i=0;i<paths.size();i++) {
            DebugLog.logDebug("yyyyyyyyyyy", "before::" + paths.get(i));
            Luban.with(this).load(paths.get(i)).filter(path -> {
                // Empty paths and GIFs, with the extension compared in lower case, are excluded
                // from compression by this filter.
                if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
                    return false;
                }
                return true;
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onSuccess(File file) {
                    DebugLog.logDebug("yyyyyyyyyyy", "compressImage::" + file.getPath());
                    compressList.add(file);
                    if (paths.size() == compressList.size()) {
                        callback.onCompressed(compressList);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    ToastUtils.showToast(ResourceUtils.getString(R.string.submit_failed));
                }

                @Override
                public void onStart() {

                }
            }).launch();
        }
    }

    /**
     * Opens the multi-select picker when storage permission is held, and otherwise asks for it; a
     * grant comes back through onPermissionsGranted, which calls this method again.
     */
    private void openPhotoPicker() {
        String[] permissions = PermissionUtil.getStoragePermissions();
        if (EasyPermissions.hasPermissions(this, permissions)) {
            File takePhotoDir;
            // From Android 11 on, camera shots go to an uploadImg folder in the app's own pictures
            // directory; before that, to an uploadImg folder at the root of external storage.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                takePhotoDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "uploadImg");
            } else {
                takePhotoDir = new File(Environment.getExternalStorageDirectory(), "uploadImg");
            }
            // Limits the new pick to the free slots: with one photo already in a grid of three, up
            // to two more can be chosen. Request code 1 sends the result to the append branch of
            // onActivityResult.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(photoInfoJiucuo.getMaxItemCount() - photoInfoJiucuo.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, 1);
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.storage_permission_rationale), 111, permissions);

        }
    }

    /**
     * Uploads each compressed file as picDynamic/<md5 of timestamp plus index>.jpg with the stored
     * token and collects the returned URLs in completion order. The callback fires once every file
     * has a URL; a failed upload dismisses loading and shows a failure toast.
     */
    private void uploadImages(List<File> compressList, UploadCallback callback) {
        QiniuUploader uploader = new QiniuUploader();
        List<String> urlList = new ArrayList<>();
        urlList.clear();
        for (int i = 0; i < compressList.size(); i++) {
            String path = compressList.get(i).getAbsolutePath();
            // the index keeps names unique when several files are named within the same millisecond
            String rawFileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date()) + i;
            String fileName = Md5Util.md5Hex(rawFileName);
            String filePath = String.format("%s/%s.jpg", "picDynamic", fileName);
            uploader.upload(path, filePath, qiniuToken, new QiniuUploader.UploadListener() {
                @Override
                public void onSuccess(String imgUrl) {
                    DebugLog.logDebug("yyyyyyyyyyy", "after::" + imgUrl);
                    DebugLog.logDebug("postPhoto", imgUrl);
                    urlList.add(imgUrl);
                    if (compressList.size() == urlList.size()) {
                        callback.onUploaded(urlList);
                    }
                }

                @Override
                public void onError(ResponseInfo responseInfo) {
                    dismissLoading();
                    ToastUtils.showToast(ResourceUtils.getString(R.string.submit_failed));
                }
            });
        }
    }

    /**
     * Builds the feedback request and posts it; the URL list is joined with '#', so ["a","b","c"]
     * becomes "a#b#c", and a null or empty list gives an empty string.
     */
    private void submitFeedback(ArrayList<String> urlList) {
        // The stored subject data must parse to a bean here, because its level is read
        // unconditionally for the request.
        String subjectJson = KvStore.getString("select_subjcet_data", "");
        SelectSubjectBean selectSubjectBean = GsonUtils.fromJson(subjectJson,
                SelectSubjectBean.class);
        Map<String, Object> reqParam = new HashMap<>();
        reqParam.put("appType", 5);
        reqParam.put("content", etInfoJiucuoInput.getText().toString());
        StringBuilder builder = new StringBuilder();
        if (urlList != null) {
            for (int i = 0; i < urlList.size(); i++) {
                builder.append(urlList.get(i));
                if (i < urlList.size() - 1) {
                    builder.append("#");
                }
            }
        }
        reqParam.put("imgs", builder.toString());
        reqParam.put("level", selectSubjectBean.getLevel());
        reqParam.put("type", feedbackType);
        // Only type 3 reports carry titleId.
        if (feedbackType == 3) {
            reqParam.put("titleId", titleId);
        }
        String userInfo = KvStore.getString("user_info", "");
        OneKeyLoginBean.UserBean userBean = GsonUtils.fromJson(userInfo,
                OneKeyLoginBean.UserBean.class);
        // The phone number is added only when the stored user info parses; otherwise the request
        // is sent without it.
        if (userBean != null) {
            reqParam.put("userPhone", userBean.getPhone());
        }
        NetWorkManager.getInstance().getOneApiService()
                .requestPublicInsertFeedback(reqParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {


                    // On success, the server's info text is shown and the screen closes.
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        ToastUtils.showToast(baseBean.getInfo());
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Requests an upload token and keeps it in qiniuToken; a failure shows a toast and leaves the
     * token unset.
     */
    public void fetchQiniuToken() {
        NetWorkManager.getInstance().getOneApiService()
                .requestQiNiuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<QiNiuTokenBean>>() {


                    @Override
                    public void onNext(BaseBean<QiNiuTokenBean> qiNiuTokenBeanBaseBean) {
                        super.onNext(qiNiuTokenBeanBaseBean);
                        qiniuToken = qiNiuTokenBeanBaseBean.getData().getToken();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ResourceUtils.getString(R.string.upload_token_failed));
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        openPhotoPicker();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.showToast(ResourceUtils.getString(R.string.storage_permission_denied));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the picker and appends the chosen photos; code 2 comes from the
        // preview and replaces the whole list with the photos still selected there.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            photoInfoJiucuo.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            updateSubmitButton(); // 图片变化时更新按钮状态
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            photoInfoJiucuo.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            updateSubmitButton(); // 图片变化时更新按钮状态
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        String[] permissions = PermissionUtil.getStoragePermissions();
        if (EasyPermissions.hasPermissions(this, permissions)) {
            openPhotoPicker();
            return;
        }
        if (dialog == null) {
            dialog = new CustomDialog(this, ResourceUtils.getString(R.string.storage_permission_pick_photo),
                    "", false,
                    ResourceUtils.getString(R.string.go_authorize),
                    new CustomDialog.CustomCallback() {
                        @Override
                        public void onConfirm() {
                            EasyPermissions.requestPermissions(JigouInfoJiucuoActivity.this,
                                    getResources().getString(R.string.storage_permission_rationale),
                                    1, permissions);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        photoInfoJiucuo.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(arrayList)
                .selectedPhotos(arrayList)
                .maxChooseCount(photoInfoJiucuo.getMaxItemCount())
                .currentPosition(i)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, 2);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismissAndUnbind();
        }
    }

    @OnClick({R.id.btn_info_jiucuo, R.id.back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_info_jiucuo: {
                if (!isLoggedIn()) {
                    startActivity(LoginHomeActivity.class);
                    return;
                }
                String content = etInfoJiucuoInput.getText().toString();
                if (StringUtils.isNullOrEmpty(content)) {
                    ToastUtils.showToast("问题描述文字不能少于7字");
                    return;
                }
                if (content.length() < 7) {
                    ToastUtils.showToast("问题描述文字不能少于7字");
                    return;
                }
                // The loading indicator stays up through all three stages and is dismissed by
                // whichever stage ends the flow.
                if (photoInfoJiucuo.getData().size() > 0) {
                    showCancelableLoading(ResourceUtils.getString(R.string.please_wait));
                    compressImages(photoInfoJiucuo.getData(), compressList -> {
                        uploadImages(compressList, urlList -> {
                            ArrayList<String> urlList2 = new ArrayList<>();
                            for (int i=0;i<urlList.size();i++) {
                                urlList2.add(urlList.get(i));
                            }
                            submitFeedback(urlList2);
                        });
                    });
                } else {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showToast(ResourceUtils.getString(R.string.feedback_content_empty));
                        return;
                    }
                    showCancelableLoading(ResourceUtils.getString(R.string.please_wait));
                    submitFeedback(null);
                }

                break;
            }
            case R.id.back: {
                onBackPressed();
                break;
            }
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
