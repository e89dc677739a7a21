/*
 * Shows a school's student comments in a paged, pull-to-refresh list, with a single-choice tag
 * filter at the top, and lets the user write a comment, call or sign up. Opening the screen first
 * requests the school's tags and then the first comment page for the selected tag. Each finished
 * stage appends "1" or "0" to loadStates, and showLoadResult redraws only once two stages have
 * reported. The list in items backs the adapter: one header row, then comment rows or a single
 * empty row, with every row spanning all six grid columns. Load-more requests append rows directly
 * instead of rebuilding the list.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.mainSchool.CommentItem;
import com.melvirel.app.special.bean.mainSchool.LabMode;
import com.melvirel.app.special.bean.mainSchool.ListComment;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.view.RatingBars;
import com.melvirel.app.special.view.dialog.AlertCustomDialog;
import com.melvirel.app.special.view.dialog.SignUpDialog;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ImageLoader;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Implements the Delegate so the nine-photo grids inside comment rows route their taps to
 * onClickNinePhotoItem.
 */
public class StudentCommentActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_tuijianjigou_detail)
    RecyclerView listTuijianjigouDetail;
    @BindView(R.id.layout_student_comment_data)
    ConstraintLayout layoutStudentCommentData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    private AlertCustomDialog alertDialog;
    private SignUpDialog signUpDialog;

    /**
     * Rows shown by the adapter. The span lookup and the adapter both read this same list, so it
     * is cleared and refilled in place, never replaced.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private StudentCommentAdapter adapter;
    /**
     * Page number starting at 1. It is reset to 1 on refresh, tag change and retry, and stepped
     * back after a failed load-more so the same page is asked for again.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private long schoolId;
    private String schoolName;
    private float score;
    private String phone;
    private int vipFlag;

    /**
     * The school's tags, filled by loadLabs and shared with the header's tag adapter. The selected
     * tag's id filters the comment request.
     */
    private List<LabMode> labs = new ArrayList<>();

    /**
     * Comments from every page loaded so far: page 1 replaces the contents and later pages append.
     */
    private List<CommentItem> comments = new ArrayList<>();

    /**
     * One entry per finished load stage, "1" for success and "0" for failure. showLoadResult acts
     * only at two or more entries and shows the error page if any entry is "0".
     */
    private ArrayList<String> loadStates = new ArrayList<>();
    /**
     * Index into labs of the chosen tag. It survives refreshes, so reloads keep the same filter.
     */
    private int selectedTagIndex = 0;

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_comment;
    }

    @Override
    protected void initView() {
        // The extras are required: "score" must hold a numeric string, because Float.parseFloat
        // throws on null or non-numeric text.
        Bundle bundle = getIntent().getExtras();
        schoolId = bundle.getLong("id");
        schoolName = bundle.getString("schoolName");
        score = Float.parseFloat(bundle.getString("score"));
        phone = bundle.getString("phone");
        vipFlag = bundle.getInt("isVip");
        mTvTitle.setText("学员评价");
        adapter = new StudentCommentAdapter(items);
        // Six columns, and every row built below asks for span 6, so each row fills the whole
        // width.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        listTuijianjigouDetail.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // The span comes from the row at the adapter position, which is why items must
                // stay in step with the adapter.
                return items.get(position).getSpanSize();
            }
        });
        listTuijianjigouDetail.setAdapter(adapter);
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over at page 1 with a fresh stage count. When the tags are
                // already held, their stage is counted as done at once, so only the comment page
                // still has to report.
                pageNo = 1;
                loadStates.clear();
                if (labs == null || labs.size() == 0) {
                    loadLabs();
                } else {
                    loadStates.add("1");
                    loadComments(labs.size() <= 0 ? null : labs.get(selectedTagIndex).getId());
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the next page is requested here: onNext appends it and onError steps pageNo
                // back.
                pageNo++;
                loadComments(labs.size() <= 0 ? null : labs.get(selectedTagIndex).getId());
            }
        });
        bindStatusViewWithSmart(findViewById(R.id.status_view), refreshLayout);
        onLoadStarted();
        // The first page is requested once the tag response is in, so it uses the same tag as the
        // header.
        loadLabs();
    }

    /**
     * Binds the header row with the school name, the score shown as text and as stars, and the tag
     * filter.
     */
    private void bindFilterHeader(BaseViewHolder holder, ListMultipleBean item) {
        TextView tvSchoolName = holder.getView(R.id.tv_student_comment_school_name);
        TextView tvXingji = holder.getView(R.id.tv_student_comment_xingji);
        RatingBars ratingBars = holder.getView(R.id.my_ratingbar_school);
        TagFlowLayout flowTagLayout = holder.getView(R.id.id_shangmian_flowlayout_detail);

        if (!StringUtils.isNullOrEmpty(schoolName)) {
            // Names longer than 9 characters are cut. A 12-character name shows its first 9
            // characters followed by "...".
            if (schoolName.length() > 9) {
                tvSchoolName.setText(schoolName.substring(0, 9) + "...");
            } else {
                tvSchoolName.setText(schoolName);
            }
        }

        // Concatenating with "" turns the float into text, so 4.5f is shown as "4.5".
        tvXingji.setText("" + score);
        ratingBars.setStar(score);

        // A new tag adapter is built on each bind over the shared labs list, so the chips always
        // reflect the current tags and counts.
        final com.zhy.view.flowlayout.TagAdapter flowTagAdapter = new com.zhy.view.flowlayout.TagAdapter<LabMode>(labs) {

            @Override
            public View getView(FlowLayout parent, int position, LabMode element) {
                CheckedTextView tv = (CheckedTextView) LayoutInflater.from(StudentCommentActivity.this)
                        .inflate(R.layout.layout_school_overall_mode, flowTagLayout, false);

                // A zero count shows the bare name. Otherwise the count follows after a space, so
                // a count of 12 is shown as the name, a space and "12".
                if (element.getCount() == 0) {
                    tv.setText(element.getName());
                } else {
                    tv.setText(element.getName() + " " + element.getCount());
                }

                if (element.isCheaked()) {
                    tv.setChecked(true);
                } else {
                    tv.setChecked(false);
                }
                return tv;
            }
        };

        flowTagLayout.setAdapter(flowTagAdapter);
        // Only one tag can be selected. The chosen chip is restored from selectedTagIndex because
        // the header is rebound after every reload.
        flowTagLayout.setMaxSelectCount(1);
        flowTagAdapter.setSelectedList(selectedTagIndex);
        flowTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag tap restarts the list at page 1 for the new tag. A cancelable loading
                // dialog stays up until showLoadResult dismisses it.
                selectedTagIndex = position;
                flowTagAdapter.setSelectedList(selectedTagIndex);

                showCancelableLoading(ResourceUtils.getString(R.string.loading));
                pageNo = 1;
                loadStates.clear();
                if (labs == null || labs.size() == 0) {
                    loadLabs();
                } else {
                    // Tags already held count as one finished stage, which leaves only the comment
                    // page to report before showLoadResult redraws.
                    loadStates.add("1");
                }
                loadComments(labs.get(position).getId());
                flowTagAdapter.notifyDataChanged();
                return false;
            }
        });
    }

    /**
     * Binds one comment row from the CommentItem stored in it. The index is the comment's position
     * across all loaded pages.
     */
    private void bindCommentItem(BaseViewHolder holder, ListMultipleBean item) {
        CommentItem commentItem = (CommentItem) item.getObject();
        int index = item.getIndex();

        View dividerLine = holder.getView(R.id.id_item_comment_divider);
        // The first comment sits directly under the header, so it is the only row that hides its
        // divider.
        if (index == 0) {
            dividerLine.setVisibility(View.GONE);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
        }

        TextView tvUsername = holder.getView(R.id.tv_student_comment_username);
        TextView tvXingji = holder.getView(R.id.tv_xingji);
        TextView tvCreateTime = holder.getView(R.id.tv_item_student_creatTime);
        TextView tvIp = holder.getView(R.id.tv_ip);
        TextView tvContent = holder.getView(R.id.tv_sudent_content);
        TextView tvTag1 = holder.getView(R.id.tv_sudent_grid_comment_tab1);
        TextView tvTag2 = holder.getView(R.id.tv_sudent_grid_comment_tab2);
        TextView tvTag3 = holder.getView(R.id.tv_sudent_grid_comment_tab3);
        BGANinePhotoLayout ninePhotoLayout = holder.getView(R.id.id_grid_ninephotolayout);
        CircleImageView avatar = holder.getView(R.id.image_student_comment_version_img_header);

        tvUsername.setText(commentItem.getName());
        tvXingji.setText(commentItem.getScore());
        tvCreateTime.setText(commentItem.getCreateTime());
        tvIp.setText(commentItem.getIpAddress());
        tvContent.setText(commentItem.getContent());

        ImageLoader.loadImage(this, commentItem.getUserImg(), avatar);

        List<String> tags = commentItem.getTags();
        List<String> imgs = commentItem.getImgs();

        // A null image list hides the grid, while any non-null list, even an empty one, shows it.
        if (imgs != null) {
            ninePhotoLayout.setData((ArrayList<String>) imgs);
            ninePhotoLayout.setDelegate(this);
            // recycled holders may have hidden the layout for an earlier item
            ninePhotoLayout.setVisibility(View.VISIBLE);
        } else {
            ninePhotoLayout.setVisibility(View.GONE);
        }

        // Up to three tags fill fixed slots, and any tags after the third are not shown.
        // Visibility is set on every branch because holders are reused. The early return is safe
        // because tags are the last thing bound.
        if (tags == null || tags.size() == 0) {
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
            return;
        }

        if (tags.size() == 1) {
            tvTag1.setText(tags.get(0));
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
        } else if (tags.size() == 2) {
            tvTag1.setText(tags.get(0));
            tvTag2.setText(tags.get(1));
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);
            tvTag3.setVisibility(View.GONE);
        } else {
            tvTag1.setText(tags.get(0));
            tvTag2.setText(tags.get(1));
            tvTag3.setText(tags.get(2));
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);
            tvTag3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty row appears only when loading succeeded with no comments, so its reload button is
     * hidden.
     */
    private void bindEmptyItem(BaseViewHolder holder, ListMultipleBean item) {
        ImageView ivEmptyImg = holder.getView(R.id.iv_no_data);
        TextView btnEmptyText = holder.getView(R.id.tvNoData);
        TextView btnReloadData = holder.getView(R.id.btnNoData);

        ivEmptyImg.setImageResource(R.mipmap.no_comment);
        btnEmptyText.setText("暂无点评");
        btnReloadData.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_publish_msg, R.id.imgView_consult, R.id.ll_back})
    public void onViewClicked(View view) {
        // A new Bundle is made on each click and captured by the dialog callback, so it carries
        // only this click's extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_publish_msg:
                // Confirming opens AddStudentCommentActivity with the school id and name.
                // Cancelling does nothing.
                alertDialog = new AlertCustomDialog(this, "只有报名机构的学员才能写点评，您确定已经报名当前机构了吗？",
                        "取消", true, "同意", true, "温馨提示", new AlertCustomDialog.AlertCustomCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        bundle.putLong("schoolId", schoolId);
                        bundle.putString("schoolName", schoolName);
                        startActivityWithBundle(AddStudentCommentActivity.class, bundle);
                    }
                });
                alertDialog.show();
                break;
            case R.id.imgView_consult:
                // When vipFlag is 1, ACTION_DIAL opens the dialer with the number filled in but
                // does not place the call. For any other value, a logged-in user gets a sign-up
                // dialog and a logged-out user is sent to log in.
                if (vipFlag == 1) {
                    if (phone != null) {
                        Intent it = new Intent(Intent.ACTION_DIAL);
                        it.setData(Uri.parse("tel:" + phone));
                        startActivity(it);
                    } else {
                        ToastUtils.show("电话号码为空");
                    }
                } else {
                    boolean isLogin = isLoggedIn();
                    if (isLogin) {
                        signUpDialog = new SignUpDialog(this, 3, schoolId);
                        signUpDialog.show();
                    } else {
                        startActivity(LoginHomeActivity.class);
                    }
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Dialogs that are still showing are dismissed here so they do not outlive the activity's
     * window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (signUpDialog != null) {
            signUpDialog.dismiss();
            signUpDialog = null;
        }

        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Requests one page of comments for the school and adds tagId only when a tag is given, so a
     * null labId fetches without a filter. Results are handled on the main thread.
     */
    private void loadComments(Integer labId) {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("pageSize", pageSize);
        map.put("pageNo", pageNo);
        if (labId != null) map.put("tagId", labId);
        NetWorkManager.getInstance().getOneApiService().getCommentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ListComment>>() {
                    @Override
                    public void onNext(BaseBean<ListComment> response) {
                        super.onNext(response);
                        List<CommentItem> datas = response.getData().getList();
                        // Pages from 2 upward only append rows and notify the adapter, and an
                        // empty page adds nothing. Page 1 instead replaces comments and reports a
                        // stage to showLoadResult, which rebuilds the whole list.
                        if (pageNo >= 2) {
                            refreshLayout.finishLoadMore();
                            if (datas == null || datas.size() == 0) {
                                return;
                            }
                            // Row indexes continue from the comments already held. With 10
                            // comments loaded, the new page's rows get indexes 10 to 19, which
                            // keeps the divider rule tied to the very first comment.
                            int startIndex = comments.size();
                            comments.addAll(datas);
                            for (int i = 0; i < datas.size(); i++) {
                                ListMultipleBean listMultipleBean = new ListMultipleBean<>(StudentCommentAdapter.TYPE_COMMENT, 6);
                                listMultipleBean.setIndex(i + startIndex);
                                listMultipleBean.setObject(datas.get(i));
                                items.add(listMultipleBean);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            comments.clear();
                            if (datas == null || datas.size() == 0) {
                            } else {
                                comments.addAll(datas);
                            }
                            // The comment stage reports success even when there is no data. The
                            // empty row is then added by showLoadResult.
                            loadStates.add("1");
                            showLoadResult();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed later page keeps what is shown, steps pageNo back so the next
                        // load-more asks for the same page, and shows a toast. A failed first page
                        // reports "0", which leads to the network error page.
                        if (pageNo >= 2) {
                            refreshLayout.finishLoadMore();
                            pageNo--;
                            ToastUtils.show(ResourceUtils.getString(R.string.http_error_message));
                        } else {
                            loadStates.add("0");
                            showLoadResult();
                        }
                    }
                });
    }

    /**
     * Requests the school's tags and then the first comment page. The comment request runs even
     * when the tag request fails, so both stages always report to showLoadResult.
     */
    private void loadLabs() {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", schoolId);
        NetWorkManager.getInstance().getOneApiService().requestByIdGetLabs(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<LabMode>>>() {
                    @Override
                    public void onNext(BaseBean<List<LabMode>> response) {
                        super.onNext(response);
                        if (response.getData() == null || response.getData().size() == 0) {
                            // A school without tags still shows its comments: no tags is a result.
                            loadStates.add("1");
                            // With no tags, labs stays empty, so the ternary yields null and
                            // comments load without a filter.
                            loadComments(labs.size() <= 0 ? null : labs.get(selectedTagIndex).getId());
                        } else {
                            // New tags are appended, and the comment page then asks for the tag at
                            // selectedTagIndex. For example, index 0 sends the first tag's id.
                            labs.addAll(response.getData());
                            loadStates.add("1");
                            loadComments(labs.size() <= 0 ? null : labs.get(selectedTagIndex).getId());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A tag failure is recorded as "0", but the comment page is still fetched
                        // without a filter, so showLoadResult gets its second entry and shows the
                        // error page.
                        loadStates.add("0");
                        loadComments(null);
                    }
                });
    }

    /**
     * Acts only once two stages have reported, so a single finished request never redraws. Any "0"
     * leads to the network error page with a retry button; otherwise the list is rebuilt.
     */
    private void showLoadResult() {
        if (loadStates.size() >= 2) {
            dismissLoading();
            onLoadFinished();
            refreshLayout.finishRefresh();
            if (loadStates.contains("0")) {
                llNoData.setVisibility(View.VISIBLE);
                layoutStudentCommentData.setVisibility(View.GONE);
                ivNoData.setImageResource(R.mipmap.bad_network);
                tvNoData.setText(ResourceUtils.getString(R.string.network_bad_ask_ui));
                btnNoData.setText(ResourceUtils.getString(R.string.check_network));
                btnNoData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats the refresh steps: page 1, cleared stages, and a tag
                        // reload only if no tags are held.
                        onLoadStarted();
                        pageNo = 1;
                        loadStates.clear();
                        if (labs == null || labs.size() == 0) {
                            loadLabs();
                        } else {
                            loadStates.add("1");
                            loadComments(labs.size() <= 0 ? null : labs.get(selectedTagIndex).getId());
                        }
                    }
                });
            } else {
                llNoData.setVisibility(View.GONE);
                layoutStudentCommentData.setVisibility(View.VISIBLE);
                // The list is rebuilt from scratch: the header first, then one row per comment
                // with its index, or one empty row when there are no comments. Three comments give
                // four rows.
                items.clear();
                ListMultipleBean listMultipleBean1 = new ListMultipleBean<>(StudentCommentAdapter.TYPE_TAB, 6);
                items.add(listMultipleBean1);
                if (comments.size() > 0) {
                    for (int i = 0; i < comments.size(); i++) {
                        ListMultipleBean listMultipleBean = new ListMultipleBean<>(StudentCommentAdapter.TYPE_COMMENT, 6);
                        listMultipleBean.setIndex(i);
                        listMultipleBean.setObject(comments.get(i));
                        items.add(listMultipleBean);
                    }
                } else {
                    ListMultipleBean listMultipleBean = new ListMultipleBean<>(StudentCommentAdapter.TYPE_NULL_DATA, 6);
                    items.add(listMultipleBean);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the photo preview for the tapped grid. A single photo is previewed alone; several are
     * previewed as a set, starting at the tapped position.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    // 当前预览图片的索引
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    /**
     * A multi-type adapter that maps each row type to a layout. convert dispatches to the
     * activity's bind methods by view type, so rows read activity state such as labs and
     * selectedTagIndex directly.
     */
    private class StudentCommentAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        /**
         * Row types stored in ListMultipleBean. Each one must be registered with a layout in the
         * constructor to be inflated.
         */
        final static int TYPE_TAB = 1;
        final static int TYPE_COMMENT = 2;
        final static int TYPE_NULL_DATA = 3;

        public StudentCommentAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(TYPE_TAB, R.layout.item_student_comment_header);
            addItemType(TYPE_COMMENT, R.layout.item_student_comment);
            addItemType(TYPE_NULL_DATA, R.layout.item_null_data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            switch (helper.getItemViewType()) {
                case TYPE_TAB:
                    bindFilterHeader(helper, item);
                    break;
                case TYPE_COMMENT:
                    bindCommentItem(helper, item);
                    break;
                case TYPE_NULL_DATA:
                    bindEmptyItem(helper, item);
                    break;
                default:
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }
}
