/*
 * Shows the practice-video screen: a pull-to-refresh grid whose rows are a banner carousel, one
 * section per video group, and a row of share buttons. loadData, pull-to-refresh and
 * onCitySubjectChanged each clear loadResults and start the banner and video requests. Every
 * request callback appends to loadResults and calls refreshItems, which rebuilds items and redraws
 * PracticeAdapter once at least two markers are present. PracticeAdapter dispatches each row by
 * view type to bindBanner, bindVideoList or bindShareButtons. Tapping a video reports the view to
 * the server, then sends the user to login, the VIP page or the player, depending on login state
 * and the hasVipAccess flag that onResume refreshes.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.adapter.ComViewHolder;
import com.melvirel.app.special.adapter.CommonRecyAdapter;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.BannerBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.kaoshi.PracticeVideo;
import com.melvirel.app.special.bean.kaoshi.PracticeVideoVo;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.MainActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvirel.app.special.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import app.util.ImageLoader;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;
import app.util.ShareHelper;

import app.dialog.ConfirmDialog;
import app.dialog.OkDialog;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import event.EventMessage;
import event.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * 实操视频
 */
public class PracticeFragment extends BaseFragment {
    /**
     * Bound by PracticeFragment_ViewBinding. refreshItems checks it for null because request
     * callbacks can run after unbind() has cleared it.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Rows shown by PracticeAdapter. refreshItems clears and rebuilds this list, and the span
     * lookup in initViews indexes it by adapter position, so it must stay in step with the
     * adapter.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private PracticeAdapter adapter;
    private BannerImageAdapter<BannerBean> bannerAdapter;
    /**
     * Shared by the banner adapter and its click listener. requestBanners fills it with location
     * type 4 entries, and refreshItems pads it with one empty BannerBean when nothing is there.
     */
    private List<BannerBean> banners = new ArrayList<>();
    private ConfirmDialog permissionDialog;

    /**
     * One marker per request callback: "1" for a delivered response and "0" for an error.
     * refreshItems acts only once this holds at least two markers. Every reload path clears it
     * first; otherwise leftover markers would let the grid rebuild before new data arrives.
     */
    private ArrayList<String> loadResults = new ArrayList<>();
    private OkDialog progressDialog;
    /**
     * Read from KvStore in initViews, and -1 when nothing is stored.
     */
    private int examLevel;
    /**
     * True only for four level codes. When it is false, requestPracticeVideos skips the network
     * call.
     */
    private boolean hasExamLevel;
    /**
     * Recomputed in every onResume, so a membership gained on another screen applies to the next
     * tap after returning.
     */
    private boolean hasVipAccess;
    /**
     * Video groups from the last response that carried data. Each group becomes one type 2 row.
     */
    private List<PracticeVideoVo> practiceVideoVos = new ArrayList<>();

    /**
     * Builds a new BannerImageAdapter over banners on every bind, so the carousel reflects the
     * current list. bannerAdapter then refers to the most recently bound one.
     */
    private void bindBanner(BaseViewHolder holder, ListMultipleBean item) {
        Banner banner = holder.getView(R.id.banner);

        bannerAdapter = new BannerImageAdapter<BannerBean>(banners) {

            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // Entries without an image, such as the padding entry from refreshItems, show the
                // placeholder. Otherwise the URL is loaded, with the same placeholder used while
                // loading and on error.
                if (TextUtils.isEmpty(data.getImg())) {
                    Glide.with(holder.imageView)
                            .load(R.mipmap.ic_banner_placeholder)
                            .centerCrop()
                            .placeholder(R.mipmap.ic_banner_placeholder)
                            .error(R.mipmap.ic_banner_placeholder)
                            .into(holder.imageView);
                } else {
                    Glide.with(holder.imageView)
                            .load(data.getImg())
                            .centerCrop()
                            .placeholder(R.mipmap.ic_banner_placeholder)
                            .error(R.mipmap.ic_banner_placeholder)
                            .into(holder.imageView);
                }
            }
        };

        banner.setAdapter(bannerAdapter);
        // The position indexes banners, the same list the adapter renders. Clicks are ignored when
        // the host activity is gone or finishing, and for entries with no image, so the padding
        // entry does nothing. The cast requires the host to be MainActivity.
        bannerAdapter.setOnBannerListener((data, position) -> {
            BannerBean bannerBean = banners.get(position);
            if (getActivity() != null && !getActivity().isFinishing() && !TextUtils.isEmpty(bannerBean.getImg())) {
                ((MainActivity) getActivity()).handleBannerClick(bannerBean);
            }
        });

