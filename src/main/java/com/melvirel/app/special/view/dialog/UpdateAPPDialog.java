/*
 * Shows a non-cancelable app-update dialog. The constructor only stores the version text, the
 * description and the update type. The first show runs onCreate and then initView, which inflates
 * and binds the layout. initView then switches between the optional and forced button sets, fills
 * in the text, and sizes the window. Its buttons open the store page for this app's package.
 */
package com.melvirel.app.special.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvirel.app.special.R;

import app.util.AppUtils;

import java.util.Objects;

import toast.ToastUtils;

public class UpdateAPPDialog extends Dialog {
    /**
     * Used to inflate the layout, read resources and the package name, and start the store
     * activity.
     */
    private Context context;
    private String versionCode;
    private String desc;

    @BindView(R.id.text_left)
    TextView textLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_versionCode)
    TextView mTvVersionCode;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_must_update)
    TextView tvMustUpdate;
    @BindView(R.id.ll_kexuan_update)
    LinearLayout llKexuanUpdate;
    @BindView(R.id.view_line)
    View viewLine;
    //可选更新还是强制更新 1可选更新 2强制更新
    private int updateType;
    private Unbinder unbinder;

    /**
     * Nothing touches views here, because they exist only after onCreate has run.
     */
    public UpdateAPPDialog(@NonNull Context context, String versionCode, String desc, int updateType) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.versionCode = versionCode;
        this.desc = desc;
        this.updateType = updateType;
    }


    @SuppressLint("SetTextI18n")
    private void initView() {
        // The layout is inflated with a null root, so any size on the root in XML is not applied;
        // the window size is set at the end of this method instead.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null);
        setContentView(dialogView);
        // The back key and outside taps cannot close the dialog, so only the buttons can dismiss
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding must follow setContentView, or the lookups in the binding class fail because the
        // views do not exist yet.
        unbinder = ButterKnife.bind(this, dialogView);
        // A type of 1 shows the left/right pair and its divider, and 2 shows only the single
        // forced button. Any other value leaves the layout's default visibility.
        if (updateType == 1) {
            llKexuanUpdate.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvMustUpdate.setVisibility(View.GONE);
        } else if(updateType == 2) {
            llKexuanUpdate.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tvMustUpdate.setVisibility(View.VISIBLE);
        }
        // Turns each literal backslash-n pair into a real line break, so "A\\nB" shows as two
        // lines; a null desc throws here.
        mTvDesc.setText(desc.replace("\\n", "\n"));
        mTvVersionCode.setText(versionCode);
        tvMustUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app handles the market URI, startActivity throws, and a hint toast is
                // shown instead. In forced mode the dialog stays open either way, because this
                // button never calls dismiss.
                try {
                    Uri uri = Uri.parse("market://details?id=" + AppUtils.getPackageInfo(context).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the intent start even when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(context.getString(R.string.string_app_update_hint));
                    e.printStackTrace();
                }
            }
        });
        textLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + AppUtils.getPackageInfo(context).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(context.getString(R.string.string_app_update_hint));
                    e.printStackTrace();
                }
                // Runs whether or not the store opened, so the optional dialog always closes after
                // this button.
                dismiss();
            }
        });
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the width to 80% of the screen. The multiply comes first, so 1080 px gives 1080 * 8
        // / 10 = 864 without losing the fraction.
        lp.width = dm.widthPixels * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate once, on the first show, so the views are built a single time per
        // instance.
        initView();
    }

}
