/*
 * Shows a recommendation list on a six-span grid inside a parent MainFragment1: products when
 * listType is 1, schools otherwise. loadData picks the request, and each request first reads the
 * stored city from KvStore into selectedCity. It then calls the API on an io thread and refills
 * productList or schoolList on the main thread. The matching update method rebuilds items and
 * refreshes ChangkaoAdapter. The adapter and the span lookup both read that same items list, and
 * convert hands each row to a bind method by view type, with type 3 as the empty-state row.
 */
package com.melvirel.app.special.ui.fragment.baoming;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.mainProduct.MainProductBean;
import com.melvirel.app.special.bean.mainSchool.MainSchoolBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.baoming.ChangkaoKemuDetailActivity;
import com.melvirel.app.special.ui.act.baoming.GerenBaomingActivity;
import com.melvirel.app.special.ui.act.baoming.TuijianJigouDetailActivity;
import com.melvirel.app.special.ui.fragment.MainFragment1;
import com.melvirel.app.special.view.RatingBars;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangkaoTuijianFragment extends BaseFragment {

    @BindView(R.id.listChangkaoTuijian)
    RecyclerView listChangkaoTuijian;

    /**
     * The adapter is built over this exact list and the span lookup indexes it too, so the list is
     * only cleared and refilled in place. Assigning a new list would leave both reading the old
     * one.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList();
    private ArrayList<MainProductBean> productList = new ArrayList();
    private ArrayList<MainSchoolBean> schoolList = new ArrayList();

    // 1:科目 2:院校
    private int listType = -1;

    private ChangkaoAdapter adapter;
    /**
     * Assigned from stored JSON at the start of each request, and read by bindProductItem for
     * every product row's city text.
     */
    private SelectCityBean selectedCity;

    @Override
    protected int getLayoutResId() {
        return R.layout.main_fragment_changkao_tuijian;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 1. With no arguments at all, listType stays -1, which is not 1,
            // so loadData takes the school branch.
            listType = bundle.getInt("typeChangkaoTuijian", 1);
        }
        adapter = new ChangkaoAdapter(items);
        // Six spans per row; each item's getSpanSize decides how many of them it occupies.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        listChangkaoTuijian.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, int viewType, int position) {
                // position indexes items directly. It matches the adapter's positions because the
                // adapter holds the same list.
                return items.get(position).getSpanSize();
            }
        });
        listChangkaoTuijian.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        if (listType == 1) {
            requestProducts(false);
        } else {
            requestSchools();
        }
    }

    /**
     * Maps view types 1, 2 and 3 to the product, school and empty-state layouts. The update
     * methods create items with those same numbers as their first constructor argument.
     */
    class ChangkaoAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public ChangkaoAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_main_baoming_changkaokemu);
            addItemType(2, R.layout.item_main_baoming_tuijianjigou);
            addItemType(3, R.layout.item_main_baoming_tuijianjitou_no_data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case 1:
                    bindProductItem(holder, item);
                    break;
                case 2:
                    bindSchoolItem(holder, item);
                    break;
                case 3:
                    bindActionItem(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Turns productList into type-1 rows, or a single type-3 empty-state row when it is empty. It
     * runs after both success and error. The null check covers a callback arriving before
     * initViews created the adapter.
     */
    private void updateProductItems() {
        items.clear();
        if (productList.size() > 0) {
            for (MainProductBean product : productList) {
                ListMultipleBean item = new ListMultipleBean(1, 6);
                item.setObject(product);
                items.add(item);
            }
        } else {
            items.add(new ListMultipleBean(3, 6));
        }
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    private void bindProductItem(BaseViewHolder holder, ListMultipleBean item) {
        CardView cardView = holder.getView(R.id.cardProduct);
        ImageView ivProduct = holder.getView(R.id.ivProduct);
        TextView tvProductName = holder.getView(R.id.tvProductName);
        TextView tvProductCity = holder.getView(R.id.tvProductCity);
        TextView tvProductNum = holder.getView(R.id.tvProductNum);
        TextView tvProductPrice = holder.getView(R.id.tvProductPrice);
        // This cast holds because only updateProductItems creates type-1 rows, and it fills them
        // with MainProductBean objects.
        MainProductBean product = (MainProductBean) item.getObject();
        // Product mode loads listImg; the other branch loads the first URL of the detail banner
        // list instead.
        if (listType == 1) {
            Glide.with(getActivity()).load(product.getListImg()).centerCrop().placeholder(R.mipmap.bg_main_baoming_120x80_default).error(R.mipmap.bg_main_baoming_120x80_default).into(ivProduct);
        } else {
            List<String> list = product.getDetaiBannerList();
            Glide.with(getActivity()).load(list.get(0)).centerCrop().placeholder(R.mipmap.bg_main_baoming_120x80_default).error(R.mipmap.bg_main_baoming_120x80_default).into(ivProduct);
        }
        tvProductName.setText(product.getTitle());
        tvProductCity.setText(selectedCity.getCityName());
        // The string's "##" marker is replaced by the signed count; for example, num 35 turns "##"
        // into "35".
        tvProductNum.setText(ResourceUtils.getString(R.string.product_signed_num).replace("##", String.valueOf(product.getNum())));
        tvProductPrice.setText(AppUtils.formatPrice(product.getPrice()));
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The detail screen receives the product id as a string under "id".
                bundle.putString("id", String.valueOf(product.getId()));
                openActivityWithExtras(ChangkaoKemuDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Same rebuild as updateProductItems but for schools as type-2 rows. It calls the adapter
     * without a null check, so it relies on initViews having run.
     */
    private void updateSchoolItems() {
        items.clear();
        if (schoolList.size() > 0) {
            for (MainSchoolBean school : schoolList) {
                ListMultipleBean item = new ListMultipleBean(2, 6);
                item.setObject(school);
                items.add(item);
            }
        } else {
            items.add(new ListMultipleBean(3, 6));
        }
        adapter.notifyDataSetChanged();
    }

    private void bindSchoolItem(BaseViewHolder holder, ListMultipleBean item) {
        CardView cardSchool = holder.getView(R.id.cardSchool);
        ImageView ivSchool = holder.getView(R.id.ivSchool);
        TextView tvSchoolName = holder.getView(R.id.tvSchoolName);
        TextView tvSchoolCity1 = holder.getView(R.id.tvSchoolCity1);
        TextView tvSchoolCity2 = holder.getView(R.id.tvSchoolCity2);
        TextView tvSchoolCity3 = holder.getView(R.id.tvSchoolCity3);
        TextView tvSchoolAddress = holder.getView(R.id.tvSchoolAddress);
        TextView tvSchoolPrice = holder.getView(R.id.tvSchoolPrice);
        TextView tvSchoolVip = holder.getView(R.id.tvSchoolVip);
        TextView tvSchoolNote = holder.getView(R.id.tvSchoolNote);
        TextView tvSchoolFloat = holder.getView(R.id.tvSchoolFloat);
        TextView tvSchoolMing = holder.getView(R.id.tvSchoolMing);
        RatingBars ratingBars = holder.getView(R.id.ratingBar);
        MainSchoolBean school = (MainSchoolBean) item.getObject();
        // Only isVip == 1 shows the badge. Every optional view below is set both ways because
        // holders are recycled and would otherwise keep another school's state.
        if (school.getIsVip() == 1) {
            tvSchoolVip.setVisibility(View.VISIBLE);
        } else {
            tvSchoolVip.setVisibility(View.GONE);
        }
        ratingBars.setStar(school.getScore());
        tvSchoolFloat.setText(school.getScore() + "");
        if (school.getCommentNum() == 0) {
            tvSchoolNote.setVisibility(View.GONE);
        } else {
            tvSchoolNote.setVisibility(View.VISIBLE);
            tvSchoolNote.setText(school.getCommentNum() + "条评价");
        }
        // Rank 0 shows no ranking text; otherwise, rank 3 for example produces 综合排名第3名.
        if (school.getRank() == 0) {
            tvSchoolMing.setVisibility(View.GONE);
        } else {
            tvSchoolMing.setVisibility(View.VISIBLE);
            tvSchoolMing.setText("综合排名第" + school.getRank() + "名");
        }
        Glide.with(getActivity()).load(school.getListImg()).centerCrop().placeholder(R.mipmap.bg_main_baoming_120x80_default).error(R.mipmap.bg_main_baoming_120x80_default).into(ivSchool);
        String name = school.getTitle();
        // Titles over 9 characters are cut to 8 plus "...". A 12-character title shows its first 8
        // characters then "...", while a 9-character title is shown whole.
        if (name.length() > 9) {
            name = name.substring(0, 8) + "...";
        }
        tvSchoolName.setText(name);
        // Resets the tag slots first: the first becomes INVISIBLE so it still takes its space, and
        // the other two collapse. Then up to three tags are shown in order; any beyond the third
        // are ignored.
        tvSchoolCity1.setVisibility(View.INVISIBLE);
        tvSchoolCity2.setVisibility(View.GONE);
        tvSchoolCity3.setVisibility(View.GONE);
        List<String> tags = school.getTagList();
        if (tags != null) {
            if (tags.size() >= 1) {
                tvSchoolCity1.setVisibility(View.VISIBLE);
                tvSchoolCity1.setText(tags.get(0));
            }
            if (tags.size() >= 2) {
                tvSchoolCity2.setVisibility(View.VISIBLE);
                tvSchoolCity2.setText(tags.get(1));
            }
            if (tags.size() >= 3) {
                tvSchoolCity3.setVisibility(View.VISIBLE);
                tvSchoolCity3.setText(tags.get(2));
            }
        }
        tvSchoolAddress.setText(school.getAddress());
        tvSchoolPrice.setText(school.getPrice());
        cardSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives the whole school serialized to JSON under "data"
                // rather than an id.
                bundle.putString("data", GsonUtils.toJson(school));
                openActivityWithExtras(TuijianJigouDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Fills the empty-state row. Product mode shows a plain no-data message. School mode also
     * shows a link that opens GerenBaomingActivity when logged in, or the login screen otherwise.
     */
    private void bindActionItem(BaseViewHolder holder, ListMultipleBean item) {
        LinearLayout linearLayout = holder.getView(R.id.tvNoList);
        ImageView ivNoList = holder.getView(R.id.ivNoList);
        TextView tvTitleList = holder.getView(R.id.tvTitleList);
        TextView tvListLink = holder.getView(R.id.tvListLink);
        linearLayout.setVisibility(View.VISIBLE);
        ivNoList.setImageResource(R.mipmap.icon_main_baoming_changkaotuijian_nodata);
        if (listType == 1) {
            tvTitleList.setText(ResourceUtils.getString(R.string.common_no_data));
            tvListLink.setVisibility(View.GONE);
        } else {
            tvTitleList.setText(ResourceUtils.getString(R.string.no_recommend_jigou));
            tvListLink.setVisibility(View.VISIBLE);
            tvListLink.setText(ResourceUtils.getString(R.string.apply_jigou_ruzhu));
            tvListLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLoggedIn()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("typeGerenTuantiBaoming", 1);
                        bundle.putInt("submitType", 1);
                        openActivityWithExtras(GerenBaomingActivity.class, bundle);
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }
                }
            });
        }
    }

    /**
     * The parent must be MainFragment1, or the cast below throws. Its selectedTab picks the query:
     * tab 4 sends extraAll 1, and any other tab sends extraAll 0 plus that tab as tierTwoId, so
     * tab 2 sends tierTwoId 2.
     */
    private void requestProducts(final boolean isRefresh) {
        String cityData = KvStore.getString("select_city_data", "");
        selectedCity = GsonUtils.fromJson(cityData, SelectCityBean.class);
        Map<String, Object> params = new HashMap();
        params.put("applyType", 5);
        MainFragment1 mainFragment1 = (MainFragment1) getParentFragment();
        int selectedTab = mainFragment1.selectedTab;
        if (selectedTab == 4) {
            params.put("extraAll", 1);
        } else {
            params.put("extraAll", 0);
            params.put("tierTwoId", selectedTab);
        }
        // Subscribes on the io scheduler and observes on the Android main thread, so productList,
        // items and the adapter are only changed on the main thread.
        NetWorkManager.getInstance().getOneApiService().requestGetProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<MainProductBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<MainProductBean>> response) {
                        super.onNext(response);
                        // Clearing first makes the response replace the old list. A null data
                        // field leaves the list empty, which yields the empty-state row.
                        productList.clear();
                        ArrayList<MainProductBean> res = response.getData();
                        if (res != null) {
                            productList.addAll(res);
                        }
                        updateProductItems();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure productList is left as it was, so the rebuilt rows show the
                        // previous results, or the empty-state row if nothing has loaded yet.
                        super.onError(t);
                        updateProductItems();
                    }
                });
    }

    private void requestSchools() {
        String cityData = KvStore.getString("select_city_data", "");
        selectedCity = GsonUtils.fromJson(cityData, SelectCityBean.class);
        Map<String, Object> params = new HashMap();
        // Schools are filtered by the stored city and county ids only, not by the parent's tab.
        params.put("cityId", selectedCity.getCityId());
        params.put("zoneId", selectedCity.getCountyId());
        NetWorkManager.getInstance().getOneApiService().requestGetSchoolList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<MainSchoolBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<MainSchoolBean>> response) {
                        super.onNext(response);
                        schoolList.clear();
                        ArrayList<MainSchoolBean> res = response.getData();
                        if (res != null) {
                            schoolList.addAll(res);
                        }
                        updateSchoolItems();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As with products, a failed request rebuilds from whatever schoolList
                        // already holds.
                        super.onError(t);
                        updateSchoolItems();
                    }
                });
    }

    /**
     * Public counterpart of loadData for callers such as the parent fragment, taking the same
     * branch on listType.
     */
    public void loadData(final boolean isRefresh) {
        if (listType == 1) {
            requestProducts(isRefresh);
        } else {
            requestSchools();
        }
    }
}