        banner.setIntercept(false);
        banner.setBannerRound(ResourceUtils.dpToPx(8));
        banner.setIndicator(new RoundLinesIndicator(getActivity()));
        banner.setIndicatorSelectedWidth(ResourceUtils.dpToPx(15));
    }

    /**
     * Fills one video-group row. Its heading comes from the PracticeVideoVo stored on the item,
     * and its videos go into a nested two-column grid. A new CommonRecyAdapter is created on each
     * bind and also stored in videoAdapter.
     */
    private void bindVideoList(BaseViewHolder holder, ListMultipleBean itemBean) {
        RecyclerView videoList = holder.getView(R.id.video_list);
        TextView area = holder.getView(R.id.tv_kaoshi_shicao_peixun_1_area);
        PracticeVideoVo practiceVideoVo = ((PracticeVideoVo) itemBean.getObject());
        area.setText(practiceVideoVo.getName());
        List<PracticeVideo> applyTeacherVo = practiceVideoVo.getPracticeVideoList();

        videoAdapter = new CommonRecyAdapter<PracticeVideo>(getActivity(), applyTeacherVo, R.layout.item_applicant) {
            @Override
            protected ComViewHolder createViewHolder(View view, int viewType) {
                return new ContentViewHolder(view);
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, PracticeVideo practiceVideo) {
                ContentViewHolder narrowViewHolder = (ContentViewHolder) holder;
                // 图片
                ImageLoader.loadNetImage(PracticeFragment.this.getActivity(), practiceVideo.getImgUrl(), narrowViewHolder.ivKaoshiShicaoPeixun2KaoshishipinImg);


                narrowViewHolder.tvKaoshiShicaoPeixun2KaoshishipinTitle.setText(practiceVideo.getName());

                // The count is concatenated before the suffix; for example, num 120 shows
                // "120人已学习".
                narrowViewHolder.tvKaoshiShicaoPeixun2KaoshishipinNumber.setText(practiceVideo.getNum()+"人已学习");
                // Only the image reacts to taps. The view is reported before the login check, so
                // taps by logged-out users are reported too. A logged-out user then goes to login,
                // a logged-in user without VIP goes to the membership page, and a VIP user gets
                // the player with the video's title and URL.
                narrowViewHolder.ivKaoshiShicaoPeixun2KaoshishipinImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordVideoView(practiceVideo.getId());
                        if (isLoggedIn()) {
                            if (hasVipAccess) {
                                Bundle b = new Bundle();
                                b.putString("title", practiceVideo.getName());
                                b.putString("url", practiceVideo.getVideoUrl());
                                openActivityWithExtras(PlayVideoActivity.class, b);
                            } else {
                                openActivity(VipMemberActivity.class);
                            }

                        } else {
                            openActivity(LoginHomeActivity.class);
                        }
                    }
                });
            }
        };
        // Declared as LinearLayoutManager, which GridLayoutManager extends. It has two columns in
        // normal top-to-bottom order.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setReverseLayout(false);
        videoList.setLayoutManager(layoutManager);
        videoList.setAdapter(videoAdapter);
    }

    /**
     * The first two buttons share the page directly through ShareHelper's webpage and timeline
     * calls. The other two go through share() with target 1 or 2, which checks storage permission
     * first. All four use the app name, the same share text resource and one fixed page address.
     */
    private void bindShareButtons(BaseViewHolder holder, ListMultipleBean itemBean) {
        TextView shareWxBalloonBtn = holder.getView(R.id.share_wx_balloon_btn);
        TextView sharePengyouquanBalloonBtn = holder.getView(R.id.share_pengyouquan_balloon_btn);
        TextView shareQqBalloonBtn = holder.getView(R.id.share_qq_balloon_btn);
        TextView shareQqZoneBalloonBtn = holder.getView(R.id.share_qq_zion_balloon_btn);

        shareWxBalloonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareHelper.shareWebpage(getActivity(), getString(R.string.app_name), getString(R.string.wap_share_content), "https://share.example/link/share.html");
            }
        });
        sharePengyouquanBalloonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareHelper.shareWebpageToTimeline(getActivity(), getString(R.string.app_name), getString(R.string.wap_share_content), "https://share.example/link/share.html");
            }
        });
        shareQqBalloonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(1);
            }
        });
        shareQqZoneBalloonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(2);
            }
        });
    }

    /**
     * Runs after every request callback but does nothing until loadResults holds at least two
     * markers. Error markers count too, so a failed request still stops the refresh spinner and
     * shows whatever data remains. It then rebuilds items as one banner row, one row per video
     * group in order, and one share row, and redraws everything. For example, three video groups
     * give five rows.
     */
    private void refreshItems() {
        if (loadResults.size() >= 2) {
            hideProgress();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            if (adapter != null) {
                items.clear();
                // Pads banners with an empty entry so the banner row never has zero pages.
                // bindBanner shows that entry as a placeholder and ignores clicks on it.
                if (banners.size() <= 0) {
                    banners.add(new BannerBean());
                }
                // The first constructor arguments (1, 2, 3) match the view types that
                // PracticeAdapter registers for the banner, video-group and share layouts.
                ListMultipleBean bannerItemBean = new ListMultipleBean(1, 6);
                items.add(bannerItemBean);
                //视频列表
                for (int i = 0; i < practiceVideoVos.size(); i++) {
                    ListMultipleBean bindListBean = new ListMultipleBean(2, 6);
                    // The index records the group's position in practiceVideoVos, in the same
                    // order as the rows.
                    bindListBean.setIndex(i);
                    bindListBean.setObject(practiceVideoVos.get(i));
                    items.add(bindListBean);
                }

                ListMultipleBean recommedItemBean = new ListMultipleBean(3, 6);
                items.add(recommedItemBean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Asks for location types 4 and 5 in one request. Type 4 entries become carousel pages, and
     * type 5 entries may trigger a dialog event. The level from the stored subject selection is
     * sent only when it is one of six listed codes; otherwise the request has no level key.
     */
    private void requestBanners() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("applyType", 5);
        requestMap.put("isComputer", 0);
        requestMap.put("isIos", 0);
        requestMap.put("locationTypes", 4 + "," + 5);
        requestMap.put("version", 9);
        SelectSubjectBean selectSubjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        String level = selectSubjectBean.getLevel();
        if ("231".equals(level) || "232".equals(level) || "241".equals(level) || "252".equals(level) || "888".equals(level) || "889".equals(level)) {
            requestMap.put("level", level);
        }
        NetWorkManager.getInstance().getOneApiService()
                .requestBannerOrAd(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<BannerBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<BannerBean>> body) {
                        // A delivered response always replaces banners, so a response without data
                        // leaves the carousel empty until refreshItems pads it.
                        super.onNext(body);
                        loadResults.add("1");
                        banners.clear();

                        loadResults.add("1");
                        banners.clear();
                        if (body != null && body.getData() != null) {
                            List<BannerBean> data = body.getData();

                            for (BannerBean bannerBean : data) {
                                if (bannerBean.getLocationType() == 4) {
                                    banners.add(bannerBean);
                                }

                                // A type 5 entry is posted as KAOSHI_DIALOG only while the flag
                                // stored under its tag is false. The flag is set before posting,
                                // so later responses skip that entry.
                                if (bannerBean.getLocationType() == 5) {
                                    if (!KvStore.getBoolean(bannerBean.getTag(), false)) {
                                        KvStore.putBoolean(true, bannerBean.getTag());
                                        EventBus.getDefault().post(new EventMessage(EventType.KAOSHI_DIALOG, bannerBean));
                                    }
                                }
                            }
                        }
                        refreshItems();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadResults.add("0");
                        refreshItems();
                    }
                });
    }


    /**
     * Without a qualifying exam level there is nothing to fetch. A success marker is recorded at
     * once so refreshItems does not wait, and practiceVideoVos keeps whatever it held.
     */
    private void requestPracticeVideos() {
        if (!hasExamLevel) {
            loadResults.add("1");
            refreshItems();
            return;
        }
        SelectSubjectBean selectSubjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        Map<String, Object> requestMap = new HashMap<>();
        // The level comes from the subject selection stored as JSON in KvStore, the same source
        // requestBanners reads.
        requestMap.put("level", selectSubjectBean.getLevel());
        NetWorkManager.getInstance().getOneApiService()
                .requestGetNewShicao(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<PracticeVideoVo>>>() {
                    @Override
                    public void onNext(BaseBean<List<PracticeVideoVo>> body) {
                        super.onNext(body);
                        loadResults.add("1");
                        List<PracticeVideoVo> data = body.getData();
                        // A null data list leaves the previous groups in place instead of clearing
                        // them.
                        if (data != null) {
                            practiceVideoVos.clear();
                            practiceVideoVos.addAll(data);
                        }
                        refreshItems();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadResults.add("0");
                        refreshItems();
                    }
                });
    }

    //分享到qq/qq空间
    private void share(int shareTarget) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ShareHelper.hasStoragePermission(requireActivity())) {
            if (shareTarget == 1) {
                ShareHelper.shareToQq(requireActivity(), getString(R.string.app_name), getString(R.string.wap_share_content), "https://share.example/link/share.html");
            } else {
                ShareHelper.shareToQzone(requireActivity(), getString(R.string.app_name), getString(R.string.wap_share_content), "https://share.example/link/share.html");
            }
            return;
        }
        String message = getString(R.string.kls_shared_request_operation_storage_permission);
        permissionDialog = new ConfirmDialog(requireActivity(), getString(R.string.kls_shared_apply_permission), message, true, true, getString(R.string.kls_shared_open_storage_permission));
        permissionDialog.show();
        permissionDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                String rationale = getResources().getString(R.string.kls_shared_jurisdiction_description);

                EasyPermissions.requestPermissions(requireActivity(), rationale, 1, perms);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Reports a view of the given video id and ignores the result. The response and any error get
     * only BaseSubscriber's own handling and do not affect navigation, which the click handler
     * starts right after this call.
     */
    private void recordVideoView(int id) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("id", id);
        NetWorkManager.getInstance().getOneApiService()
                .requestUpdateVideo(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> body) {
                        super.onNext(body);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    /**
     * Holds the adapter from the most recent bindVideoList call. Each video-group row replaces it
     * as it is bound.
     */
    private CommonRecyAdapter<PracticeVideo> videoAdapter;


    /**
     * Holder for one video card in the nested grid. ButterKnife.bind fills the three fields
     * through PracticeFragment$ContentViewHolder_ViewBinding and fails if any id is missing from
     * the item layout.
     */
    static class ContentViewHolder extends ComViewHolder {

        @BindView(R.id.iv_kaoshi_shicao_peixun_2_kaoshishipin_img)
        ImageView ivKaoshiShicaoPeixun2KaoshishipinImg;
        @BindView(R.id.tv_kaoshi_shicao_peixun_2_kaoshishipin_title)
        TextView tvKaoshiShicaoPeixun2KaoshishipinTitle;
        @BindView(R.id.tv_kaoshi_shicao_peixun_2_kaoshishipin_number)
        TextView tvKaoshiShicaoPeixun2KaoshishipinNumber;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reloads only while the fragment has a view and a bound refresh layout, because the reload
     * ends in refreshItems touching the list. Clearing loadResults first keeps stale markers from
     * triggering an early rebuild.
     */
    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();
        if (getView() != null) {
            if (refreshLayout != null) {
                loadResults.clear();
                requestBanners();
                requestPracticeVideos();
            }
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_practice_layout;
    }

    /**
     * Dismisses any dialog still open so it does not outlive the fragment, and drops the
     * references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Access is granted if checkVipAccess returns true for 1, 2 or 3, checked in that order
        // and stopping at the first true.
        hasVipAccess = checkVipAccess(1) || checkVipAccess(2) || checkVipAccess(3);
    }

    @Override
    protected void initViews() {
        // -1, the default when nothing is stored, is not one of the four accepted codes, so the
        // video request is then skipped.
        examLevel = KvStore.getInt("join_exam_level", -1);
        if (examLevel == 231 || examLevel == 232 || examLevel == 241 || examLevel == 252) {
            hasExamLevel = true;
        } else {
            hasExamLevel = false;
        }
        adapter = new PracticeAdapter(items);

        // Six-span grid whose row widths come from each item's own span size through the lookup
        // below; a row reporting 6 takes the full width.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        recycleView.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int spanCount, int position) {
                return items.get(position).getSpanSize();
            }
        });
        recycleView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(createHeader());
        // Load-more is off because both requests return their full lists at once.
        refreshLayout.setEnableLoadMore(false);
        // Same reload sequence as loadData, without the toast. The spinner stops in refreshItems
        // once the new callbacks have added their markers.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadResults.clear();
            requestBanners();
            requestPracticeVideos();
        });
    }

    @Override
    protected void loadData() {
        loadResults.clear();
        showToast(ResourceUtils.getString(R.string.permission_loading_content));
        requestBanners();
        requestPracticeVideos();
    }

    /**
     * Maps item types 1, 2 and 3 to the banner, video-group and share layouts. convert passes each
     * row to the matching bind method and ignores any other type.
     */
    private class PracticeAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        public PracticeAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_exam_banner2);
            addItemType(2, R.layout.item_practice_video_list);
            addItemType(3, R.layout.item_share_btns);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean itemBean) {
            switch (holder.getItemViewType()) {
                case 1:
                    bindBanner(holder, itemBean);
                    break;
                case 2:
                    bindVideoList(holder, itemBean);
                    break;
                case 3:
                    bindShareButtons(holder, itemBean);
                    break;
                default:
                    break;
            }

        }
    }
}
