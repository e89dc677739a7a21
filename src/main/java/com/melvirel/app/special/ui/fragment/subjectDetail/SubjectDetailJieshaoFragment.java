/*
 * Shows a single product card for the product held by the hosting SubjectDetailActivity: its
 * title, formatted price, buyer count and a zoomable detail image. initViews reads the product
 * from the activity and builds a six-span grid whose row widths come from each ListMultipleBean.
 * It then adds one type-1 row, which the adapter binds through bindProductItem. The detail image
 * is first downloaded to a file by Glide and then handed to a SubsamplingScaleImageView with a
 * zoom derived from the screen size. loadData is empty, so the content comes only from the
 * activity's product.
 */
package com.melvirel.app.special.ui.fragment.subjectDetail;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.kaoshi.LilunProductBean;
import com.melvirel.app.special.ui.act.lilunkaoshi.SubjectDetailActivity;

import app.util.AppUtils;
import app.util.ResourceUtils;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.transition.Transition;

public class SubjectDetailJieshaoFragment extends BaseFragment {
    @BindView(R.id.list_subject_detail)
    RecyclerView listSubjectDetail;

    /**
     * Read from the activity in initViews and used by bindProductItem; the cast means the fragment
     * must be hosted by SubjectDetailActivity, otherwise a ClassCastException is thrown.
     */
    private LilunProductBean product;
    /**
     * Backing list shared by the adapter and the span lookup; the lookup indexes it by adapter
     * position, so it must hold exactly the rows the adapter shows.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private ProductAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_subject_detai;
    }

    @Override
    protected void initViews() {
        // Must run before the adapter binds any row, because bindProductItem dereferences product.
        product = ((SubjectDetailActivity)getActivity()).product;

        getArguments();

        adapter = new ProductAdapter(items);
        // Six spans per row, so a row reporting span size 6 fills the whole width.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        listSubjectDetail.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Each row supplies its own width; the single row added below reports 6, which is
                // the full width.
                return items.get(position).getSpanSize();
            }
        });
        listSubjectDetail.setAdapter(adapter);

        // Type 1 selects the product layout in ProductAdapter and 6 is its span; because the row
        // is added after setAdapter, the notify call is needed for it to appear.
        ListMultipleBean item = new ListMultipleBean(1, 6);
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {

    }

    private void bindProductItem(BaseViewHolder itemHolder, ListMultipleBean item) {
        TextView title = itemHolder.getView(R.id.tv_prodict_desc_title);
        TextView price = itemHolder.getView(R.id.tv_product_desc_price);
        TextView sellNum = itemHolder.getView(R.id.tv_product_desc_sell_num);
        SubsamplingScaleImageView productDetailImage = itemHolder.getView(R.id.product_detail_image);

        title.setText(product.getTitle());
        price.setText(AppUtils.formatPrice(product.getMoney()));
        // "##" in the string resource is replaced by the number of buyers
        sellNum.setText(ResourceUtils.getString(R.string.already_sell_num).replace("##", String.valueOf(product.getBuyNum())));

        // Without a detail image URL the image view is left untouched and only the text fields are
        // shown.
        if (!TextUtils.isEmpty(product.getDetailImg())) {
            // downloadOnly yields a local File rather than a decoded bitmap; its path is then
            // handed to the scale view as an image source.
            Glide.with(this).downloadOnly().load(product.getDetailImg()).into(new CustomTarget<File>(){
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    // The start zoom comes from the file and the screen height and width; the
                    // allowed range runs from that value to 2.0 above it, e.g. 0.5 gives 0.5 to
                    // 2.5.
                    float scale = AppUtils.computeScaleFactor(resource.getAbsolutePath(), AppUtils.getScreenHeight(), AppUtils.getScreenWidth());

                    productDetailImage.setMaxScale(scale + 2.0f);
                    // Type 3 is the library's custom minimum-scale mode, which makes the
                    // setMinScale value below the lower zoom limit.
                    productDetailImage.setMinimumScaleType(3);

                    productDetailImage.setMinScale(scale);
                    // The view opens at the computed scale, centred on the image point (0,0), with
                    // orientation 0.
                    productDetailImage.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    /**
     * Binds a type-2 row as a no-course notice without a retry button; initViews adds only a
     * type-1 row, so this runs only if a type-2 row is placed in items.
     */
    private void bindEmptyItem(BaseViewHolder itemHolder, ListMultipleBean item) {
        LinearLayout llNoData = itemHolder.getView(R.id.ll_no_data);
        ImageView ivNoData = itemHolder.getView(R.id.iv_no_data);
        TextView tvNoData = itemHolder.getView(R.id.tv_no_data);
        TextView btnNoData = itemHolder.getView(R.id.btn_no_data);

        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.not_buy_list_icon);
        tvNoData.setText(ResourceUtils.getString(R.string.no_kecheng));
        btnNoData.setVisibility(View.GONE);
    }

    /**
     * Maps view type 1 to the product layout and type 2 to the shared state layout; convert
     * dispatches on the holder's view type.
     */
    private class ProductAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public ProductAdapter(List<ListMultipleBean> data) {
            super(data);

            addItemType(1, R.layout.item_subject_detail_product);
            addItemType(2, R.layout.item_state);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ListMultipleBean muluBean) {
            // View types other than 1 and 2 fall through unbound.
            switch (baseViewHolder.getItemViewType()) {
                case 1:
                    bindProductItem(baseViewHolder, muluBean);
                    break;
                case 2:
                    bindEmptyItem(baseViewHolder, muluBean);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }
}
