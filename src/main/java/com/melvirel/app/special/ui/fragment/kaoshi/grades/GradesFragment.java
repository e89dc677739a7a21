/*
 * Shows the user's exam grades. requestGrades fetches a MyGradesBean for the stored exam level and
 * province, and showGrades turns it into a short list of RecyclerView rows: a summary chart row,
 * followed by either a per-exam score row or an empty-state row. GradesAdapter sends each row to
 * bindChartItem, bindScoreItem or bindNoDataItem by its view type. Those bind methods read the
 * shared gradesData field, and the adapter wraps the items list, so both must be filled before
 * notifyDataSetChanged runs. A failed request or null data replaces the list with a retry panel.
 * The bottom bar starts a mock exam after login, membership and question-bank checks.
 */
package com.melvirel.app.special.ui.fragment.kaoshi.grades;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.grades.MyGradesBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.GradesActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.StartMoniKaoshiActivity;
import com.melvirel.app.special.view.SemiCircleScoreView;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;

import app.util.GsonUtils;
import app.util.HomeActionRouter;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import listener.OnTabSelectListener;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 功能：成绩页
 */
public class GradesFragment extends BaseFragment {

    @BindView(R.id.list_grades)
    RecyclerView listGrades;
    @BindView(R.id.ll_grades_bottom)
    LinearLayout llGradesBottom;
    /**
     * Fragment-level empty panel, shown only when the request fails or returns no data; the
     * no-data list row inflates its own separate copy of these ids.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    @BindView(R.id.layout_page_initial_loading)
    View layoutPageInitialLoading;

    /**
     * Both are read from KvStore in initViews, default to -1 when nothing is stored, and are sent
     * as the request parameters.
     */
    private int provinceId;
    private int examLevel;

    /**
     * Backing list handed to GradesAdapter in initViews; showGrades clears and refills it in
     * place, so the adapter and the span lookup always see the same instance.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();

    private class GradesAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public GradesAdapter(List<ListMultipleBean> data) {
            super(data);
            // Each type key must match the type of the ListMultipleBean rows that showGrades
            // builds (1, 2 and 3), or the row has no layout.
            addItemType(1,
                    R.layout.item_grades_chart);
            addItemType(2,
                    R.layout.item_grades_score);
            addItemType(3,
                    R.layout.item_grades_no_data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // An unmatched type falls through and leaves the row unbound.
            switch (helper.getItemViewType()) {
                case 1:
                    bindChartItem(helper, item);
                    break;
                case 2:
                    bindScoreItem(helper, item);
                    break;
                case 3:
                    bindNoDataItem(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Latest response, set by showGrades before the adapter refreshes; bindChartItem and
     * getPassingScore read it without a null check, which holds because chart rows exist only for
     * non-null data.
     */
    private MyGradesBean gradesData;
    private GradesAdapter adapter;

