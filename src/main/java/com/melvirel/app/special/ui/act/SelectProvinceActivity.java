/*
 * Lets the user pick a province from a 3-column grid built from the province.json asset. initView
 * restores the saved selection from the KvStore key "select_city_data", highlights it and shows
 * the current area. Tapping a province saves new city data that holds only that province,
 * refreshes the grid, then calls submitSubject. submitSubject uses the saved subject level to
 * fetch that province's exam settings, stores them in KvStore, posts SELECT_CITY_SUBJECT and
 * closes the screen.
 */
package com.melvirel.app.special.ui.act;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ComViewHolder;
import com.melvirel.app.special.adapter.CommonRecyAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.GetProviceIdBean;
import com.melvirel.app.special.bean.ProvinceItem;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventMessage;
import event.EventType;

import org.greenrobot.eventbus.EventBus;

public class SelectProvinceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.list_province)
    RecyclerView listProvince;

    /**
     * The same list backs the adapter and the click lookup, so a click position indexes it
     * directly.
     */
    private final List<ProvinceItem> provinces = new ArrayList<>();
    private CommonRecyAdapter<ProvinceItem> provinceAdapter;
    /**
     * Null when nothing is stored or the stored JSON does not parse.
     */
    private SelectCityBean selectedCity;
    /**
     * Empty means no province is highlighted.
     */
    private String selectedCode = "";

    /**
     * Falls back to txt_city_not_open when there is no selection or its display area is empty.
     */
    private void showCurrentCity() {
        if (selectedCity == null || TextUtils.isEmpty(selectedCity.getDisplayArea())) {
            tvCurrentCity.setText(R.string.txt_city_not_open);
        } else {
            tvCurrentCity.setText(selectedCity.getDisplayArea());
        }
    }

    /**
     * Without stored subject data that has a level, it closes at once with no request. Every path
     * passes a SELECT_CITY_SUBJECT message to EventBus.getDefault().post before finish(), whether or not the
     * request succeeds.
     */
    private void submitSubject() {
        SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        if (subjectBean == null || TextUtils.isEmpty(subjectBean.getLevel())) {
            EventBus.getDefault().post(new EventMessage(EventType.SELECT_CITY_SUBJECT));
            finish();
            return;
        }
        showCancelableLoading(ResourceUtils.getString(R.string.txt_checking_question_bank));
        Map<String, Object> params = new HashMap<>();
        params.put("level", subjectBean.getLevel());
        // selectedCity is non-null here, because onProvinceSelected, the only caller, creates it
        // if needed before calling.
        params.put("proviceId", selectedCity.getProvinceId());
        NetWorkManager.getInstance().getOneApiService().requestQuestionBankGetProviceId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<GetProviceIdBean>>() {
                    @Override
                    public void onNext(BaseBean<GetProviceIdBean> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        // Null data skips storing but still posts the event and closes.
                        if (baseBean.getData() != null) {
                            // Stored as true only when operationVideo equals 1.
                            KvStore.putBoolean(baseBean.getData().getOperationVideo() == 1, "is_show_shicao");
                            KvStore.putInt(baseBean.getData().getQuestionVideo(), "is_show_lilun_video");
                            KvStore.putInt(baseBean.getData().getProviceId(), "join_exam_provice");
                            int level = SelectSubjectBean.resolveExamLevel(baseBean.getData().getLevel(), subjectBean.getLevel());
                            // A level of 0 or less keeps the previously stored join_exam_level.
                            if (level > 0) {
                                KvStore.putInt(level, "join_exam_level");
                            }
                        }
                        EventBus.getDefault().post(new EventMessage(EventType.SELECT_CITY_SUBJECT));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        EventBus.getDefault().post(new EventMessage(EventType.SELECT_CITY_SUBJECT));
                        finish();
                    }
                });
    }

    /**
     * Ignores null items and items without a code.
     */
    private void onProvinceSelected(ProvinceItem item) {
        if (item == null || TextUtils.isEmpty(item.getCode())) {
            return;
        }
        if (selectedCity == null) {
            selectedCity = new SelectCityBean();
        }
        selectedCity.setProvinceId(item.getCode());
        selectedCity.setProvinceName(item.getName());
        // City and county are cleared so that no choice from an earlier province stays attached to
        // the new one.
        selectedCity.setCityId("");
        selectedCity.setCityName("");
        selectedCity.setCountyId("");
        selectedCity.setCountyName("");
        // Saved before the request, so the new province persists even if the request fails.
        KvStore.putString(GsonUtils.toJson(selectedCity), "select_city_data");
        selectedCode = item.getCode();
        // A full refresh clears the old highlight and marks the new one.
        provinceAdapter.notifyDataSetChanged();
        showCurrentCity();
        submitSubject();
    }

    /**
     * Joins the asset's lines without separators, which keeps the JSON valid; any failure returns
     * "[]", so the grid is left empty.
     */
    private String readProvinceJson() {
        try {
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("province.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            return builder.toString();
        } catch (Exception e) {
            return "[]";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_province;
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.txt_select_province);

        selectedCity = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        if (selectedCity != null && !TextUtils.isEmpty(selectedCity.getProvinceId())) {
            selectedCode = selectedCity.getProvinceId();
        }
        showCurrentCity();

        provinces.clear();
        // A null parse result is skipped, leaving provinces empty.
        List<ProvinceItem> list = GsonUtils.fromJsonList(readProvinceJson(), ProvinceItem.class);
        if (list != null) {
            provinces.addAll(list);
        }

        provinceAdapter = new CommonRecyAdapter<ProvinceItem>(this, provinces, R.layout.item_select_province) {
            @Override
            protected ComViewHolder createViewHolder(View itemView, int viewType) {
                return new ProvinceViewHolder(itemView);
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, ProvinceItem item) {
                ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;
                viewHolder.nameView.setText(item.getName());
                // An item is highlighted only when its code equals a non-empty selectedCode.
                boolean selected = !TextUtils.isEmpty(selectedCode) && selectedCode.equals(item.getCode());
                viewHolder.nameView.setBackgroundResource(selected ? R.drawable.bg_cad4ff : R.drawable.bg_f2f2f3);
                viewHolder.nameView.setTextColor(selected ? getResources().getColor(R.color.c_1536eb) : getResources().getColor(R.color.c_1a1a1a));
            }
        };
        listProvince.setLayoutManager(new GridLayoutManager(this, 3));
        listProvince.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int itemSpacing = getResources().getDimensionPixelSize(R.dimen.provinceSpacing);
            // Must match the grid's 3 columns, or the offsets shift to the wrong columns.
            private final int spanCount = 3;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // A position of -1, for a view no longer in the adapter, gets no offsets.
                if (position < 0) {
                    return;
                }
                // Spreads the spacing so that every cell loses the same width and each inner gap
                // equals itemSpacing. With spacing 30: column 0 gets left 0 and right 20, column 1
                // gets left 10 and right 10, column 2 gets left 20 and right 0. Rows after the
                // first also get a top offset.
                int column = position % spanCount;
                outRect.left = itemSpacing * column / spanCount;
                outRect.right = itemSpacing - itemSpacing * (column + 1) / spanCount;
                if (position >= spanCount) {
                    outRect.top = itemSpacing;
                }
            }
        });
        listProvince.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes provinces, the list the adapter displays.
                onProvinceSelected(provinces.get(position));
            }
        });
    }

    @OnClick(R.id.iv_return)
    public void onTitleReturnClicked() {
        finish();
    }

    /**
     * Holds the province name view, which bindItem updates for the selection state.
     */
    static class ProvinceViewHolder extends ComViewHolder {
        TextView nameView;

        ProvinceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_province_name);
        }
    }
}
