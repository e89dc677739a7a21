/*
 * Shows one training institution's detail page as a single six-column grid of rows, loaded from
 * the server by the id of the institution passed in the launching intent. initView builds the
 * adapter over the shared items list and starts loadDetail. On success, loadDetail stores the
 * response in schoolDetail and calls buildItems, which turns it into typed rows. Each row is drawn
 * by a bind method chosen by its view type. Every bind method and click handler reads
 * schoolDetail, so they must only run after a successful load. On failure, or when the response
 * carries no data, a no-data panel with a retry button replaces the content.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.mainSchool.CommentItem;
import com.melvirel.app.special.bean.mainSchool.MainSchoolBean;
import com.melvirel.app.special.bean.mainSchool.MainSchoolDetailBean;
import com.melvirel.app.special.bean.mainSchool.Teacher;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.view.DrawableTextView;
import com.melvirel.app.special.view.dialog.SignUpDialog;
import com.qiniu.android.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialog.ContactDialog;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.ImageLoader;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构详情
 */
public class TuijianJigouDetailActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {


    /**
     * Grid that holds every row of the page; its span sizes come from each ListMultipleBean in
     * items.
     */
    @BindView(R.id.list_tuijianjigou_detail)
    RecyclerView listTuijianjigouDetail;

    /**
     * Bottom contact bar for VIP institutions; bindHeader shows or hides it, and tvFreeZixun,
     * opposite to each other.
     */
    @BindView(R.id.ll_vip_lianxi)
    LinearLayout llVipLianxi;
    @BindView(R.id.tv_free_zixun)
    DrawableTextView tvFreeZixun;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    /**
     * No-data panel; showEmptyState shows it and buildItems hides it, always the opposite of the
     * data container.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Wraps the loaded content; hidden whenever the no-data panel is shown.
     */
    @BindView(R.id.layout_tuijian_jigou_detail_data_container)
    ConstraintLayout layoutTuijianJigouDetailDataContainer;

    /**
     * Response from loadDetail; null before the first reply and after an error, and read by every
     * bind method and click handler.
     */
    private MainSchoolDetailBean schoolDetail;

    /**
     * Parsed from the launching intent's "data" extra; only its id is used, to request the detail
     * and to report phone calls.
     */
    private MainSchoolBean schoolBean;

    /**
     * Backing list of the adapter, filled in buildItems; the span-size lookup indexes into this
     * same list by adapter position.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<ListMultipleBean>();
    /**
     * Image URLs for the header banner; buildItems adds to it before the header row is bound, and
     * the banner adapter reads it.
     */
    private List<String> bannerUrls = new ArrayList<>();

    private List<String> pendingList = new ArrayList();
    private List<String> selectedList = new ArrayList();

    /**
     * Created in initView before loadDetail, so buildItems can always notify it.
     */
    private DetailAdapter adapter;
    /**
     * Kept so onDestroy can dismiss a sign-up dialog that is still showing; replaced each time a
     * new one is opened.
     */
    private SignUpDialog signUpDialog;
    /**
     * Kept so onDestroy and its own contact listener can dismiss it.
     */
    private ContactDialog wechatDialog;

    /**
     * Launches the installed app with package name com.tencent.mm, bringing it to the front in a
     * new task; any exception, including the one thrown when no launch intent exists, is caught
     * and only printed.
     */
    public void openWeChat() {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed, so the
            // next line then throws and control goes to the catch block.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuijian_jigou_detail;
    }

    /**
     * Makes the status bar transparent before the layout is set, so the page can draw under it.
     */
    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected void initView() {
        // The layout's own status-bar placeholder view is passed to the base class to take the
        // status bar's height.
        View layoutStatusBarContainer = findViewById(R.id.layout_tuijian_jigou_detail_status_bar);
        bindStatusView(layoutStatusBarContainer);


        // Only the id is needed from this bean; the full detail comes from the server in
        // loadDetail.
        schoolBean = GsonUtils.fromJson(getIntent().getStringExtra("data"), MainSchoolBean.class);
        adapter = new DetailAdapter(items);
        // Six spans per row: full-width rows use span 6, and environment photos use span 2, which
        // places three of them in each row.
        GridLayoutManager mHorizontal6 = new GridLayoutManager(this, 6);
        listTuijianjigouDetail.setLayoutManager(mHorizontal6);
        // The span for each position is read from the row object itself, so buildItems decides the
        // width of every row.
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listTuijianjigouDetail.setAdapter(adapter);
        // Starts the request; the list stays empty until it returns.
        loadDetail();


    }

