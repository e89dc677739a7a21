/*
 * Shows a school's environment photos in a two-column grid. The list of strings arrives as JSON in
 * the "data" intent extra, and initView parses it into photoList. Tapping a photo opens
 * BGAPhotoPreviewActivity on the full list, starting at the tapped position. Refresh and load-more
 * are disabled, so the grid shows only what the intent carried. The empty-state views are bound
 * but not used by this class.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.GridDividerItemDecoration;
import com.melvirel.app.special.adapter.JigouEnvironmentAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.GsonUtils;
import app.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构环境
 */

public class JigouEnvironmentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    /**
     * Shared by reference with the adapter and the preview builder, so positions from the adapter
     * index straight into it.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    private JigouEnvironmentAdapter adapter;

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jigou_environment_layout;
    }

    @Override
    protected void initView() {
        String stringExtra = getIntent().getStringExtra("data");
        List<String> list = GsonUtils.fromJsonList(stringExtra, String.class);
        // When parsing yields null, the grid stays empty.
        if (list != null) photoList.addAll(list);
        tvTitle.setText(ResourceUtils.getString(R.string.jigouhuanjing));
        adapter = new JigouEnvironmentAdapter(this, photoList);
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        // Adds a 15 dp gap between grid cells, drawn in the white color resource.
        recycleView.addItemDecoration(new GridDividerItemDecoration(ResourceUtils.dpToPx(15), getResources().getColor(R.color.colorWhite)));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new JigouEnvironmentAdapter.EnvironmentItemClickListener() {
            @Override
            public void onItemClick(View v, Integer position) {
                //跳到图片预览
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(JigouEnvironmentActivity.this);
                // The preview gets the whole list and the tapped index, so it opens on the tapped
                // photo and can page through the rest.
                builder.previewPhotos(photoList)
                        .currentPosition(position);
                startActivity(builder.build());
            }
        });
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * Only backIv is routed here by the binding class; any other id falls through the switch and
     * does nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.backIv: // 返回
                onBackPressed();
                break;
        }
    }
}