    /**
     * Resolved once, when the fragment is constructed, and reused for every chart row bind.
     */
    private String[] tabTitles = new String[]{ResourceUtils.getString(R.string.grades),
            ResourceUtils.getString(R.string.paper_and_grades)};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_grades;
    }


    private void bindChartItem(BaseViewHolder helper, ListMultipleBean item) {
        FrameLayout flBack = helper.getView(R.id.fl_back);
        SegmentTabLayout tabLayout = helper.getView(R.id.tab_layout);
        SemiCircleScoreView semicircleScoreView = helper.getView(R.id.semicircle_score_view);
        TextView tvGradesLevel = helper.getView(R.id.tv_grades_level);
        TextView tvGradesSubmit = helper.getView(R.id.tv_grades_submit);
        TextView tvGradesGood = helper.getView(R.id.tv_grades_good);
        TextView tvWrongs = helper.getView(R.id.tv_wrongs);
        TextView tvGradesTotalTime = helper.getView(R.id.tv_grades_total_time);
        TextView tvGradesQuestion = helper.getView(R.id.tv_grades_question);
        TextView tvGradesVideo = helper.getView(R.id.tv_grades_video);

        LineChart chart = helper.getView(R.id.line_chart);

        View sendView = helper.getView(R.id.view_send);


        // The average is shown as text unclamped, but the gauge is clamped to 0..100, e.g. 120
        // shows "120" with a full gauge and -5 shows an empty one.
        int scoreAvg = gradesData.getAvrageScore();
        tvGradesLevel.setText(String.valueOf(scoreAvg));
        semicircleScoreView.setProgress(Math.max(0, Math.min(100, scoreAvg)));

        // Each stat becomes a large black number followed by a normal-size unit suffix; see
        // setValueWithUnit.
        setValueWithUnit(tvGradesSubmit, String.valueOf(gradesData.getExamCount()),
                "次");
        setValueWithUnit(tvGradesGood, String.valueOf(gradesData.getGoodCount()),
                "次");
        setValueWithUnit(tvWrongs, String.valueOf(gradesData.getWrongCount()),
                "道");
        setValueWithUnit(tvGradesTotalTime, String.valueOf(gradesData.getTotalTime()),
                "分钟");
        setValueWithUnit(tvGradesQuestion, String.valueOf(gradesData.getQuestionTime()),
                "分钟");
        setValueWithUnit(tvGradesVideo, String.valueOf(gradesData.getVideoTime()),
                "分钟");


        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity cast runs only while a live activity is attached, so a click during
                // teardown does nothing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((GradesActivity)getActivity()).onBackPressed();
                }
            }
        });

        sendView.setOnClickListener(view -> HomeActionRouter.openDefaultStudy(this));

        // The tab strip here acts as a switch to the other page, not as a real selector: picking
        // tab 1 asks the host activity to change page, and the strip is then forced back to tab 0
        // so this row keeps showing the first tab.
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        ((GradesActivity)getActivity()).selectPage(position);
                    }
                }
                tabLayout.setCurrentTab(0);
            }
        });

        tabLayout.setTabData(tabTitles);



        // ===== 初始化图表控件 =====
        chart.setBackgroundColor(ResourceUtils.getColor( R.color.white));
        chart.setNoDataText("");
        // Only the bottom gets extra padding (10), giving the x-axis labels room below the plot.
        float offset = 0;
        chart.setExtraOffsets(offset, offset, offset, 10);
        chart.setDrawGridBackground(false);
        //不能缩放
        chart.setScaleEnabled(false);

        chart.getDescription().setEnabled(false);

        chart.getLegend().setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // ===== 设置X轴属性 =====
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(ResourceUtils.getColor( R.color.grid_line));
        xAxis.setGridLineWidth(0.5f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(ResourceUtils.getColor( R.color.axis_value_text));
        // The x range 1 to 10.8 fits ten points starting at x = 1, matching the i + 1 x values of
        // the score entries below; the 0.8 tail leaves space after the last point, and the
        // formatter blanks any label past 10 so nothing like "10.8" appears.
        xAxis.setAxisMinimum(1);  // 数值从1开始
        xAxis.setAxisMaximum(10.8f);
        xAxis.setLabelCount(10);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (Double.valueOf(value).compareTo(Double.valueOf(10)) > 0) {
                    return "";
                }
                return String.valueOf((int) value);
            }
        });

        // ===== 设置Y轴属性 =====
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ResourceUtils.getColor( R.color.grid_line));
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setAxisLineColor(ResourceUtils.getColor( R.color.grid_line));
        axisLeft.enableGridDashedLine(15, 10, 0f);
        axisLeft.setAxisLineWidth(0.5f);
        axisLeft.setDrawLabels(true);
        axisLeft.setTextColor(ResourceUtils.getColor( R.color.axis_value_text));
        axisLeft.setAxisMinimum(0f);
        // The y range runs to 110 to leave space above a score of 100, and the formatter blanks
        // labels above 100 so that space carries no number.
        axisLeft.setAxisMaximum(110f);
        axisLeft.setLabelCount(5);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (Double.valueOf(value).compareTo(Double.valueOf(100)) > 0) {
                    return "";
                }
                return String.valueOf((int) value);
            }
        });


        // Cleared first because the same chart can be bound again; without this, each rebind would
        // stack another pass line.
        axisLeft.removeAllLimitLines();

        int passingScore = getPassingScore();
        if (passingScore > 0) {
            // The format string receives the pass score as its argument, e.g. 80, and the dashed
            // line is drawn at y = 80.
            String desc = String.format(ResourceUtils.getString(R.string.zheng_qu_lv), passingScore);
            LimitLine line = new LimitLine(passingScore, desc);
            line.setLineColor(ResourceUtils.getColor( R.color.yellow_light_red));
            line.setLineWidth(1f);
            line.enableDashedLine(15f, 10f, 0f);
            line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            line.setTextSize(11);
            line.setTextColor(ResourceUtils.getColor( R.color.black));
            line.setTypeface(null);
            axisLeft.addLimitLine(line);
        }


        List<Integer> scoreList = gradesData.getScoreList();
        ArrayList<Entry> entries = new ArrayList<>();
        // Scores become points numbered from 1, e.g. [70, 85] gives (1, 70) and (2, 85); a null or
        // empty list produces an empty data set.
        if (scoreList != null && scoreList.size() > 0) {
            for (int i = 0; i < scoreList.size(); i++) {
                float score = scoreList.get(i);
                entries.add(new Entry(i + 1, score));
            }
        }
        setChartData(entries, chart);
    }

    private void bindScoreItem(BaseViewHolder helper, ListMultipleBean item) {
        LinearLayout container = helper.getView(R.id.grades_container);

        // Rows are recycled, so earlier inner views are removed first; without this, every rebind
        // would add duplicate score entries.
        container.removeAllViews();

        // The row object was set to the score list in showGrades, so this cast depends on type-2
        // rows always carrying that list.
        List<MyGradesBean.MySubjectExamScoresBean> list = (List<MyGradesBean.MySubjectExamScoresBean>) item.getObject();
        if (list == null || list.isEmpty()) return;

        LayoutInflater inflater = LayoutInflater.from(helper.itemView.getContext());

        for (MyGradesBean.MySubjectExamScoresBean bean : list) {
            // Inflated against the container with attachToRoot false so layout params come from
            // the parent, then added explicitly at the end of the loop.
            View itemView = inflater.inflate(R.layout.item_grades_score_inner, container, false);

            TextView tvScore = itemView.findViewById(R.id.tv_score);
            TextView tvDuration = itemView.findViewById(R.id.tv_duration);
            TextView tvDate = itemView.findViewById(R.id.tv_date);
            TextView tvTag = itemView.findViewById(R.id.tv_tag);

            tvScore.setText(bean.getScore());
            tvDuration.setText(bean.getTime());
            tvDate.setText(bean.getDate());
            tvTag.setText(bean.getTag());

            // The score and its tag share one colour, chosen from the tag text.
            int scoreColor = getScoreColor(bean.getTag());

            tvScore.setTextColor(scoreColor);
            tvTag.setTextColor(scoreColor);

            container.addView(itemView);
        }
    }

    private void bindNoDataItem(BaseViewHolder helper, ListMultipleBean item) {
        LinearLayout llNoData = helper.getView(R.id.ll_no_data);
        TextView tvNoDataMsg = helper.getView(R.id.tv_no_data);
        TextView btnStart = helper.getView(R.id.btn_no_data);

        llNoData.setVisibility(View.VISIBLE);
        // The start button in this row stays hidden; only the message is shown.
        btnStart.setVisibility(View.GONE);
        tvNoDataMsg.setText(ResourceUtils.getString(R.string.no_my_grades_data));
    }

    private void showGrades(MyGradesBean grades) {
        // Stored before any branch so the bind methods, which the refresh triggers, read this
        // response.
        gradesData = grades;
        if (grades != null) {
            listGrades.setVisibility(View.VISIBLE);
            llGradesBottom.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // 构建数据列表
            items.clear();
            // Rebuilt from scratch on every response: the chart row first, then exactly one of the
            // score row or the no-data row, all created with span 6, equal to the grid's span
            // count, so each row fills the full width.
            ListMultipleBean gradesCharItem = new ListMultipleBean<>(1, 6);
            items.add(gradesCharItem);
            List<MyGradesBean.MySubjectExamScoresBean> list = gradesData.getMySubjectExamScores();
            if (list != null && list.size() > 0) {
                ListMultipleBean scoreItem = new ListMultipleBean<>(2, 6);
                scoreItem.setObject(list);
                items.add(scoreItem);
            } else {
                ListMultipleBean noDataItem = new ListMultipleBean<>(3, 6);
                items.add(noDataItem);
            }
            // Uses the adapter created in initViews, so initViews must have run before any
            // response arrives.
            adapter.notifyDataSetChanged();
        } else {
            listGrades.setVisibility(View.GONE);
            llGradesBottom.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.mipmap.ic_no_data);
            tvNoData.setText(ResourceUtils.getString(R.string.pull_refresh));
            btnNoData.setText(ResourceUtils.getString(R.string.i_ready_refresh));
            // The retry button reissues the same request, which hides this panel again if data
            // arrives.
            btnNoData.setOnClickListener(view -> requestGrades());
        }
    }

    /**
     * Returns black for a null tag; otherwise the keywords are tested in this order, so a tag
     * containing several of them takes the first match, and a tag matching none falls back to
     * blue_dark.
     */
    private int getScoreColor(String grade) {
        if (grade == null) {
            return ResourceUtils.getColor( R.color.black);
        }

        if (grade.contains("不及格")) {
            return ResourceUtils.getColor( R.color.red_bordeaux);
        } else if (grade.contains("优秀")) {
            return ResourceUtils.getColor( R.color.green_dark_light);
        } else if (grade.contains("良好")) {
            return ResourceUtils.getColor( R.color.blue_mist);
        } else {
            return ResourceUtils.getColor( R.color.blue_dark);
        }
    }

    @Override
    protected void initViews() {
        provinceId = KvStore.getInt("join_exam_provice", -1);
        examLevel = KvStore.getInt("join_exam_level", -1);
        int spanCount = 6;
        adapter = new GradesAdapter(items);
        // A 6-column grid in which each row's span comes from its own item, looked up by position
        // in items.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        listGrades.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listGrades.setAdapter(adapter);

        // Hands the initial loading layout to the base class.
        bindView(layoutPageInitialLoading);
    }

    @Override
    protected void loadData() {
        requestGrades();
    }


    private void requestGrades() {
        // Refresh stays disabled while the request is in flight and is re-enabled on both success
        // and error, so one failure cannot leave it locked.
        disableRefresh();
        Map<String, Object> params = new HashMap<>();
        params.put("level", examLevel);
        params.put("proviceId", provinceId);
        // The network call runs on an IO thread and the result is delivered on the main thread,
        // where showGrades touches views.
        NetWorkManager.getInstance().getOneApiService()
                .requestQuestionBankGetMyScore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MyGradesBean>>() {

                    @Override
                    public void onNext(BaseBean<MyGradesBean> bean) {
                        super.onNext(bean);
                        enableRefresh();
                        // A response whose data is null takes the same retry-panel path as a
                        // network error.
                        showGrades(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        enableRefresh();
                        showGrades(null);
                    }
                });
    }


    /**
     * Prefers a positive pass score from the response. Otherwise it uses the cached subject
     * selection: level "888" or "889" gives 60, and anything else, including no cache or
     * unparsable JSON (level becomes ""), gives 80.
     */
    private int getPassingScore() {
        int score = gradesData.getPassingScore();
        if (score > 0) {
            return score;
        }

        // 从本地缓存中拿到当前选择的科目
        String dataString = KvStore.getString("select_subjcet_data", "");
        SelectSubjectBean selectData = GsonUtils.fromJson(dataString, SelectSubjectBean.class);
        String level = selectData != null ? selectData.getLevel() : "";

        // 默认及格分
        int passingScore = 80;
        // 等级为888或889时，及格分为60
        if ("888".equals(level) || "889".equals(level)) {
            passingScore = 60;
        }

        // 返回
        return passingScore;
    }

    @OnClick(R.id.ll_grades_bottom)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grades_bottom:
                // Checks run in order: login first, then access under either of two membership
                // types, then whether questions exist; a user without access is sent to the
                // membership page with way = 1.
                if (!isLoggedIn()) {
                    openActivity(LoginHomeActivity.class);
                } else if (checkVipAccess(1) || checkVipAccess(2)) {
                    if (hasExamQuestions()) {
                        openActivity(StartMoniKaoshiActivity.class);
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.no_question));
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("way", 1);
                    openActivityWithExtras(VipMemberActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Only the first value.length() characters get the large size and the black colour. For
     * example, value "12" and unit "次" span indices 0 to 2, so "12" is enlarged and the unit keeps
     * the TextView's own style.
     */
    private void setValueWithUnit(TextView textView, String value, String unit) {
        SpannableString ss = new SpannableString(value + unit);

        int valueLength = value.length();

        int largeTextSize = getResources().getDimensionPixelSize(R.dimen.text_30sp);

        ss.setSpan(new AbsoluteSizeSpan(largeTextSize), 0, valueLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor( R.color.black)), 0, valueLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
    }

    /**
     * Draws one linear series with small point circles, a drawable fill under the line and no
     * value labels; an empty entry list still sets data, giving an empty plot.
     */
    public void setChartData(ArrayList<Entry> entries, LineChart mChart) {
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setLineWidth(1f);
        dataSet.setDrawIcons(false);
        dataSet.setColor(ResourceUtils.getColor( R.color.green_dark_light));
        dataSet.setCircleColor(ResourceUtils.getColor( R.color.green_dark_light));
        dataSet.setCircleRadius(2f);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);
        Drawable drawable = ResourceUtils.getResources().getDrawable(R.drawable.my_point_circle);
        dataSet.setFillDrawable(drawable);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        LineData chartData = new LineData(dataSets);

        mChart.setData(chartData);
        // invalidate forces a redraw so the new data appears at once.
        mChart.invalidate();
    }
}
