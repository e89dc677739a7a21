/*
 * Shows the paged review list for the activity's product at the stored subject level, ten reviews
 * per page, in a six-span grid with full-width rows. loadComments sets the mode flags and the page
 * number, then sends the request. The main-thread callbacks turn the response into
 * ListMultipleBean rows: type 1 for a review and type 2 for an empty or error state. The first
 * page rebuilds all rows and later pages are appended; an empty or failed later page rolls the
 * page counter back, so the next load-more asks for the same page again. isLoading and isLoadMore
 * are stored on each call and decide which indicator the callbacks stop.
 */
package com.melvirel.app.special.ui.fragment.subjectDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.kaoshi.LilunProductBean;
import com.melvirel.app.special.bean.subjectDetail.PingjiaBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.lilunkaoshi.SubjectDetailActivity;
import com.melvirel.app.special.view.RatingBars;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectDetailPingjiaFragment extends BaseFragment {
    @BindView(R.id.list_subject_detail)
    RecyclerView listSubjectDetail;

    private LilunProductBean product;

    /**
     * Rows shown by the adapter; the span lookup indexes this list by adapter position.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * All reviews loaded so far across pages; cleared and refilled whenever page 1 arrives.
     */
    private ArrayList<PingjiaBean.DataBean> reviews = new ArrayList<>();

    private ReviewAdapter adapter;
    /**
     * The page last requested, with 1 as the first page; because empty or failed later pages
     * decrement it, it points at the last page that returned data.
     */
    private int page;
    private boolean isLoading;
    private boolean isLoadMore;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_subject_detai;
    }

    @Override
    protected void initViews() {
        // The cast requires SubjectDetailActivity as host, and loadComments reads product.getId(),
        // so this must run before any load.
        product = ((SubjectDetailActivity)getActivity()).product;

        getArguments();

        adapter = new ReviewAdapter(items);
        // Six spans; every row created in this class uses span 6, so each row is full width.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        listSubjectDetail.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listSubjectDetail.setAdapter(adapter);

        bindView(rootView.findViewById(R.id.empty_view));
    }

    @Override
    protected void loadData() {
        // Initial load: refresh is disabled and the page is reset to 1.
        loadComments(true, false);
    }

    /**
     * isLoading is true for initial and retry loads, and isLoadMore is true when fetching the next
     * page; both are kept in fields for the callbacks.
     */
    public void loadComments(boolean isLoading, boolean isLoadMore) {
        this.isLoading = isLoading;
        this.isLoadMore = isLoadMore;

        if (isLoading) {
            disableRefresh();
        }

        // Example: after pages 1 and 2 have loaded, a load-more requests page 3; any other call
        // resets to page 1 and so replaces the list.
        if (this.isLoadMore) {
            page++;
        } else {
            page = 1;
        }

        SelectSubjectBean selectSubjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        Map<String, Object> objectMap = new HashMap<>();
        // num carries the page number and size the page length of 10, together with the product id
        // and the stored level.
        objectMap.put("pid", product.getId());
        objectMap.put("level", selectSubjectBean.getLevel());
        objectMap.put("num", page);
        objectMap.put("size", 10);

        NetWorkManager.getInstance().getOneApiService().requestGetCourseComment(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<PingjiaBean>>() {
                    @Override
                    public void onNext(BaseBean<PingjiaBean> result) {
                        super.onNext(result);
                        // Exactly one indicator is stopped, chosen in the order isLoading, then
                        // isLoadMore, then neither.
                        if (SubjectDetailPingjiaFragment.this.isLoading) {
                            enableRefresh();
                        } else if (SubjectDetailPingjiaFragment.this.isLoadMore) {
                            ((SubjectDetailActivity)getActivity()).finishRefresh();
                        } else {
                            ((SubjectDetailActivity)getActivity()).finishLoadMore();
                        }

                        List<PingjiaBean.DataBean> data = null;
                        // A missing payload is handled exactly like an empty page.
                        if (result.getData() != null) {
                            data = result.getData().getData();
                        }

                        // the first page replaces the list, later pages are appended
                        if (page == 1) {
                            // Rebuilding from reviews keeps each row's index equal to the review's
                            // position in reviews.
                            reviews.clear();
                            if (data != null && data.size() > 0) {
                                reviews.addAll(data);
                            }
                            items.clear();
                            if (reviews.size() > 0) {
                                for (int i = 0; i < reviews.size(); i++) {
                                    ListMultipleBean item = new ListMultipleBean(1, 6);
                                    item.setIndex(i);
                                    item.setObject(reviews.get(i));
                                    items.add(item);
                                }
                            } else {
                                // With no reviews on page 1, a single full-width state row flagged
                                // as no data is added, and bindStateItem shows it without a retry
                                // button.
                                ListMultipleBean item = new ListMultipleBean(2, 6);
                                item.setNoData(true);
                                items.add(item);
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            if (data != null && data.size() > 0) {
                                reviews.addAll(data);
                                for (int i = 0; i < data.size(); i++) {
                                    ListMultipleBean item = new ListMultipleBean(1, 6);
                                    // On appended pages the index restarts at 0 for each page,
                                    // e.g. the first review of page 2 gets index 0, not 10.
                                    item.setIndex(i);
                                    item.setObject(data.get(i));
                                    items.add(item);
                                }

                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty later page undoes the increment, so the next load-more
                                // asks for the same page again; e.g. an empty page 3 leaves page
                                // at 2.
                                page--;
                                ToastUtils.show(ResourceUtils.getString(R.string.no_more_data));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (SubjectDetailPingjiaFragment.this.isLoading) {
                            enableRefresh();
                        } else if (SubjectDetailPingjiaFragment.this.isLoadMore) {
                            ((SubjectDetailActivity)getActivity()).finishRefresh();
                        } else {
                            ((SubjectDetailActivity)getActivity()).finishLoadMore();
                        }

                        // On page 1 a failure replaces all rows with one state row; its noData
                        // value of false selects the error panel with retry.
                        if (page == 1) {
                            items.clear();
                            ListMultipleBean item = new ListMultipleBean(2, 6);
                            item.setNoData(false);
                            items.add(item);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A failed later page keeps the rows already shown and only rolls back
                            // the page counter.
                            page--;
                            ToastUtils.show(ResourceUtils.getString(R.string.request_error));
                        }
                    }
                });
    }

    private void bindReviewItem(BaseViewHolder itemHolder, ListMultipleBean item) {
        CircleImageView civAvatar = itemHolder.getView(R.id.civ_pingjia_avatar);
        TextView tvUserName = itemHolder.getView(R.id.tv_pingjia_name);
        RatingBars rbStar = itemHolder.getView(R.id.rb_pingjia_star);
        TextView tvPingjiaTime = itemHolder.getView(R.id.tv_pingjia_time);
        TextView tvPingjiaContent = itemHolder.getView(R.id.tv_pingjia_content);

        // Type-1 rows always carry a PingjiaBean.DataBean, set when the success callback builds
        // them.
        PingjiaBean.DataBean dataBean = (PingjiaBean.DataBean)item.getObject();
        // The default avatar is shown while the picture loads and also when loading fails.
        Glide.with(this).load(dataBean.getUserPic()).centerCrop().placeholder(R.mipmap.avatar).error(R.mipmap.avatar).into(civAvatar);
        tvUserName.setText(dataBean.getUserName());
        rbStar.setStar(dataBean.getEvaluate());
        tvPingjiaTime.setText(dataBean.getCreateTime());
        tvPingjiaContent.setText(dataBean.getContent());
    }

    private void bindStateItem(BaseViewHolder itemHolder, ListMultipleBean item) {
        LinearLayout llNoData = itemHolder.getView(R.id.ll_no_data);
        ImageView ivNoData = itemHolder.getView(R.id.iv_no_data);
        TextView tvNoData = itemHolder.getView(R.id.tv_no_data);
        TextView btnNoData = itemHolder.getView(R.id.btn_no_data);

        llNoData.setVisibility(View.VISIBLE);
        // noData true means the server answered with no reviews; false means the request failed,
        // so a retry is offered.
        if (item.isNoData()) {
            ivNoData.setImageResource(R.mipmap.no_data_icon);
            tvNoData.setText(ResourceUtils.getString(R.string.no_kecheng));
            btnNoData.setVisibility(View.GONE);
        } else {
            ivNoData.setImageResource(R.mipmap.error_icon);
            tvNoData.setText(ResourceUtils.getString(R.string.request_error));
            btnNoData.setVisibility(View.VISIBLE);
            btnNoData.setText(ResourceUtils.getString(R.string.retry_btn));
            // Retry starts again from page 1 as an initial load, with refresh disabled.
            btnNoData.setOnClickListener(view -> loadComments(true, false));
        }
    }

    /**
     * Type 1 uses the review layout and type 2 the shared state layout; convert dispatches on the
     * holder's view type.
     */
    private class ReviewAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public ReviewAdapter(List<ListMultipleBean> data) {
            super(data);

            addItemType(1, R.layout.item_pingjia);
            addItemType(2, R.layout.item_state);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ListMultipleBean muluBean) {
            switch (baseViewHolder.getItemViewType()) {
                case 1:
                    bindReviewItem(baseViewHolder, muluBean);
                    break;
                case 2:
                    bindStateItem(baseViewHolder, muluBean);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }
}
