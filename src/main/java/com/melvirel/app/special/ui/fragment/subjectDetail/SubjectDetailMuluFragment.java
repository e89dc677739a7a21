/*
 * Loads the course chapter list for the province and subject level saved in KvStore and shows it
 * either as an expandable tree or as a no-data or error panel. initViews creates
 * SubjectDetailMuluAdapter with an access flag, and loadData(true) sends the request. On the main
 * thread, showResult indexes each chapter and its videos, replaces the adapter data and expands
 * the first chapter. The isLoading field is set when the request starts and read in showResult,
 * where it decides whether the fragment re-enables refresh or tells the activity to finish its
 * load-more. A failed request shows a retry button that calls loadData(true) again.
 */
package com.melvirel.app.special.ui.fragment.subjectDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.subjectDetailMulu.SubjectDetailMuluAdapter;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.subjectDetail.mulu.LilunVideoBean;
import com.melvirel.app.special.bean.subjectDetail.mulu.TheoryVideoListBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.lilunkaoshi.SubjectDetailActivity;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectDetailMuluFragment extends BaseFragment {

    @BindView(R.id.list_subject_detail)
    RecyclerView listSubjectDetail;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    private List<BaseNode> items = new ArrayList<>();

    private SubjectDetailMuluAdapter adapter;
    /**
     * Remembers the mode of the last loadData call, so that showResult stops the matching
     * indicator.
     */
    private boolean isLoading = false;
    private boolean hasPermission = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_subject_detai;
    }

    @Override
    protected void initViews() {
        // Access at either level 1 or level 2 counts; the flag is passed to the adapter only once,
        // so it is not re-evaluated after initViews.
        hasPermission = checkVipAccess(1) || checkVipAccess(2);

        listSubjectDetail.setBackgroundColor(ResourceUtils.getColor(R.color.rainy_gray2));

        adapter = new SubjectDetailMuluAdapter(hasPermission);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listSubjectDetail.setLayoutManager(layoutManager);
        listSubjectDetail.setAdapter(adapter);

        bindView(rootView.findViewById(R.id.empty_view));
    }

    @Override
    protected void loadData() {
        loadData(true);
    }

    /**
     * true marks an initial or retry load, which disables refresh while it runs; false means the
     * activity's load-more is finished when the result arrives.
     */
    public void loadData(boolean isLoading) {
        this.isLoading = isLoading;
        if (isLoading) {
            disableRefresh();
        }

        // The request depends on a city and a subject chosen earlier and stored in KvStore as
        // JSON; their getters are called directly below.
        SelectCityBean selectCityBean = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean selectSubjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        Map<String, Object> objectMap = new HashMap<>();
        // The query is courseType 1 plus the stored level and province id; the keys are sent
        // exactly as written.
        objectMap.put("courseType", 1);
        objectMap.put("level", selectSubjectBean.getLevel());
        objectMap.put("proviceId", selectCityBean.getProvinceId());

        // Results are delivered on the main thread, so showResult can change views directly.
        NetWorkManager.getInstance().getOneApiService().requestGetLilunVideoList(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<LilunVideoBean>>>(){
                    @Override
                    public void onNext(BaseBean<ArrayList<LilunVideoBean>> result) {
                        super.onNext(result);

                        ArrayList<LilunVideoBean> lilunVideoBeans = result.getData();
                        showResult(lilunVideoBeans, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error hides the list and shows the retry panel; earlier adapter data
                        // is left in place but stays hidden.
                        showResult(null, false);
                    }
                });
    }

    private void showResult(ArrayList<LilunVideoBean> lilunVideoBeans, boolean isSuccess) {
        if (isLoading) {
            enableRefresh();
        } else {
            ((SubjectDetailActivity)getActivity()).finishLoadMore();
        }

        // A null list and an empty list both go to the panel branch, where isSuccess chooses
        // between the empty panel and the error panel.
        if (lilunVideoBeans != null && lilunVideoBeans.size() > 0) {
            listSubjectDetail.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);

            items.clear();
            for (int i = 0; i < lilunVideoBeans.size(); i++) {
                // The indices let the adapter locate a video, e.g. the third video of chapter 2
                // gets parentIndex 2 and index 2.
                lilunVideoBeans.get(i).setIndex(i);
                // A chapter without a video list is still added, just without children.
                if (lilunVideoBeans.get(i).getTheoryVideoList() != null) {
                    for (int j = 0; j < lilunVideoBeans.get(i).getTheoryVideoList().size(); j++) {
                        ((TheoryVideoListBean) lilunVideoBeans.get(i).getTheoryVideoList().get(j)).setParentIndex(i);
                        ((TheoryVideoListBean) lilunVideoBeans.get(i).getTheoryVideoList().get(j)).setIndex(j);
                    }
                }

                items.add(lilunVideoBeans.get(i));
            }
            // The adapter's own list is replaced in place, while items keeps a separate copy of
            // the top-level chapter nodes.
            adapter.getData().clear();
            adapter.getData().addAll(items);
            adapter.notifyDataSetChanged();
            // Expands the first chapter without animation after the refresh; the enclosing size
            // check guarantees that position 0 exists.
            adapter.expand(0, false, true);
        } else {
            listSubjectDetail.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);

            if (isSuccess) {
                ivNoData.setImageResource(R.mipmap.no_data_icon);
                tvNoData.setText(ResourceUtils.getString(R.string.no_kecheng));
                btnNoData.setVisibility(View.GONE);
            } else {
                ivNoData.setImageResource(R.mipmap.error_icon);
                tvNoData.setText(ResourceUtils.getString(R.string.request_error));
                btnNoData.setVisibility(View.VISIBLE);
                btnNoData.setText(ResourceUtils.getString(R.string.retry_btn));
                // Retry runs as a fresh load, so refresh is disabled again until the result
                // arrives.
                btnNoData.setOnClickListener(view -> loadData(true));
            }
        }
    }
}
