/*
 * Builds a screen of six tool cards, simulation tiles, a banner and a horizontal strip of hot
 * shared works. Each tap opens an H5 page in LvH5Activity, using a URL from H5Url. initViews sets
 * everything up in order: it fills the tool cards, hides the video block, installs an empty share
 * adapter, loads the banner, then requests five hot works. When those works arrive, onNext
 * replaces the adapter with mapped feed beans. Every click handler except the banner's returns
 * early when getActivity() is null, so taps after detach do nothing.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.JiexianShareAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.kaoshi.JiexianFeedBean;
import com.melvirel.app.special.bean.kaoshi.LvWorkHotBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LvH5Activity;

import app.util.BannerHelper;
import app.util.H5Url;

import app.dialog.WorkPickDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiexianFragment extends BaseFragment {

    @BindView(R.id.rv_jiexian_video)
    RecyclerView rvJiexianVideo;
    @BindView(R.id.rv_jiexian_share)
    RecyclerView rvJiexianShare;
    @BindView(R.id.iv_jiexian_banner)
    ImageView ivJiexianBanner;
    @BindView(R.id.fl_jiexian_video)
    View flJiexianVideo;

    @BindView(R.id.tool_component)
    View toolComponent;
    @BindView(R.id.tool_practice)
    View toolPractice;
    @BindView(R.id.tool_circuit)
    View toolCircuit;
    @BindView(R.id.tool_calc)
    View toolCalc;
    @BindView(R.id.tool_motor)
    View toolMotor;
    @BindView(R.id.tool_high)
    View toolHigh;

    /**
     * Fills the title, subtitle and icon children of one shared card layout. The action runs only
     * while the fragment is attached, because every action passes getActivity() on to
     * LvH5Activity.start.
     */
    private void bindToolItem(View toolView, String title, String subtitle, int iconRes, Runnable action) {
        ((TextView) toolView.findViewById(R.id.tv_tool_title)).setText(title);
        ((TextView) toolView.findViewById(R.id.tv_tool_subtitle)).setText(subtitle);
        ((ImageView) toolView.findViewById(R.id.iv_tool_icon)).setImageResource(iconRes);
        toolView.setOnClickListener(v -> {
            if (getActivity() == null)
                return;
            action.run();
        });
    }

    /**
     * The page each card opens is set here by pairing a field with a lambda, not by the field's
     * name. For example, toolComponent opens the schematic practice page.
     */
    private void bindToolCards() {
        bindToolItem(toolComponent, "接线练习", "去接线", R.drawable.tab_nav, () -> LvH5Activity
                .start(getActivity(), H5Url.buildSchematicUrl("all", "接线练习"), "接线练习"));
        bindToolItem(toolPractice, "元件宝典", "去学习", R.drawable.tab_online, () -> LvH5Activity
                .start(getActivity(), H5Url.buildBaikeUrl("元件宝典"), "元件宝典"));
        bindToolItem(toolCircuit, "电工计算", "去计算", R.drawable.tab_home, () -> LvH5Activity
                .start(getActivity(), H5Url.buildCalcUrl("electric", "电工计算器"), "电工计算器"));
        bindToolItem(toolCalc, "电机计算", "去计算", R.drawable.tab_task, () -> LvH5Activity
                .start(getActivity(), H5Url.buildCalcUrl("motor", "电机计算器"), "电机计算器"));
        bindToolItem(toolMotor, "低压实操", "去实操", R.drawable.tab_tool, () -> LvH5Activity
                .start(getActivity(), H5Url.buildOperationUrl(false, "低压实操"), "低压实操"));
        bindToolItem(toolHigh, "高压实操", "去实操", R.drawable.tab_mini, () -> LvH5Activity
                .start(getActivity(), H5Url.buildOperationUrl(true, "高压实操"), "高压实操"));
    }

    @OnClick(R.id.fl_industry_simulation)
    public void onIndustryClick() {
        if (getActivity() == null)
            return;
        LvH5Activity.start(getActivity(), H5Url.buildHostUrl("industry", "工业电路仿真"), "工业电路仿真");
    }

    @OnClick(R.id.fl_home_simulation)
    public void onHomeClick() {
        if (getActivity() == null)
            return;
        LvH5Activity.start(getActivity(), H5Url.buildHostUrl("home", "家用电路仿真"), "家用电路仿真");
    }

    @OnClick(R.id.fl_schematic_circuit)
    public void onSchematicClick() {
        if (getActivity() == null)
            return;
        // The picker reports a type string, which openWorkByType turns into a diagram page or a
        // simulation page.
        WorkPickDialog dialog = new WorkPickDialog(getActivity(), true);
        dialog.setOnWorkPickListener(this::openWorkByType);
        dialog.show();
    }

    private void openWorkByType(String type) {
        if (getActivity() == null)
            return;
        // Only these four type strings open a page. Any other value falls to default and is
        // ignored without feedback.
        switch (type) {
            case "industry-diagram":
                LvH5Activity.start(getActivity(), H5Url.buildCircuitUrl("industry", "工业原理图"), "工业原理图");
                break;
            case "industry-circuit":
                LvH5Activity.start(getActivity(), H5Url.buildHostUrl("industry", "工业电路仿真"), "工业电路仿真");
                break;
            case "home-diagram":
                LvH5Activity.start(getActivity(), H5Url.buildCircuitUrl("home", "家用原理图"), "家用原理图");
                break;
            case "home-circuit":
                LvH5Activity.start(getActivity(), H5Url.buildHostUrl("home", "家用电路仿真"), "家用电路仿真");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_share_more)
    public void onShareMoreClick() {
        if (getActivity() == null)
            return;
        LvH5Activity.start(getActivity(), H5Url.buildWorkcenterUrl("作品广场"), "作品广场");
    }

    // Keeps only the first character of the author's name and masks the rest.
    private static String maskAuthorName(String raw) {
        // Null is treated like blank input, and surrounding whitespace is trimmed before the
        // length checks.
        String name = raw == null ? "" : raw.trim();
        if (name.isEmpty())
            return "电工学员";
        if (name.length() == 1)
            return name;
        if (name.length() == 2)
            return name.charAt(0) + "*";
        // Names of three or more characters always become three characters, whatever the original
        // length. A five-character name, for example, shows as its first character plus two stars.
        return name.charAt(0) + "**";
    }

    private List<JiexianFeedBean> toFeedBeans(List<LvWorkHotBean> list) {
        List<JiexianFeedBean> feedList = new ArrayList<>();
        for (LvWorkHotBean item : list) {
            // Null entries and entries whose id is not positive are dropped, so the strip can show
            // fewer than the five requested.
            if (item == null || item.getId() <= 0)
                continue;
            String title = item.getTitle() == null ? "" : item.getTitle();
            // Counts of 1000 and above are shown in thousands with one decimal, so 1234 becomes
            // "1.2k" while 999 stays "999".
            String collectText = item.getCollectCount() >= 1000
                    ? String.format("%.1fk", item.getCollectCount() / 1000.0)
                    : String.valueOf(item.getCollectCount());
            String authorName = maskAuthorName(item.getAuthorName());
            JiexianFeedBean feed = new JiexianFeedBean(title, collectText,
                    null, authorName);
            // Id, cover, avatar, source and cat are carried over so openFeedWork can build the
            // target URL later.
            feed.setWorkId(item.getId());
            feed.setCover(item.getThumb());
            feed.setAvatar(item.getAuthorAvatar());
            feed.setSource(item.getSource());
            feed.setCat(item.getCat());
            feedList.add(feed);
        }
        return feedList;
    }

    private void loadHotWorks() {
        if (getActivity() == null)
            return;
        // The server is asked for at most five hot works.
        Map<String, Object> body = new HashMap<>();
        body.put("limit", 5);
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // onNext can touch views directly.
        NetWorkManager.getInstance().getOneApiService().requestLvWorkHot(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<LvWorkHotBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<LvWorkHotBean>> bean) {
                        super.onNext(bean);
                        if (getActivity() == null || bean == null || bean.getData() == null)
                            return;
                        // The whole adapter is replaced rather than updated in place, so each
                        // response fully replaces the previous list.
                        rvJiexianShare.setAdapter(new JiexianShareAdapter(toFeedBeans(bean.getData()),
                                JiexianFragment.this::openFeedWork));
                    }
                });
    }

    private void openFeedWork(JiexianFeedBean bean) {
        if (getActivity() == null)
            return;
        // Only the source "schematic" opens the diagram page. Any other source, null included,
        // opens the simulation page, which also needs cat.
        if ("schematic".equals(bean.getSource())) {
            LvH5Activity.start(getActivity(), H5Url.buildWorkCircuitUrl(bean.getWorkId(), "电路原理图"), "电路原理图");
        } else {
            LvH5Activity.start(getActivity(), H5Url.buildWorkHostUrl(bean.getWorkId(), bean.getCat(), "电路仿真"), "电路仿真");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_jiexian;
    }

    @Override
    protected void initViews() {
        bindToolCards();
        // The video block is hidden here, so rvJiexianVideo is never filled by this class.
        flJiexianVideo.setVisibility(View.GONE);

        rvJiexianShare.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        // An empty adapter is installed before the network result arrives, so the RecyclerView
        // already has an adapter while it waits.
        rvJiexianShare.setAdapter(new JiexianShareAdapter(new ArrayList<>(),
                this::openFeedWork));

        // The host must be a BaseActivity, otherwise this cast throws. The banner's click lambda
        // keeps this reference rather than calling getActivity() again.
        BaseActivity activity = (BaseActivity) getActivity();
        // Loads the banner for key "JX_TOP", with banner_place as the placeholder image. A tap on
        // the banner opens the guide page.
        BannerHelper.loadClickableImageBanner(activity, ivJiexianBanner, "JX_TOP",
                () -> {
                    LvH5Activity.start(activity, H5Url.buildGuideUrl(), "新手教程");
                }, R.drawable.banner_place);
        // Hot works are fetched here on each initViews call, not in loadData.
        loadHotWorks();
    }

    /**
     * Left empty, because all requests start from initViews.
     */
    @Override
    protected void loadData() {

    }

}