    /**
     * 内部类实现adapter
     */
    private class DetailAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        /**
         * Registers one layout per view type; the numbers must match the first constructor
         * argument of the ListMultipleBean rows made in buildItems (1 header, 2 subject, 3
         * introduce, 4 photo, 5 actions, 6 teachers, 7 comment).
         */
        public DetailAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_tuijian_jigou_detail_top);
            addItemType(2, R.layout.item_tuijian_jigou_detail_subject);
            addItemType(6, R.layout.item_tuijian_jigou_detail_teachers);
            addItemType(7, R.layout.item_tuijian_jigou_detail_student_comment);
            addItemType(3, R.layout.item_tuijian_jigou_detail_introduce);
            addItemType(4, R.layout.item_tuijian_jigou_detail_photo);
            addItemType(5, R.layout.item_tuijian_jigou_detail_action);
        }

        /**
         * Hands each row to its bind method by view type; a type with no case is left unbound.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            switch (helper.getItemViewType()) {
                case 1:
                    //最上面的图片以及信息
                    bindHeader(helper, item);
                    break;
                case 2:
                    //长考科目
                    bindSubject(helper, item);
                    break;
                case 6:
                    //老师团队
                    bindTeachers(helper, item);
                    break;
                case 7:
                    //学生评论
                    bindComment(helper, item);
                    break;
                case 3:
                    //机构简介
                    bindIntroduce(helper, item);
                    break;
                case 4:
                    //环境图片
                    bindEnvironmentPhoto(helper, item);
                    break;
                case 5:
                    //机构入驻与信息纠错
                    bindActions(helper, item);
                    break;
            }
        }

        /**
         * Passes straight through to the base adapter, which counts the rows in items.
         */
        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * 设置头部信息
     */
    private void bindHeader(BaseViewHolder helper, ListMultipleBean item) {
        // Looks up every view of the header row; tv_score is found inside this row's view, not
        // anywhere else on the page.
        Banner banner = helper.getView(R.id.item_tuijian_jigou_detail_header_banner);
        LinearLayout subjectEntry = helper.getView(R.id.item_tuijian_jigou_detail_header_subject_entry);
        TextView title = helper.getView(R.id.item_tuijian_jigou_detail_header_title);
        LinearLayout tagsLayout = helper.getView(R.id.item_tuijian_jigou_detail_header_tags_layout);
        TextView tag1 = helper.getView(R.id.item_tuijian_jigou_detail_header_tag1);
        TextView tag2 = helper.getView(R.id.item_tuijian_jigou_detail_header_tag2);
        TextView tag3 = helper.getView(R.id.item_tuijian_jigou_detail_header_tag3);
        TextView detailAddress = helper.getView(R.id.item_tuijian_jigou_detail_header_detail_address);
        TextView btnConsult = helper.getView(R.id.item_tuijian_jigou_detail_header_btn_consult);
        TextView mScore = helper.getView(R.id.tv_score);
        TextView mComment = helper.getView(R.id.item_tuijian_jigou_detail_header_comment);
        TextView mRank = helper.getView(R.id.item_tuijian_jigou_detail_header_rank);
        TextView btnCall = helper.getView(R.id.item_tuijian_jigou_detail_header_call);
        // schoolDetail is non-null here, because the header row only exists after buildItems ran
        // on a non-null response.
        title.setText(schoolDetail.getTitle());
        // An isVip of 0 means a free listing: the call button and the bottom VIP bar are hidden,
        // and the free-consult button is shown. Any other value shows the VIP controls instead, so
        // binding this row also switches views that sit outside the list.
        if (schoolDetail.getIsVip() == 0) {
            btnCall.setVisibility(View.GONE);
            llVipLianxi.setVisibility(View.GONE);
            tvFreeZixun.setVisibility(View.VISIBLE);
        } else {
            btnCall.setVisibility(View.VISIBLE);
            llVipLianxi.setVisibility(View.VISIBLE);
            tvFreeZixun.setVisibility(View.GONE);
        }

        // The score is shown as the string it arrives in, with no formatting.
        mScore.setText(schoolDetail.getScore());
        mComment.setText(schoolDetail.getCommentNum() + "条评论");
        // A rank of 0 is treated as "not ranked" and hides the rank line; for example, 3 shows the
        // rank text with the number 3 in it.
        if (schoolDetail.getRank() == 0) {
            mRank.setVisibility(View.GONE);
        } else {
            mRank.setVisibility(View.VISIBLE);
            mRank.setText("综合口碑排名第" + schoolDetail.getRank() + "名");
        }


        // At most three tags are shown. For example, five tags fill tag1 to tag3, and the last two
        // are not shown. Each slot is hidden first, so a recycled row does not keep old text.
        List<String> tags = schoolDetail.getTagList();
        if (tags != null && tags.size() > 0) {
            tagsLayout.setVisibility(View.VISIBLE);
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
            if (tags.size() >= 1) {
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(tags.get(0));
            }
            if (tags.size() >= 2) {
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(tags.get(1));
            }
            if (tags.size() >= 3) {
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(tags.get(2));
            }
        } else {
            tagsLayout.setVisibility(View.GONE);
        }
        // Province, city and district names are joined with no separator.
        detailAddress.setText(schoolDetail.getProviceName() + schoolDetail.getCityName() + schoolDetail.getZoneName());
        // The banner adapter is given bannerUrls directly, so it shows whatever buildItems added
        // to that list; the click listener below does nothing.
        banner.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Glide loads each URL into the banner image and shows the square loading drawable
                // if the load fails; there is no placeholder while loading.
                Glide.with(holder.imageView)
                        .load(data)
                        .error(R.drawable.ic_loading_square)
                        .error(R.drawable.ic_loading_square)
                        .into(holder.imageView);
            }
        }).setOnBannerListener((data, position) -> {

        });//添加轮播监听

        // Line-style indicator whose selected segment is 15 dp wide.
        banner.setIndicator(new RoundLinesIndicator(this));

        banner.setIndicatorSelectedWidth(ResourceUtils.dpToPx(15));

        // Opens the class-type list only when the institution has at least one subject; with none,
        // the tap does nothing.
        subjectEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看机构长考科目
                if (schoolDetail.getSubjectList() != null && schoolDetail.getSubjectList().size() > 0) {
                    // The whole detail is sent on as JSON, together with the id as a separate
                    // long.
                    Bundle bundle = new Bundle();
                    bundle.putString("data", GsonUtils.toJson(schoolDetail));
                    bundle.putLong("schoolId", schoolDetail.getId());
                    startActivityWithBundle(JigouBanxingActivity.class, bundle);
                }

            }
        });

        // Tapping the comment count opens the comment-writing page with the institution's id,
        // name, score, VIP flag and phone.
        mComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 写评论
                Bundle bundle = new Bundle();
                bundle.putLong("id", schoolDetail.getId());
                bundle.putString("schoolName", schoolDetail.getTitle());
                bundle.putString("score", schoolDetail.getScore());
                bundle.putInt("isVip", schoolDetail.getIsVip());
                bundle.putString("phone", schoolDetail.getPhone());
                startActivityWithBundle(StudentCommentActivity.class, bundle);
            }
        });

        // The consult button requires login. A VIP institution (isVip exactly 1) is dialled
        // directly. Any other value opens the sign-up dialog.
        btnConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoggedIn()) {
                    if (schoolDetail.getIsVip() == 1) {
                        // 拨打电话
                        if (schoolDetail.getPhone() != null) {
                            // ACTION_DIAL only fills the number into the dialer, so no call
                            // permission is needed; the user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + schoolDetail.getPhone()));
                            startActivity(intent);
                            // Each dial from this button is reported to the server; the result is
                            // not checked.
                            reportPhoneCall();
                        } else {
                            ToastUtils.show("电话号码为空");
                        }
                    } else {
                        if (isLoggedIn()) {
                            // Type 3 and the institution id are passed to the sign-up dialog, the
                            // same values used by the other sign-up entry points on this page.
                            signUpDialog = new SignUpDialog(TuijianJigouDetailActivity.this, 3, schoolDetail.getId());
                            signUpDialog.show();
                        } else {
                            startActivity(LoginHomeActivity.class);
                        }

                    }
                } else {
                    startActivity(LoginHomeActivity.class);
                }
            }
        });
    }

    /**
     * 设置长考科目
     */
    private void bindSubject(BaseViewHolder helper, ListMultipleBean item) {
        // Binds one subject row; buildItems creates up to three of these, each carrying a
        // SubjectListBean in its object.
        CardView cardSubject = helper.getView(R.id.item_tuijian_jigou_detail_subject_card);
        ImageView image = helper.getView(R.id.item_tuijian_jigou_detail_subject_image);
        TextView title = helper.getView(R.id.item_tuijian_jigou_detail_subject_title);
        LinearLayout tagsLayout = helper.getView(R.id.item_tuijian_jigou_detail_subject_tags_layout);
        TextView tag1 = helper.getView(R.id.item_tuijian_jigou_detail_subject_tag1);
        TextView tag2 = helper.getView(R.id.item_tuijian_jigou_detail_subject_tag2);
        TextView tag3 = helper.getView(R.id.item_tuijian_jigou_detail_subject_tag3);
        TextView price = helper.getView(R.id.item_tuijian_jigou_detail_subject_price);
        TextView btnSignUp = helper.getView(R.id.item_tuijian_jigou_detail_subject_it_sign_up);
        // The cast depends on buildItems storing a SubjectListBean in every type-2 row.
        MainSchoolDetailBean.SubjectListBean subjectListBean = (MainSchoolDetailBean.SubjectListBean) item.getObject();

        // Cover image is centre-cropped, with the loading drawable shown both while loading and on
        // failure.
        Glide.with(this)
                .load(subjectListBean.getListImg())
                .centerCrop()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading)
                .into(image);

        title.setText(subjectListBean.getTitle());
        // The same three-slot tag logic as the header, but tag1 starts INVISIBLE rather than GONE,
        // so it keeps its space until it is filled.
        List<String> tags = subjectListBean.getTagsList();
        if (tags != null && tags.size() > 0) {
            tagsLayout.setVisibility(View.VISIBLE);
            tag1.setVisibility(View.INVISIBLE);
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
            if (tags.size() >= 1) {
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(tags.get(0));
            }
            if (tags.size() >= 2) {
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(tags.get(1));
            }
            if (tags.size() >= 3) {
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(tags.get(2));
            }
        } else {
            tagsLayout.setVisibility(View.GONE);
        }
        // The price string is formatted by AppUtils.formatPrice before display.
        price.setText(AppUtils.formatPrice(subjectListBean.getPrice()));

        // Opens the subject detail page. The subject id is passed as a string, while the school id
        // is passed as a long.
        cardSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 长考科目详情
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(subjectListBean.getId()));
                bundle.putString("price", subjectListBean.getPrice());
                bundle.putLong("schoolId", schoolDetail.getId());
                startActivityWithBundle(ChangkaoKemuDetailActivity.class, bundle);
            }
        });

        // Sign-up for a VIP institution dials without checking login and without reporting the
        // call; for others, login is required before the sign-up dialog opens.
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 立即报名
                if (schoolDetail.getIsVip() == 1) {
                    // 拨打电话
                    if (schoolDetail.getPhone() != null) {
                        // Same dial intent as the header consult button, but reportPhoneCall is
                        // not called on this path.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + schoolDetail.getPhone()));
                        startActivity(intent);
                    } else {
                        ToastUtils.show("电话号码为空");
                    }
                } else {
                    if (isLoggedIn()) {
                        signUpDialog = new SignUpDialog(TuijianJigouDetailActivity.this, 3, schoolDetail.getId());
                        signUpDialog.show();
                    } else {
                        startActivity(LoginHomeActivity.class);
                    }

                }

            }
        });
    }

    /**
     * 设置机构简介和环境图片
     */
    private void bindIntroduce(BaseViewHolder helper, ListMultipleBean item) {
        // One row holds two entry points: the introduction text and a link to the environment
        // photos.
        LinearLayout lay_intro = helper.getView(R.id.item_tuijian_jigou_detail_lay_intro);
        LinearLayout lay_env = helper.getView(R.id.item_tuijian_jigou_detail_lay_env);
        TextView introduce = helper.getView(R.id.item_tuijian_jigou_detail_introduce);
        // The full introduction is set here; how much of it is visible depends on the layout.
        introduce.setText(schoolDetail.getIntroduce());
        // Sends the raw introduction text to a page that shows it in full.
        lay_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 机构简介
                Bundle bundle = new Bundle();
                bundle.putString("data", schoolDetail.getIntroduce());
                startActivityWithBundle(JigouIntroduceActivity.class, bundle);
            }
        });
        // Opens the photo gallery only when there is at least one environment image, passing the
        // full list as JSON rather than only the six shown here.
        lay_env.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 机构环境图片
                if (schoolDetail.getEnvironmentList() != null && schoolDetail.getEnvironmentList().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", GsonUtils.toJson(schoolDetail.getEnvironmentList()));
                    startActivityWithBundle(JigouEnvironmentActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 机构环境照片
     */
    private void bindEnvironmentPhoto(BaseViewHolder helper, ListMultipleBean item) {
        // Binds one environment photo, a span-2 cell; three of these make one grid row.
        RelativeLayout rlayoutItemChangkaoDetailJigoufengcai = helper.getView(R.id.item_tuijian_jigou_detail_lay);
        ImageView imgItemChangkaoDetailJigou = helper.getView(R.id.item_tuijian_jigou_detail_header_image);
        // The cast holds only if the image's parent in the item layout is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgItemChangkaoDetailJigou.getLayoutParams();
        // buildItems stores the URL string itself as the row object for type 4.
        String photoUrl = (String) item.getObject();
        Glide.with(this)
                .load(photoUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading)
                .into(imgItemChangkaoDetailJigou);
        // The index is the photo's place in the environment list, not its adapter position. The
        // introduce row just before the photos is full width, so index 0 always starts a new grid
        // row.
        int position = item.getIndex();
        // 按所在列设置边距，每行三张

        switch (position % 3) {
            // Column from index modulo 3. Column 0 gets a 20 dp left margin, column 1 gets 7 dp on
            // both sides, and column 2 gets a 20 dp right margin. For example, index 4 gives 4 % 3
            // = 1, the middle column. Every column gets 7 dp on top.
            case 0:
                layoutParams.setMargins(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(7), 0, 0);
                break;
            case 1:
                layoutParams.setMargins(ResourceUtils.dpToPx(7), ResourceUtils.dpToPx(7), ResourceUtils.dpToPx(7), 0);
                break;
            case 2:
                layoutParams.setMargins(0, ResourceUtils.dpToPx(7), ResourceUtils.dpToPx(20), 0);
                break;
        }
        // Layout params must be set again for the changed margins to be applied.
        imgItemChangkaoDetailJigou.setLayoutParams(layoutParams);

        // Previews only the tapped photo, not the whole set.
        imgItemChangkaoDetailJigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(TuijianJigouDetailActivity.this);
                photoPreviewIntentBuilder.previewPhoto(photoUrl);
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
    }

    /**
     * 机构入驻和信息纠错
     */
    private void bindActions(BaseViewHolder helper, ListMultipleBean item) {

        // Bottom row with two links: institution sign-up and information correction.
        LinearLayout laySignUp = helper.getView(R.id.item_tuijian_jigou_detail_lay_sign_up);
        LinearLayout layConsult = helper.getView(R.id.item_tuijian_jigou_detail_lay_consult);
        // Institution sign-up is login-gated; logged-out users go to the login home page.
        laySignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLoggedIn()) {
                    startActivity(JigouruzhuActivity.class);
                } else {
                    startActivity(LoginHomeActivity.class);
                }
            }
        });
        // The correction page opens without a login check; typeFeedback 1 is passed as its only
        // extra.
        layConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putInt("typeFeedback", 1);

                startActivityWithBundle(JigouInfoJiucuoActivity.class, bundle);
            }
        });
    }

    /**
     * 老师团队
     */
    private void bindTeachers(BaseViewHolder helper, ListMultipleBean item) {
        // Binds the teacher row, which shows at most the first two teachers.
        TextView btnLookAllTeachers = helper.getView(R.id.item_tuijian_jigou_detail_teachers_btn_look_all_teachers);
        TextView teacher1Name = helper.getView(R.id.item_tuijian_jigou_detail_teachers_teacher1_name);
        TextView teacher1Info = helper.getView(R.id.item_tuijian_jigou_detail_teachers_teacher1_info);
        CircleImageView teacher1Avatar = helper.getView(R.id.item_tuijian_jigou_detail_teachers_teacher1_avatar);
        TextView teacher2Name = helper.getView(R.id.item_tuijian_jigou_detail_teachers_teacher2_name);
        TextView teacher2Info = helper.getView(R.id.item_tuijian_jigou_detail_teachers_teacher2_info);
        TextView txtLaoshituandui = helper.getView(R.id.item_txt_laoshituandui);
        CircleImageView teacher2Avatar = helper.getView(R.id.item_tuijian_jigou_detail_teachers_teacher2_avatar);
        RelativeLayout layTuijianJigouDetailTeachers = helper.getView(R.id.item_tuijian_jigou_detail_teachers_lay_teacher);
        // Must be non-null; buildItems already called size() on it before adding this row.
        List<Teacher> teachers = schoolDetail.getTeachers();
        // The count in the heading comes from getTeacherNum, not from the size of the list, so it
        // can differ from the number of teachers shown.
        txtLaoshituandui.setText("老师团队（" + schoolDetail.getTeacherNum() + "）");
        // This row is only added when the list is non-empty, so the else branch that hides the
        // first-teacher layout is reached only if the list shrinks after buildItems.
        if (teachers.size() >= 1) {
            Teacher teacher = teachers.get(0);
            teacher1Name.setText(teacher.getName());
            Glide.with(this)
                    .load(teacher.getAvatar())
                    .placeholder(R.drawable.img_default_teacher_avatar)
                    .error(R.drawable.img_default_teacher_avatar)
                    .into(teacher1Avatar);
            // Info line built from years of teaching and student count, for example 5 and 120 give
            // a line with 5 years and 120 students.
            teacher1Info.setText("教龄" + teacher.getTeachingLength() + "年 | 学员" + teacher.getStudentNum());
        } else {
            layTuijianJigouDetailTeachers.setVisibility(View.GONE);
        }
        // The second slot is filled only when there are two or more teachers; with exactly one, it
        // keeps what the layout shows by default.
        if (teachers.size() >= 2) {
            Teacher teacher = teachers.get(1);
            teacher2Name.setText(teacher.getName());
            Glide.with(this)
                    .load(teacher.getAvatar())
                    .placeholder(R.drawable.img_default_teacher_avatar)
                    .error(R.drawable.img_default_teacher_avatar)
                    .into(teacher2Avatar);
            teacher2Info.setText("教龄" + teacher.getTeachingLength() + "年 | 学员" + teacher.getStudentNum());
        }

        // Opens the full teacher list with the institution's id, name, phone and VIP flag.
        btnLookAllTeachers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 查看全部老师
                Bundle bundle = new Bundle();
                bundle.putLong("id", schoolDetail.getId());
                bundle.putString("name", schoolDetail.getTitle());
                bundle.putString("phone", schoolDetail.getPhone());
                bundle.putInt("isVip", schoolDetail.getIsVip());
                startActivityWithBundle(TeacherActivity.class, bundle);
            }
        });
    }

    /**
     * 学生评论
     */
    private void bindComment(BaseViewHolder helper, ListMultipleBean item) {

        // INVISIBLE rather than GONE, so the button's space in the row is kept.
        View btnCommon = helper.getView(R.id.btnCommon);
        btnCommon.setVisibility(View.INVISIBLE);

        LinearLayout noitemLayStudentComment = helper.getView(R.id.item_tuijian_jigou_detail_student_found_lay);
        LinearLayout itemlayStudentComment = helper.getView(R.id.item_tuijian_jigou_detail_student_lay);
        // Adds a 12 dp top margin to the comment block at every bind; the cast needs its parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemlayStudentComment.getLayoutParams();
        layoutParams.setMargins(0, ResourceUtils.dpToPx(12), 0, 0);
        itemlayStudentComment.setLayoutParams(layoutParams);

        TextView mBtnStudentComment = helper.getView(R.id.item_tuijian_jigou_detail_student_btn);
        // schoolDetail carries at most one comment, which is shown here; when it is null, the
        // empty layout with a prompt to write one is shown instead.
        if (schoolDetail.getComment() != null) {
            itemlayStudentComment.setVisibility(View.VISIBLE);
            noitemLayStudentComment.setVisibility(View.GONE);

            TextView mName = helper.getView(R.id.item_tuijian_jigou_detail_student_name);
            // This is the tv_score inside the comment row's view, holding the comment's score,
            // separate from the header's score view.
            TextView mScoreRank = helper.getView(R.id.tv_score);
            TextView mTime = helper.getView(R.id.item_tuijian_jigou_detail_student_time);
            TextView mAddress = helper.getView(R.id.item_tuijian_jigou_detail_student_address);
            TextView mBrief = helper.getView(R.id.item_tuijian_jigou_detail_student_brief);

            TextView itemStudentAddress1 = helper.getView(R.id.item_tuijian_jigou_detail_student_address_1);
            TextView itemStudentAddress2 = helper.getView(R.id.item_tuijian_jigou_detail_student_address_2);
            TextView itemStudentAddress3 = helper.getView(R.id.item_tuijian_jigou_detail_student_address_3);

            BGANinePhotoLayout mPhotos = helper.getView(R.id.item_tuijian_jigou_detail_student_photos);
            CircleImageView commentImg = helper.getView(R.id.item_tuijian_jigou_detail_student_avatar);
            CommentItem comment = schoolDetail.getComment();
            mName.setText(comment.getName());
            mScoreRank.setText(comment.getScore());
            mTime.setText(comment.getCreateTime());
            mAddress.setText(comment.getIpAddress());

            mBrief.setText(comment.getContent());
            // The commenter's avatar is loaded through the shared ImageLoader helper rather than
            // Glide directly.
            ImageLoader.loadImage(TuijianJigouDetailActivity.this, comment.getUserImg(), commentImg);
            List<String> tags = comment.getTags();

            // The photo grid is hidden when the comment has no images, whether the list is null or
            // empty.
            if (comment.getImgs() == null || comment.getImgs().size() == 0) {
                mPhotos.setVisibility(View.GONE);
            } else {
                // 设置评论照片
                mPhotos.setData((ArrayList<String>) comment.getImgs());
                // The activity is the delegate, so taps on these photos arrive at
                // onClickNinePhotoItem.
                mPhotos.setDelegate(TuijianJigouDetailActivity.this);
            }
            // Up to three tags fill the three address labels in order. The unused labels are
            // hidden, so one tag hides labels 2 and 3.
            if (tags == null || tags.size() == 0) {
                itemStudentAddress1.setVisibility(View.GONE);
                itemStudentAddress2.setVisibility(View.GONE);
                itemStudentAddress3.setVisibility(View.GONE);
            } else {
                // 设置tag
                if (tags.size() == 1) {
                    itemStudentAddress1.setText(tags.get(0));
                    itemStudentAddress2.setVisibility(View.GONE);
                    itemStudentAddress3.setVisibility(View.GONE);
                } else if (tags.size() == 2) {
                    itemStudentAddress1.setText(tags.get(0));
                    itemStudentAddress2.setText(tags.get(1));
                    itemStudentAddress3.setVisibility(View.GONE);
                } else if (tags.size() == 3) {
                    itemStudentAddress1.setText(tags.get(0));
                    itemStudentAddress2.setText(tags.get(1));
                    itemStudentAddress3.setText(tags.get(2));
                }
            }

        } else {
            // No comment: the empty prompt is shown and the comment body is hidden.
            noitemLayStudentComment.setVisibility(View.VISIBLE);
            itemlayStudentComment.setVisibility(View.GONE);
            // The button text is changed only in this branch; with a comment present, it keeps its
            // layout text.
            mBtnStudentComment.setText("去评价");
        }
        // In both states the button opens the comment-writing page with the same extras as the
        // header's comment count.
        mBtnStudentComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 写评论
                Bundle bundle = new Bundle();
                bundle.putLong("id", schoolDetail.getId());
                bundle.putString("schoolName", schoolDetail.getTitle());
                bundle.putString("score", schoolDetail.getScore());
                bundle.putInt("isVip", schoolDetail.getIsVip());
                bundle.putString("phone", schoolDetail.getPhone());
                startActivityWithBundle(StudentCommentActivity.class, bundle);
            }
        });
    }

    /**
     * Required by BGANinePhotoLayout.Delegate; expand taps are ignored.
     */
    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    /**
     * Opens the photo preview for a tapped comment photo; a null layout is ignored.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        // One photo is previewed alone. With more than one, the whole set opens at the tapped
        // position, for example the third of five opens at index 2.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
        }
        // Started for any non-null layout, whichever preview branch ran.
        startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Dismisses any dialog still held, so its window does not outlive the activity, and clears the
     * reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (signUpDialog != null) {
            signUpDialog.dismiss();
            signUpDialog = null;
        }

        if (wechatDialog != null) {
            wechatDialog.dismiss();
            wechatDialog = null;
        }


    }

    /**
     * ButterKnife routes these five view ids here. Every branch except back reads schoolDetail, so
     * they are only meant to be reached after a successful load.
     */
    @OnClick({R.id.tv_free_zixun, R.id.ll_back, R.id.item_tuijian_jigou_detail_header_btn_wechat, R.id.item_tuijian_jigou_detail_header_it_sign_up, R.id.tv_vip_sign_up})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_free_zixun:


                // Free consult requires login, then dials the institution and reports the call, or
                // shows a toast when the phone is null.
                if (isLoggedIn()) {

                    // 拨打电话
                    if (schoolDetail.getPhone() != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + schoolDetail.getPhone()));
                        startActivity(intent);
                        // The call is reported after the dialer starts; reportPhoneCall ignores
                        // the reply.
                        reportPhoneCall();
                    } else {
                        ToastUtils.show("电话号码为空");
                    }
                } else {
                    startActivity(LoginHomeActivity.class);
                }

                break;

            // Both sign-up buttons share one path: logged in opens the type-3 sign-up dialog,
            // otherwise the login page.
            case R.id.item_tuijian_jigou_detail_header_it_sign_up:
            case R.id.tv_vip_sign_up:
                if (isLoggedIn()) {
                    signUpDialog = new SignUpDialog(this, 3, schoolDetail.getId());
                    signUpDialog.show();
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.item_tuijian_jigou_detail_header_btn_wechat:


                // Contact by messaging id requires login and a non-empty id; an empty or null id
                // only shows a toast.
                if (isLoggedIn()) {
                    if (!StringUtils.isNullOrEmpty(schoolDetail.getWechat())) {
                        wechatDialog = new ContactDialog(this, schoolDetail.getWechat());
                        // Confirming in the dialog copies the id to the clipboard, launches the
                        // app through openWeChat, and closes the dialog.
                        wechatDialog.setListener(new ContactDialog.OnContactListener() {
                            @Override
                            public void onContact() {
                                ToastUtils.show("微信复制成功，跳转微信添加好友");
                                // android.content.ClipboardManager's setText stores the id as
                                // plain text.
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(schoolDetail.getWechat());
                                openWeChat();
                                wechatDialog.dismiss();
                            }
                        });
                        wechatDialog.show();
                    } else {
                        ToastUtils.show("微信为空");
                    }
                } else {
                    startActivity(LoginHomeActivity.class);
                }

                break;
        }

    }

    /**
     * Requests the detail by the intent's id, doing the work on the IO thread and delivering the
     * result on the main thread. A missing body or an error leads to the empty state, which calls
     * this method again on retry.
     */
    private void loadDetail() {
        // Loading UI from BaseActivity; both onNext and onError end it with onLoadFinished.
        onLoadStarted();

        Map<String, Object> params = new HashMap<>();
        params.put("id", schoolBean.getId());

        // getOneApiService returns the API interface whose call is subscribed to here.
        NetWorkManager.getInstance()
                .getOneApiService()
                .requestGetSchoolDetailById(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MainSchoolDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<MainSchoolDetailBean> baseBean) {
                        super.onNext(baseBean);
                        // Loading is ended before the data is checked, so the spinner stops on
                        // both the data path and the empty path.
                        onLoadFinished();

                        schoolDetail = baseBean.getData();
                        // A successful reply with null data is shown the same way as a network
                        // error.
                        if (schoolDetail != null) {
                            buildItems();

                        } else {
                            showEmptyState();

                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {

                        // Cleared so a failed reload leaves no stale detail for click handlers to
                        // read.
                        schoolDetail = null;


                        onLoadFinished();
                        showEmptyState();
                    }
                });
    }

    /**
     * 生成机构详情的items
     */
    private void buildItems() {
        // Shows the data container and hides the no-data panel before filling the list.
        layoutTuijianJigouDetailDataContainer.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // Banner URLs are appended to the list the header's banner adapter already holds; a null
        // list adds nothing.
        List<String> bannerList = schoolDetail.getBannerList();
        if (bannerList != null) {
            bannerUrls.addAll(bannerList);
        }
        // Fixed row order: header, up to three subjects, teachers only if there are any, comment,
        // introduction, up to six photos, then actions. For example, 5 subjects, no teachers and 8
        // photos give 1+3+0+1+1+6+1 = 13 rows.
        ListMultipleBean top = new ListMultipleBean(1, 6);
        items.add(top);
        List<MainSchoolDetailBean.SubjectListBean> subjectList = schoolDetail.getSubjectList();
        if (subjectList != null) {
            // Caps subjects at three; 2 subjects give 2 rows and 7 give 3.
            int subjectSize = subjectList.size() > 3 ? 3 : subjectList.size();
            for (int i = 0; i < subjectSize; i++) {
                ListMultipleBean listMultipleBean = new ListMultipleBean(2, 6);
                listMultipleBean.setObject(subjectList.get(i));
                items.add(listMultipleBean);
            }
        }

        // getTeachers must not return null here, because size() is called on it directly.
        if (schoolDetail.getTeachers().size() != 0) {
            ListMultipleBean teachers = new ListMultipleBean(6, 6);
            items.add(teachers);
        }

        // The comment row is always added; bindComment itself chooses between a comment and the
        // empty prompt.
        ListMultipleBean studentComment = new ListMultipleBean(7, 6);

        items.add(studentComment);

        ListMultipleBean introduce = new ListMultipleBean(3, 6);
        items.add(introduce);
        List<String> environmentList = schoolDetail.getEnvironmentList();
        if (environmentList != null) {
            // Caps photos at six. At span 2 each, that is at most two grid rows of three.
            int environmentSize = environmentList.size() > 6 ? 6 : environmentList.size();
            for (int i = 0; i < environmentSize; i++) {
                ListMultipleBean environmentPhoto = new ListMultipleBean(4, 2);
                // The index drives the column margins in bindEnvironmentPhoto.
                environmentPhoto.setIndex(i);
                environmentPhoto.setObject(environmentList.get(i));
                items.add(environmentPhoto);
            }
        }
        ListMultipleBean action = new ListMultipleBean(5, 6);
        items.add(action);
        // One full refresh after all rows are added, since the adapter was empty until now.
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the content with the no-data panel; its button runs loadDetail again.
     */
    private void showEmptyState() {
        //加载失败的UI的状态
        layoutTuijianJigouDetailDataContainer.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.ic_no_data);
        tvNoData.setText(ResourceUtils.getString(R.string.emptyview_no_data));
        btnNoData.setText(ResourceUtils.getString(R.string.btn_again));
        // A new listener is set each time, and each one calls loadDetail.
        btnNoData.setOnClickListener(v -> loadDetail());


    }

    /**
     * Tells the server that a call was placed, keyed by the id from the launching intent; the
     * reply and any error are ignored.
     */
    private void reportPhoneCall() {
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolBean.getId());
        NetWorkManager.getInstance()
                .getOneApiService()
                .uploadPhoneTimes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        // Only the base subscriber's handling runs; the returned string is not
                        // used.
                        super.onNext(baseBean);

                    }

                    // Errors are swallowed without calling super, so a failed report shows nothing
                    // to the user.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }
}
