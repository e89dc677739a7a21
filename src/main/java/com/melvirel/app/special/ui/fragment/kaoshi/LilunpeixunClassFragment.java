/*
 * Builds a scrolling home list on a six-column grid: a function header, an optional product
 * heading, one row per product and a share footer. The banner, product and average-score requests
 * each append "1" (success) or "0" (failure) to loadStatus. rebuildItems only rebuilds the row
 * list once loadStatus holds at least three entries. So each caller either clears loadStatus
 * before firing all three requests, or pre-seeds it with "1"s for the requests it skips. Home
 * goods and local question counts bypass that gate and only redraw header row 0.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.Manifest;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.BannerBean;
import com.melvirel.app.special.bean.CustomLinkBean;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.bean.home.HomeActionBean;
import com.melvirel.app.special.bean.home.HomeGoodsBean;
import com.melvirel.app.special.bean.kaoshi.LilunProductBean;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.HomeGoodsDetailActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.StartMoniKaoshiActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.StartSequentialExercisesActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.StudyWayActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.SubjectDetailActivity;
import com.melvirel.app.special.view.VpSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ShareHelper;
import app.util.BannerHelper;
import app.util.GsonUtils;
import app.util.ResourceUtils;
import app.util.AppUtils;
import app.util.HomeActionRouter;
import app.util.HomeShortcutHelper;
import app.util.KvStore;

import app.dialog.ConfirmDialog;

import event.EventMessage;
import event.EventType;

import toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import pub.devrel.easypermissions.EasyPermissions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class LilunpeixunClassFragment extends BaseFragment {
    /**
     * Created in initViews, so it is null before then; refreshAdapter and onMessageEvent check for
     * that.
     */
    private LilunClassAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rebuildItems edits it in place and then
     * notifies; the grid span lookup also indexes into it by position.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * When this is 0, loadProducts makes no request, empties products and still reports success to
     * the loadStatus gate.
     */
    private int lilunVideoMode;
    private List<BannerBean> banners = new ArrayList<>();
    private List<LilunProductBean> products = new ArrayList<>();
    /**
     * Holds one entry per finished banner, product or average-score request, "1" for success and
     * "0" for failure; rebuildItems acts once it holds three or more.
     */
    private ArrayList<String> loadStatus = new ArrayList<>();
    private List<QuestionBean> questionList;            // 题库题目总个数
    private List<QuestionBean> finishedQuestionList;   // 做过的题目总个数
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    VpSwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_living)
    ImageView ivLiving;
    /**
     * Parsed from the average-score response and falls back to 0 when the value isn't an integer
     * or the request fails.
     */
    private int averageScore = 0;

    private String level = null;
    /**
     * Holds the storage-permission prompt so that onDestroy can dismiss it.
     */
    private ConfirmDialog loadingDialog;
    /**
     * Replaced in place by each accepted home-goods response; bindGoodsList copies it before
     * inflating rows.
     */
    private final List<HomeGoodsBean> goodsList = new ArrayList<>();
    /**
     * Incremented by each loadHomeGoods call. For example, two quick calls capture ids 1 and 2; a
     * late reply for id 1 then finds the counter at 2 and is dropped.
     */
    private int requestCounter;

    /**
     * Fetches goods for the current subject level into goodsList and redraws only the header row,
     * where bindGoodsList renders them; a newer call makes any older pending reply a no-op.
     */
    private void loadHomeGoods() {
        final int requestId = ++requestCounter;
        // The level comes from the stored subject JSON first. A null bean or an empty level falls
        // back to join_exam_level, but only when that value is positive, so -1 or 0 leaves the
        // level empty.
        SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        String level = subjectBean != null ? subjectBean.getLevel() : "";
        if (TextUtils.isEmpty(level)) {
            int joinExamLevel = KvStore.getInt("join_exam_level", -1);
            if (joinExamLevel > 0) {
                level = String.valueOf(joinExamLevel);
            }
        }
        // The header is redrawn before any request, so even when no level is found and the method
        // returns early, the existing goodsList is still shown.
        refreshAdapter();
        if (TextUtils.isEmpty(level)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        NetWorkManager.getInstance().getOneApiService().requestHomeGoods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<HomeGoodsBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<HomeGoodsBean>> bean) {
                        super.onNext(bean);
                        // Replies from a superseded request, or arriving after the fragment is
                        // detached, are ignored so they cannot overwrite newer goods or touch a
                        // dead view.
                        if (requestId != requestCounter || !isAdded()) {
                            return;
                        }
                        // The list is cleared before adding, so results replace the old ones; a
                        // null bean or null data leaves the goods section hidden.
                        goodsList.clear();
                        if (bean != null && bean.getData() != null) {
                            goodsList.addAll(bean.getData());
                        }
                        refreshAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestId != requestCounter || !isAdded()) {
                            return;
                        }
                        // On failure the previous goods are kept, but the header is still redrawn.
                        refreshAdapter();
                    }
                });
    }

    /**
     * 请求平均分数
     */
    private void loadAverageScore() {
        // Stored level and province are sent as-is, -1 when unset, under the keys level and
        // proviceId.
        Map<String, Object> map = new HashMap<>();
        int provinceId = KvStore.getInt("join_exam_provice", -1);
        int levelKey = KvStore.getInt("join_exam_level", -1);
        map.put("level", levelKey);
        map.put("proviceId", provinceId);
        NetWorkManager.getInstance().getOneApiService().requestQuestionBankAverageScore(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        // The success entry is added before parsing, so a malformed number still
                        // counts as a finished request for the gate.
                        loadStatus.add("1");
                        try {
                            // Integer.valueOf throws NumberFormatException for null as well as for
                            // text such as "85.5", so both cases end with averageScore set to 0.
                            averageScore = Integer.valueOf(bean.getData());
                        } catch (NumberFormatException e) {
                            averageScore = 0;
                        }

                        //修改首页的平均分 刷新头布局
                        adapter.notifyItemChanged(0);
                        //刷新整个列表
                        rebuildItems();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure records "0" and still calls rebuildItems, so the list does not
                        // stay waiting for a third entry.
                        averageScore = 0;
                        loadStatus.add("0");
                        rebuildItems();
                    }
                });
    }

    /**
     * Shares straight away when storage permission is already held: type 1 calls shareToQq and any
     * other value calls shareToQzone. Otherwise it shows a confirm dialog that leads to a
     * permission request with request code 1.
     */
    private void checkPermissionAndShare(int type) {
        // Declared before the branch so the dialog listener can capture it for the permission
        // request.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ShareHelper.hasStoragePermission(requireActivity())) {
            if (type == 1) {
                ShareHelper.shareToQq(
                        requireActivity(),
                        getString(R.string.app_name),
                        getString(R.string.app_share_content),
                        "https://share.example/link/share.html"
                );
            } else {
                ShareHelper.shareToQzone(
                        requireActivity(),
                        getString(R.string.app_name),
                        getString(R.string.app_share_content),
                        "https://share.example/link/share.html"
                );
            }
        } else {
            // The dialog is kept in a field instead of a local so onDestroy can dismiss it if the
            // fragment goes away while it is showing.
            loadingDialog = new ConfirmDialog(requireActivity(), getString(R.string.common_warning_title),
                    getString(R.string.common_storage_permission_message), true, true, getString(R.string.common_confirm));
            loadingDialog.show();
            loadingDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirming passes the storage permission to EasyPermissions.requestPermissions. Cancelling
                    // leaves the share undone.
                    EasyPermissions.requestPermissions(
                            requireActivity(),
                            getResources().getString(R.string.common_storage_try_again),
                            1,
                            perms
                    );
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Shifts the label horizontally relative to its top icon. The work is posted so it runs after
     * layout, when the width is known; an unmeasured width of 0 or less leaves the view unshifted.
     */
    private void centerTextByTag(TextView tv, boolean leftTag, int iconSizePx) {
        tv.post(() -> {
            int tvWidth = tv.getWidth();
            if (tvWidth <= 0) {
                return;
            }
            // Example: a view 200 px wide with a 40 px icon gives deltaX = (200 - 40) / 2 = 80; a
            // left-tagged view moves 80 px right, any other moves 80 px left.
            float deltaX = (tvWidth - iconSizePx) / 2f;
            tv.setTranslationX(leftTag ? deltaX : -deltaX);
        });
    }

    /**
     * Fills up to eight shortcut slots from HomeShortcutHelper's action list for the selected
     * subject level. Each slot gets a title, an icon (remote or fallback), a position shift and a
     * click route; with no actions the grid is left as it was.
     */
    private void bindActionGrid(BaseViewHolder holder) {
        int[] ids = new int[]{
                R.id.tv_icon_1, R.id.tv_icon_2, R.id.tv_icon_3, R.id.tv_icon_4,
                R.id.tv_icon_5, R.id.tv_icon_6, R.id.tv_icon_7, R.id.tv_icon_8
        };
        SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        // With no stored subject, an empty level string is passed to the helper.
        List<HomeActionBean> actions = HomeShortcutHelper.getActions(subjectBean == null ? "" : subjectBean.getLevel());
        if (actions == null || actions.isEmpty()) {
            return;
        }
        int iconSizePx = ResourceUtils.dpToPx(40);
        // Even slots are false and odd slots are true, alternating the shift direction column by
        // column.
        boolean[] isLeftTag = new boolean[]{false, true, false, true, false, true, false, true};
        // Only min(8, actions.size()) slots are bound; extra actions are ignored, and with fewer
        // actions the remaining slots keep whatever they held before.
        for (int i = 0; i < ids.length && i < actions.size(); i++) {
            HomeActionBean action = actions.get(i);
            if (action == null) {
                continue;
            }
            TextView tv = holder.getView(ids[i]);
            tv.setText(action.getTitle() == null ? "" : action.getTitle());
            int fallbackRes = HomeShortcutHelper.getIconRes(action.getActionType());
            // The direction is stored on the view so updateIconTranslation can re-run centering
            // after an icon finishes loading asynchronously.
            tv.setTag(isLeftTag[i]);
            loadTopIcon(tv, action.getIcon(), fallbackRes, iconSizePx);
            centerTextByTag(tv, isLeftTag[i], iconSizePx);
            tv.setOnClickListener(v -> HomeActionRouter.handleFragmentAction(this, action));
        }
    }

    /**
     * Sets the top compound drawable of a shortcut label to an iconSizePx square. It uses the
     * fallback resource when there is no context or no URL, and otherwise loads the URL with Glide
     * using the fallback as placeholder and error image.
     */
    private void loadTopIcon(TextView tv, String url, int fallbackRes, int iconSizePx) {
        // Without a context, neither ContextCompat nor Glide can be used, so the fallback is
        // applied by resource id at its intrinsic size.
        if (getContext() == null) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, fallbackRes, 0, 0);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), fallbackRes);
            if (drawable != null) {
                // Calling mutate gives this view its own drawable state, so resizing it does not
                // change other users of the same resource drawable.
                drawable = drawable.mutate();
                // setCompoundDrawables draws nothing useful without bounds, so the square bounds
                // are set first.
                drawable.setBounds(0, 0, iconSizePx, iconSizePx);
                tv.setCompoundDrawables(null, drawable, null, null);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, fallbackRes, 0, 0);
            }
            updateIconTranslation(tv, iconSizePx);
            return;
        }
        // The CustomTarget asks Glide for an iconSizePx by iconSizePx image, and the callbacks
        // below apply it to the label instead of to an ImageView.
        Glide.with(this).load(url)
                .placeholder(fallbackRes)
                .error(fallbackRes)
                .into(new CustomTarget<Drawable>(iconSizePx, iconSizePx) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Bounds are set again because the delivered drawable may have a different
                        // intrinsic size.
                        resource.setBounds(0, 0, iconSizePx, iconSizePx);
                        tv.setCompoundDrawables(null, resource, null, null);
                        updateIconTranslation(tv, iconSizePx);
                        // Animated results such as GIFs only play once start is called.
                        if (resource instanceof Animatable) {
                            ((Animatable) resource).start();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When Glide releases the image, the drawable is removed so the view does
                        // not keep a recycled bitmap.
                        tv.setCompoundDrawables(null, null, null, null);
                    }
                });
    }

    /**
     * Rebuilds the goods rows inside the header on every bind. It first removes old children, so
     * repeated binds do not duplicate rows, and it hides the container when goodsList is empty.
     */
    private void bindGoodsList(BaseViewHolder holder) {
        LinearLayout container = holder.getView(R.id.ll_goods_list);
        container.removeAllViews();
        if (goodsList.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Rows are built from a copy of goodsList rather than from the shared list directly.
        List<HomeGoodsBean> displayList = new ArrayList<>(goodsList);
        for (int i = 0; i < displayList.size(); i++) {
            HomeGoodsBean bean = displayList.get(i);
            View itemView = inflater.inflate(R.layout.item_home_goods, container, false);
            bindGoodsItem(itemView, bean);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Every row after the first gets a 12 dp top margin, so three goods produce two gaps.
            if (i > 0) {
                params.topMargin = ResourceUtils.dpToPx(12);
            }
            itemView.setOnClickListener(v -> openGoodsDetail(bean));
            container.addView(itemView, params);
        }
    }

    /**
     * Fills one goods row: a cover image with a default article picture, title, buy-count text, a
     * price with a resized currency sign, and a row of rounded tag chips that is hidden when there
     * are no tags.
     */
    private void bindGoodsItem(View itemView, HomeGoodsBean bean) {
        ImageView ivCover = itemView.findViewById(R.id.iv_goods_cover);
        Glide.with(itemView.getContext()).load(bean.getCover())
                .placeholder(R.mipmap.bg_default_article)
                .error(R.mipmap.bg_default_article)
                .centerCrop()
                .into(ivCover);
        TextView tvTitle = itemView.findViewById(R.id.tv_goods_title);
        tvTitle.setText(bean.getTitle() == null ? "" : bean.getTitle());
        TextView tvSubInfo = itemView.findViewById(R.id.tv_goods_sub_info);
        tvSubInfo.setText(bean.buyNumText());
        TextView tvPrice = itemView.findViewById(R.id.tv_goods_price);
        tvPrice.setText(formatPrice(tvPrice, bean.listPriceText()));
        LinearLayout llTags = itemView.findViewById(R.id.ll_goods_tags);
        llTags.removeAllViews();
        List<String> tags = bean.getTagList();
        if (tags == null || tags.isEmpty()) {
            llTags.setVisibility(View.GONE);
            return;
        }
        llTags.setVisibility(View.VISIBLE);
        // Tag colors cycle by index modulo 3; for example, tag index 4 uses colors[1]. All three
        // entries are currently the same red.
        int[] colors = new int[]{0xFFED3030, 0xFFED3030, 0xFFED3030};
        float textSize = itemView.getResources().getDimension(R.dimen.pad18);
        int bgColor = itemView.getResources().getColor(R.color.purple6);
        for (int i = 0; i < tags.size(); i++) {
            TextView tagView = new TextView(itemView.getContext());
            tagView.setText(tags.get(i));
            // getDimension already returns pixels, so the size is applied in pixel units to avoid
            // scaling it twice.
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tagView.setTypeface(Typeface.DEFAULT_BOLD);
            tagView.setTextColor(colors[i % colors.length]);
            tagView.setIncludeFontPadding(false);
            tagView.setPadding(ResourceUtils.dpToPx(4), ResourceUtils.dpToPx(1), ResourceUtils.dpToPx(4), ResourceUtils.dpToPx(1));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(ResourceUtils.dpToPx(4));
            bg.setColor(bgColor);
            tagView.setBackground(bg);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            if (i > 0) {
                params.leftMargin = ResourceUtils.dpToPx(6);
            }
            llTags.addView(tagView, params);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lilunpeixun_class;
    }

    /**
     * Dismisses the permission dialog and drops the reference so no dialog outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A HOME_SHORTCUTS event redraws every row, so bindActionGrid reads the shortcut actions
     * again.
     */
    @Override
    public void onMessageEvent(EventMessage event) {
        super.onMessageEvent(event);
        if (event.type == EventType.HOME_SHORTCUTS) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Whenever the screen resumes after its first load, it re-reads question counts (redrawing the
     * header) and re-requests only the average score.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!lazyLoadPending) {
            //页面展示刷新做题记录
            loadQuestionCounts(true);
            reloadData();
        }
    }

    /**
     * 重新请求平均分
     */
    private void reloadData() {
        // Two "1"s are seeded for the banner and product requests, which are not repeated here, so
        // the single average-score reply brings loadStatus to three and triggers a rebuild with
        // the existing banners and products.
        loadStatus.clear();
        loadStatus.add("1");
        loadStatus.add("1");

        //获取平均分数据
        loadAverageScore();
    }

    /**
     * Binds the header row: banner, shortcut grid, goods list, question counts and click handlers
     * for the practice, exam, study-way, share and custom-link entries.
     */
    private void bindFunctionCards(BaseViewHolder holder, ListMultipleBean item) {
        BannerHelper.loadFragmentBanner(this, holder.getView(R.id.banner), "HOME_TOP");
        bindActionGrid(holder);
        bindGoodsList(holder);
        TextView tvCount = holder.getView(R.id.tv_question_all); //总数量
        TextView tvDone = holder.getView(R.id.tv_question_already); // 已完成数量
        //顺序练习
        int allCount = questionList == null ? 0 : questionList.size();
        // Counts show 0 until loadQuestionCounts has filled the lists.
        int doneCount = finishedQuestionList == null ? 0 : finishedQuestionList.size();
        tvDone.setText(String.valueOf(doneCount));
        tvCount.setText(allCount + "题");
        holder.getView(R.id.ll_shunxu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without exam questions, a toast is shown instead of opening the exercise screen;
                // this entry does not check login.
                if (!hasExamQuestions()){
                    ToastUtils.show(ResourceUtils.getString(R.string.kaoshi_jinyue));
                    return;
                }
                openActivity(StartSequentialExercisesActivity.class);
            }
        });
        //模拟考试
        holder.getView(R.id.ll_moni).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked before questions, so a logged-out user goes to the login screen
                // even when no questions exist.
                if (isLoggedIn()) {
                    if (!hasExamQuestions()){
                        ToastUtils.show(ResourceUtils.getString(R.string.kaoshi_jinyue));
                        return;
                    }
                    openActivity(StartMoniKaoshiActivity.class);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
        });
        LinearLayout llMoniVip = holder.getView(R.id.ll_vip_moni);
        LinearLayout llMoni = holder.getView(R.id.ll_no_vip_moni);
        int level = KvStore.getInt("join_exam_level", -1);
        // Only these four level codes show the VIP exam layout; every other value, including -1
        // when unset, shows the regular one.
        if (level == 231 || level == 232 || level == 241 || level == 252) {
            llMoniVip.setVisibility(View.VISIBLE);
            llMoni.setVisibility(View.GONE);
        } else {
            llMoniVip.setVisibility(View.GONE);
            llMoni.setVisibility(View.VISIBLE);
        }

        //每日练习
        holder.getView(R.id.ll_meiri).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoggedIn()) {
                    if (!hasExamQuestions()){
                        ToastUtils.show(ResourceUtils.getString(R.string.kaoshi_jinyue));
                        return;
                    }
                    // This entry opens the same activity as the exam entry above, behind the same
                    // login and question checks.
                    openActivity(StartMoniKaoshiActivity.class);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
        });

        //学习方式文章
        holder.getView(R.id.ll_study1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("way", 1);
                openActivityWithExtras(StudyWayActivity.class, bundle);
                // KvStore's put calls take the value first and the key second, so this stores 1
                // under study_way.
                KvStore.putInt(1, "study_way");

            }
        });

        holder.getView(R.id.ll_study2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("way", 2);
                openActivityWithExtras(StudyWayActivity.class, bundle);
                KvStore.putInt(2, "study_way");

            }
        });

        //微信分享到聊天
        holder.getView(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareMiniProgram(getActivity());
            }
        });

        holder.getView(R.id.ll_kaoshi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 is passed to openCustomLink, which opens the returned page in a web view.
                openCustomLink(2);
            }
        });
    }

    /**
     * Type 2 rows use a static layout and bind no data.
     */
    private void bindEmptyItem(BaseViewHolder holder, ListMultipleBean item) {
    }

    /**
     * Binds one product card from the LilunProductBean that rebuildItems stored on the row: title,
     * up to three tags, avatar, struck-through original price, current price, and the
     * remaining-spots and bought texts. Tapping the card opens the subject detail screen.
     */
    private void bindProductItem(BaseViewHolder holder, ListMultipleBean item) {
        // 商品卡片
        CardView cardView = holder.getView(R.id.card_view);
        TextView tvTitle = holder.getView(R.id.tv_title);
        LinearLayout llTag = holder.getView(R.id.ll_tag);
        TextView tvTag1 = holder.getView(R.id.tv_tag1);
        TextView tvTag2 = holder.getView(R.id.tv_tag2);
        TextView tvTag3 = holder.getView(R.id.tv_tag3);
        CircleImageView ivPhoto = holder.getView(R.id.iv_photo);
        TextView tvPersonName = holder.getView(R.id.tv_person_name);
        TextView tvVirtualPrice = holder.getView(R.id.tv_virtual_price);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvLimitNum = holder.getView(R.id.tv_limit_num);
        TextView tvBuyNum = holder.getView(R.id.tv_buy_num);
        // 销售价添加删除线
        tvVirtualPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线(删除线)并且去除锯齿
        // 商品
        LilunProductBean product = (LilunProductBean) item.getObject();
        tvTitle.setText(product.getTitle());
        // 标签
        tvTag1.setVisibility(View.INVISIBLE);
        tvTag2.setVisibility(View.GONE);
        tvTag3.setVisibility(View.GONE);
        // Tag 1 starts INVISIBLE rather than GONE so its space is kept when there are no tags,
        // while tags 2 and 3 collapse; each is shown once the list reaches that length.
        List<String> tagList = product.getTagList();
        if (tagList != null) {
            if (tagList.size() >= 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tagList.get(0));
            }

            if (tagList.size() >= 2) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tagList.get(1));
            }

            if (tagList.size() >= 3) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tagList.get(2));
            }
        }
        // 头像
        Glide.with(this).load(product.getUserImg())
                .centerCrop()
                .placeholder(R.mipmap.bg_default_avatars)
                .error(R.mipmap.bg_default_avatars)
                .into(ivPhoto);
        tvPersonName.setText(product.getUserName());
        tvVirtualPrice.setText(AppUtils.formatPrice(product.getVirtualPrice()));
        tvMoney.setText(AppUtils.formatPrice(product.getMoney()));
        // The string resources contain a ## placeholder that is replaced by the limit or buy
        // count.
        tvLimitNum.setText(ResourceUtils.getString(R.string.kaoshi_remaining_limit_spots).replace("##", product.getLimitNum()));
        tvBuyNum.setText(ResourceUtils.getString(R.string.kaoshi_has_been_purchased).replace("##", product.getBuyNum() + ""));
        // 跳转至商品详情界面
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle info = new Bundle();
                // The product is passed to the detail screen as JSON under the key data.
                info.putString("data", GsonUtils.toJson(product));
                openActivityWithExtras(SubjectDetailActivity.class, info);
            }
        });
    }

    /**
     * Wires the four footer share entries. The first two share directly, and the last two go
     * through checkPermissionAndShare with types 1 and 2.
     */
    private void bindShareButtons(BaseViewHolder holder, ListMultipleBean item) {
        TextView tvMiniProgram = holder.getView(R.id.tv_share_mini_program);
        TextView tvFriends = holder.getView(R.id.tv_share_wechat_friends);
        TextView tvQq = holder.getView(R.id.tv_share_qq);
        TextView tvQzone = holder.getView(R.id.tv_share_qzone);
        tvMiniProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareMiniProgram(getActivity());
            }
        });
        tvFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareWebpageToTimeline(
                        getActivity(),
                        getString(R.string.app_name),
                        getString(R.string.app_share_content),
                        "https://share.example/link/share.html"
                );
            }
        });
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndShare(1);
            }
        });
        tvQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndShare(2);
            }
        });
    }

    /**
     * 三个请求都返回后重建列表
     */
    private void rebuildItems() {
        // Nothing happens until three request results are recorded. After that, each later result
        // rebuilds again; for example, the fourth reply in onCitySubjectChanged rebuilds a second
        // time with fresh data.
        if (loadStatus.size() >= 3) {
            //界面隐藏进度条和下拉控件
            hideProgress();
            // The pull-to-refresh spinner is stopped only when it is actually running.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                //隐藏下拉控件
                refreshLayout.setRefreshing(false);
            }

            // Rows are rebuilt from scratch each time, so repeated rebuilds never duplicate rows.
            items.clear();

            boolean isLoadError = loadStatus.contains("0");
            //region 头布局
            if (banners.size() <= 0) {
                // An empty BannerBean is added when no banners arrived, so banners is never empty
                // after a rebuild.
                banners.add(new BannerBean());
            }
            // Every row uses span 6 of the six-column grid, so each row is full width.
            ListMultipleBean item1 = new ListMultipleBean(1, 6);
            items.add(item1);
            //endregion

            //region 中间商品列表空数据
            if (products.size() > 0) {
                // The type 2 heading row appears only when there are products. For example, two
                // products give rows [1, 2, 3, 3, 4]; none gives [1, 4].
                ListMultipleBean item2 = new ListMultipleBean(2, 6);
                items.add(item2);
            }
            //endregion

            //region 中间商品列表
            for (int i = 0; i < products.size(); i++) {
                // Each product row records its index and the product object, which bindProductItem
                // reads back.
                ListMultipleBean item3 = new ListMultipleBean(3, 6);
                item3.setIndex(i);
                item3.setObject(products.get(i));
                items.add(item3);
            }
            //endregion

            //region 底部分享
            ListMultipleBean item4 = new ListMultipleBean(4, 6);
            // The share footer is always the last row.
            items.add(item4);
            //endregion

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks the server for a link with applyType 5 and the given type, and opens it in
     * BaseWebViewActivity with its url and title. It does nothing unless the status is 1 and data
     * is present.
     */
    private void openCustomLink(Integer type) {
        Map<String, Object> map = new HashMap<>();
        map.put("applyType", 5);
        map.put("type", type);

        NetWorkManager.getInstance().getOneApiService().requestCustomLink(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<CustomLinkBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomLinkBean> bean) {
                        super.onNext(bean);
                        if (bean.getStatus() == 1) {
                            CustomLinkBean data = bean.getData();
                            if (data != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", data.getUrl());
                                bundle.putString("title", data.getTitle());
                                openActivityWithExtras(BaseWebViewActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to BaseSubscriber's handling; no screen is opened.
                        super.onError(e);

                    }
                });
    }

    /**
     * Serializes the tapped goods to JSON under the key goods for the detail screen; a null bean
     * is ignored.
     */
    private void openGoodsDetail(HomeGoodsBean bean) {
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("goods", GsonUtils.toJson(bean));
        openActivityWithExtras(HomeGoodsDetailActivity.class, bundle);
    }

    /**
     * Returns the price with its first character shrunk to pad14 size when that character is a
     * half-width or full-width yen sign. For example, "¥99" gets a smaller "¥" with "99"
     * unchanged, "99" is returned unchanged, and null or empty gives "".
     */
    private CharSequence formatPrice(TextView tv, String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        char first = price.charAt(0);
        if (first != '¥' && first != '￥') {
            return price;
        }
        SpannableString span = new SpannableString(price);
        int size = tv.getResources().getDimensionPixelSize(R.dimen.pad14);
        // The span covers only index 0 to 1, so just the currency sign changes size.
        span.setSpan(new AbsoluteSizeSpan(size), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Re-centers a label only when bindActionGrid stored a Boolean direction on it; other views
     * are left alone.
     */
    private void updateIconTranslation(TextView tv, int iconSizePx) {
        Object tag = tv.getTag();
        if (tag instanceof Boolean) {
            centerTextByTag(tv, (Boolean) tag, iconSizePx);
        }
    }

    /**
     * Redraws only the header row. It is skipped before the first rebuild, when items is empty and
     * row 0 does not exist yet.
     */
    private void refreshAdapter() {
        if (adapter == null || items.isEmpty()) {
            return;
        }
        adapter.notifyItemChanged(0);
    }

    /**
     * Maps view types 1 to 4 to the header, product heading, product card and share footer
     * layouts; the type values must match those rebuildItems gives each ListMultipleBean.
     */
    private class LilunClassAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {


        public LilunClassAdapter(List<ListMultipleBean> items) {
            super(items);
            addItemType(1, R.layout.item_lilunpeixun_top_function);
            addItemType(2, R.layout.item_lilunpeixun_center_empty);
            addItemType(3, R.layout.item_lilunpeixun_center_product);
            addItemType(4, R.layout.item_news_bottom_share);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            // Dispatches on the holder's view type, so an item type with no case binds nothing.
            switch (holder.getItemViewType()) {
                //功能区域
                case 1:
                    bindFunctionCards(holder, item);
                    break;

                case 2:
                    bindEmptyItem(holder, item);
                    break;

                case 3:
                    bindProductItem(holder, item);
                    break;

                case 4:
                    bindShareButtons(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * On a city or subject change, reloads banners, products and goods but not the average score.
     * Two "1"s are seeded, so the first of the banner or product replies already reaches the gate
     * of three.
     */
    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();
        if (lazyLoadPending) {
            return;
        }
        // The default here is 3, unlike initViews' default of 0, so with the key unset
        // loadProducts makes a network request.
        lilunVideoMode = KvStore.getInt("is_show_lilun_video", 3);
        loadStatus.clear();
        loadStatus.add("1");
        loadStatus.add("1");
        loadBanners();
        loadProducts();
        loadHomeGoods();
    }

    /**
     * Sets up the grid list, the live GIF icon and pull-to-refresh. Question counts are read
     * without redrawing because the adapter is created further down and would still be null.
     */
    @Override
    protected void initViews() {
        this.lilunVideoMode = KvStore.getInt("is_show_lilun_video", 0);

        loadQuestionCounts(false);

        Glide.with(LilunpeixunClassFragment.this).load(R.mipmap.img_home_living_gif).into(ivLiving);

        adapter = new LilunClassAdapter(items);
        // Six columns pair with the span size 6 set on every row, giving one full-width row each.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        recycleView.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new com.chad.library.adapter.base.listener.GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager constLayoutManager, int viewType, int position) {
                // The span comes from the backing list, so it must hold an item at every position
                // the adapter reports.
                return items.get(position).getSpanSize();
            }
        });
        recycleView.setAdapter(adapter);


        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.theme);
            // A pull clears the gate and fires the three gated requests plus goods; rebuildItems
            // stops the spinner once three results are in.
            refreshLayout.setOnRefreshListener(() -> {
                loadStatus.clear();
                //请求广告和公告
                loadBanners();
                //请求热销产品
                loadProducts();

                //请求平均分
                loadAverageScore();
                loadHomeGoods();
            });
        }
    }

    /**
     * 获取做题记录
     */
    public void loadQuestionCounts(boolean isVisible) {
        // Question counts are filtered by the stored province and level; -1 when unset matches
        // only rows with that value.
        int provinceId = KvStore.getInt("join_exam_provice", -1);
        int level = KvStore.getInt("join_exam_level", -1);

        QueryBuilder<QuestionBean> queryBuilder = GreenDaoUtils.getSingleTon()
                .getmDaoSession()
                .getQuestionBeanDao()
                .queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level));

        // The full list is fetched before the finished condition is added. greenDAO's where calls
        // add to the same builder, so reversing the order would limit both lists to finished
        // questions.
        questionList = queryBuilder.build().list();

        // This query keeps the province and level filters and adds IsFinish equal to 1.
        finishedQuestionList = queryBuilder
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .build()
                .list();

        // Only header row 0 is redrawn; callers must pass false while the adapter is still null.
        if (isVisible) {
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * 加载轮播广告和弹窗广告
     */
    private void loadBanners() {
        // Requests location types 4 and 5 in a single call with fixed platform and version
        // parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("applyType", 5);
        map.put("isComputer", 0);          //是否是电脑端
        map.put("isIos", 0);               //是否是苹果
        map.put("locationTypes", 4 + "," + 5);
        map.put("version", 9);
        int level = KvStore.getInt("join_exam_level", -1);
        // The level is sent only for these six codes; any other level requests banners without it.
        if (level == 231 || level == 232 || level == 241 || level == 252 || level == 888 || level == 889) {
            map.put("level", level);
        }

        NetWorkManager.getInstance().getOneApiService().requestBannerOrAd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<BannerBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<BannerBean>> arrayListBaseBean) {
                        super.onNext(arrayListBaseBean);
                        // The result is counted before filtering, so a reply with no usable
                        // entries still counts as a success.
                        loadStatus.add("1");
                        banners.clear();
                        if (arrayListBaseBean != null && arrayListBaseBean.getData() != null) {
                            for (BannerBean bean : arrayListBaseBean.getData()) {
                                // Location type 4 entries become banners; type 5 entries are
                                // popups posted through EventBus as KAOSHI_DIALOG events.
                                if (bean.getLocationType() == 4) {
                                    banners.add(bean);
                                } else if (bean.getLocationType() == 5) {
                                    // 每个弹窗只展示一次
                                    if (!KvStore.getBoolean(bean.getTag(), false)) {
                                        // The shown flag is stored under the popup's tag before
                                        // posting, so later loads skip that tag and each popup is
                                        // posted at most once.
                                        KvStore.putBoolean(true, bean.getTag());
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.KAOSHI_DIALOG, bean));
                                    }
                                }
                            }
                        }
                        rebuildItems();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure records "0" but keeps the previous banner list, which is then
                        // rebuilt.
                        super.onError(e);
                        loadStatus.add("0");
                        rebuildItems();
                    }
                });

    }

    /**
     * 加载热销商品
     */
    private void loadProducts() {
        // Mode 0 needs no request: products are emptied and a success is recorded so the
        // three-result gate can still complete.
        if (lilunVideoMode == 0) {
            products.clear();
            loadStatus.add("1");
            rebuildItems();
        } else {
            // The stored city and subject JSON supply the level and province id for the request.
            SelectCityBean subjectCity = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
            SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
            // 加载热销商品
            Map<String, Object> map = new HashMap<>();
            map.put("level", subjectBean.getLevel());
            map.put("proviceId", subjectCity.getProvinceId());
            NetWorkManager.getInstance().getOneApiService().requestGetLilunProductList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<ArrayList<LilunProductBean>>>() {
                        @Override
                        public void onNext(BaseBean<ArrayList<LilunProductBean>> bean) {
                            super.onNext(bean);
                            loadStatus.add("1");
                            products.clear();
                            if (bean != null && bean.getData() != null) {
                                products.addAll(bean.getData());
                            }
                            rebuildItems();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            loadStatus.add("0");
                            rebuildItems();
                        }
                    });
        }
    }

    /**
     * Runs the first full load: shows a toast, clears the gate and starts the three gated requests
     * plus the home goods request.
     */
    @Override
    protected void loadData() {
        showToast(ResourceUtils.getString(R.string.common_load_finish));

        // Clearing first ensures that only this round's three results reach the threshold.
        loadStatus.clear();
        //请求广告和公告
        loadBanners();
        //请求热销商品
        loadProducts();

        //请求平均分
        loadAverageScore();
        loadHomeGoods();
    }
}
