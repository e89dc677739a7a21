/*
 * Shows the exam history for the stored level along with a progress figure. initView zeroes the
 * progress ring and sets up the adapter over dataList. initData counts the local ExamId rows for
 * the level, then asks the server for the level's total exam count. On success it loads the
 * level's Transcipt rows newest first and fills in the count, the average and the best score. It
 * also shows the local ids divided by the server total as a percent and on the ring. When the
 * request fails or no records exist, the empty layout llNull is shown.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.CommonAdapter;
import com.melvirel.app.special.adapter.CoomonViewHolder;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.ExamId;
import com.melvirel.app.special.bean.Transcipt;
import com.melvirel.app.special.greendao.ExamIdDao;
import com.melvirel.app.special.greendao.TransciptDao;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.view.CircleProgressBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class TranscriptActivity extends BaseActivity {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_d)
    TextView tvD;

    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;
    @BindView(R.id.tv_average_num)
    TextView tvAverageNum;
    @BindView(R.id.tv_exam_histroy)
    TextView tvExamHistroy;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.circle_progressbar)
    CircleProgressBar circleProgressbar;
    /**
     * Filled only inside Success, where its content is replaced; the adapter reads it by
     * reference.
     */
    private List<Transcipt> dataList = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transcript);
        ButterKnife.bind(this);
        setImmersive(this);
        initView();
        initData();
    }

    private void initData() {
        //开始查询查询id
        List<ExamId> listAll = MyApplication.getInstance().getDaoSession().getExamIdDao().queryBuilder()
                .where(ExamIdDao.Properties.Level.eq(SpUtils.getLevel(mContext)))
                .list();
        // A null query result counts as zero; the value is copied into finalAllNum so the
        // anonymous observer can capture it.
        int allNum = 0;
        if(listAll != null){
            allNum = listAll.size();
        }
        int finalAllNum = allNum;
        showLoadDialog(R.string.data_hq);
        // observeOn comes before subscribeOn here, yet the request still runs on an io thread and
        // the callbacks land on the main thread.
        SingleRetrofit.getInstance().getApi().getAllExamNum(SpUtils.getLevel(mContext))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String errorCode, String msg, String msgDetail) {
                        closeLoadDialo();
                        // Sleeps 200 ms on the main thread between closing the dialog and showing
                        // the empty layout.
                        SystemClock.sleep(200);
                        llNull.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void Success(String data) {
                        // This allNum is the server's total and shadows the local count, which the
                        // callback reads only as finalAllNum.
                        int allNum = Integer.parseInt(JsonUtils.getData(data));

                        //开始查询考试记录
                        List<Transcipt> listAll2 = MyApplication.getInstance().getDaoSession().getTransciptDao().queryBuilder()
                                .where(TransciptDao.Properties.Level.eq(SpUtils.getLevel(mContext)))
                                .orderDesc(TransciptDao.Properties.DoDate)
                                .list();

                        // The statistics are updated only when records exist; otherwise their
                        // TextViews keep whatever the layout set and llNull is shown.
                        if(listAll2.size() >0){
                            dataList.clear();
                            dataList.addAll(listAll2);
                            double allScore = 0;
                            double mostScore = 0;
                            //求总分
                            int len = dataList.size();
                            for (Transcipt transipt : dataList) {
                                if (mostScore < transipt.getScore()) {
                                    mostScore = transipt.getScore();
                                }
                                allScore += transipt.getScore();
                            }
                            // For scores 80 and 95 the average 175 / 2 prints as "87.5"; under
                            // this pattern an average of zero prints as ".0" and is replaced with
                            // "0".
                            DecimalFormat decimalFormat = new DecimalFormat("#.0");
                            String format2 = decimalFormat.format((allScore / len));
                            if (format2.equals(".0")) {
                                format2 = "0";
                            }
                            tvAverageNum.setText(format2);
                            // The best score is shown as a double, so 95 appears as "95.0".
                            tvExamHistroy.setText(String.valueOf(mostScore));
                            tvExamNum.setText(String.valueOf(len));
                        } else {
                            llNull.setVisibility(View.VISIBLE);
                        }

                        // The adapter is refreshed on both branches, so an empty result still
                        // redraws the list.
                        adapter.notifyDataSetChanged();
                        //求考试进度

                        double d = (double) finalAllNum / (double) allNum;
                        // Progress is the local ids over the server total: 3 of 40 gives 0.075,
                        // whose percent 7.5 formats as "7.50%". A d of 0.003 gives 0.3, which
                        // formats as ".30" and gets a leading zero, "0.30%". Zero formats as ".00"
                        // and shows "0%".
                        DecimalFormat decimalFormat = new DecimalFormat("#.00");
                        String format = decimalFormat.format(d * 100);
                        if (format.equals(".00")) {
                            tvNum.setText("0%");
                        } else if (format.startsWith(".")) {
                            tvNum.setText("0" + format + "%");
                        } else {
                            tvNum.setText(format + "%");
                        }

                        // The ring receives the fraction d itself, not the percent.
                        circleProgressbar.changeDate(d);

                        // Sleeps 300 ms on the main thread before the dialog is closed.
                        SystemClock.sleep(300);
                        closeLoadDialo();
                    }
                });

    }

    private void initView() {
        // The ring starts at zero until Success supplies the real fraction.
        circleProgressbar.changeDate(0.0);
        tvGo.setText(getString(R.string.go_exam));
        adapter = new CommonAdapter<Transcipt>(dataList, R.layout.item_transcript_exam, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Transcipt data) {
                ViewHolder viewHolder = (ViewHolder) holder;

                viewHolder.examDate.setText(data.getDoDate());
                viewHolder.examTime.setText(getFormatTime(data.getUseTime()));

                // Whole scores print as, say, "92.0" and are shown as the integer 92, while 87.5
                // contains no ".0" and is shown as "87.5". intValue truncates, so a score that
                // rounds to "80.0" shows 80.
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                String format = decimalFormat.format(data.getScore());
                if (format.contains(".0")) {
                    Double s = new Double(data.getScore());
                    int i = s.intValue();
                    viewHolder.examNum.setText(getString(R.string.exam_num, String.valueOf(i)));
                } else {
                    viewHolder.examNum.setText(getString(R.string.exam_num, format));
                }

                // isPass values 1 and -1 each get their own text in the theme color; any other
                // value gets the exam_pass_fales text in red.
                if (data.getIsPass() == 1) {
                    viewHolder.examType.setText(getString(R.string.exam_pass_true));
                    viewHolder.examType.setTextColor(getResources().getColor(R.color.theme));
                } else if (data.getIsPass() == -1) {
                    viewHolder.examType.setText(getString(R.string.exam_pass_exam));
                    viewHolder.examType.setTextColor(getResources().getColor(R.color.theme));
                } else {
                    viewHolder.examType.setText(getString(R.string.exam_pass_fales));
                    viewHolder.examType.setTextColor(getResources().getColor(R.color.red));
                }

            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyview.setLayoutManager(linearLayoutManager);
        recyview.setAdapter(adapter);
    }


    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.exam_num)
        TextView examNum;
        @BindView(R.id.exam_time)
        TextView examTime;
        @BindView(R.id.exam_date)
        TextView examDate;
        @BindView(R.id.exam_type)
        TextView examType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Both views share this handler, which tells them apart by id; tv_go also finishes this screen
     * after starting ExamPromptActivity.
     */
    @OnClick({R.id.cjd_back, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cjd_back:
                finish();
                break;
            case R.id.tv_go:
                goToActivity(ExamPromptActivity.class);
                finish();
                break;
        }
    }

    /**
     * Splits a count of seconds into minutes and seconds and leaves out the minutes when there are
     * none: 125 gives "2分5秒" and 45 gives "45秒".
     */
    public String getFormatTime(int time) {
        StringBuilder stringBuilder = new StringBuilder();
        int fen = time / 60;
        int mm = time % 60;
        if (fen != 0) {
            stringBuilder.append(fen + "分");
        }
        stringBuilder.append(mm + "秒");
        return stringBuilder.toString();
    }
}
