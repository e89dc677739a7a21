/*
 * Lists the stored wrong answers for the current level, grouped by error date, and opens
 * ErrorActivity for the group the user picks. On each onResume, initData queries the database,
 * sorts the records by date and collects the distinct date strings, newest first. It then builds
 * one ErrorList per date, holding a count and that group's questions as JSON. The RecyclerView
 * adapter reads dataList, so both lists are cleared and rebuilt before notifyDataSetChanged.
 * Confirming the delete dialog wipes the table and shows the empty state.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.melvirel.app.special.bean.ErrorList;
import com.melvirel.app.special.bean.QusetionError;
import com.melvirel.app.special.greendao.QusetionErrorDao;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.view.AdDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ErrorListActivity extends BaseActivity {

    @BindView(R.id.recyview_error)
    RecyclerView recyviewError;
    private CommonAdapter commonAdapter;
    private AdDialog adDialog;
    /**
     * One entry per distinct date, in display order; the adapter holds this list instance, so it
     * is cleared and refilled rather than replaced.
     */
    private List<ErrorList> dataList = new ArrayList<>();
    private List<QusetionError> dataErrorList = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_else)
    TextView tvElse;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_go)
    TextView tvGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding in onResume refreshes the groups after returning from ErrorActivity, where
        // questions may have been deleted.
        initData();
    }

    private void initData() {
        dataList.clear();
        dataErrorList.clear();
        // Only records whose Level equals the level saved through SpUtils are loaded, whereas
        // deleteAll removes every row.
        List<QusetionError> errors = MyApplication.getInstance().getDaoSession().getQusetionErrorDao().queryBuilder().where(QusetionErrorDao.Properties.Level.eq(SpUtils.getLevel(mContext))).list();
        if (errors.size() > 0) {
            dataErrorList.addAll(errors);
        } else {
            // An empty result still refreshes the adapter, because dataList was just cleared, then
            // shows the empty view and hides the delete action.
            commonAdapter.notifyDataSetChanged();
            tvElse.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
            tvGo.setText(getString(R.string.go_error));
            return;
        }

        tvElse.setVisibility(View.VISIBLE);
        List<String> dates = new ArrayList<>();
        if (dataErrorList.size() == 0) return;
        //排序
        Collections.sort(dataErrorList, new Comparator<QusetionError>() {
            @Override
            public int compare(QusetionError qusetionError, QusetionError t1) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return Long.compare(parseErrorTime(sdf, qusetionError.getErrorDate()), parseErrorTime(sdf, t1.getErrorDate()));
            }
        });
        //从后向前
        for (int i = dataErrorList.size() - 1; i >= 0; i--) {
            // Walking backward from the newest record, a date is added when it differs from the
            // date after it, so each run of equal dates yields one entry; empty dates become "其它".
            // Sorted dates A, A, B give: i=2 adds B, i=1 adds A, and i=0 skips the second A, so
            // dates is [B, A].
            String time = dataErrorList.get(i).getErrorDate();
            if (dataErrorList.size() - 1 == i) {
                dates.add(TextUtils.isEmpty(time) ? "其它" : time);
            } else {
                String nexTime = dataErrorList.get(i + 1).getErrorDate();
                time = TextUtils.isEmpty(time) ? "其它" : time;
                nexTime = TextUtils.isEmpty(nexTime) ? "其它" : nexTime;
                if (!time.equals(nexTime)) {
                    dates.add(time);
                }
            }

        }

        // For each date, collects every record with exactly that date string, or with an empty
        // date for "其它", so the count shown equals the group's size.
        for (String s : dates) {
            ErrorList errorList = new ErrorList();
            List<QusetionError> itemError = new ArrayList<>();
            for (QusetionError q : dataErrorList) {
                if ("其它".equals(s)) {
                    if (TextUtils.isEmpty(q.getErrorDate())) {
                        itemError.add(q);
                    }
                } else {
                    if (s.equals(q.getErrorDate())) {
                        itemError.add(q);
                    }
                }

            }
            // The group is stored as JSON, which ErrorActivity parses back from the "data" extra.
            errorList.setQuestion(JsonUtils.setJson(itemError));
            errorList.setTime(s);
            errorList.setNumber(itemError.size());
            dataList.add(errorList);

        }
        commonAdapter.notifyDataSetChanged();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.error_list));
        tvElse.setText(getString(R.string.delete));
        adDialog = new AdDialog(mContext, getString(R.string.delete_all), getString(R.string.btn_no), getString(R.string.btn_yes));
        adDialog.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void rightListener() {
                deleteAll();
                adDialog.dismiss();
            }

            @Override
            public void leftListener() {
                adDialog.dismiss();

            }
        });
        commonAdapter = new CommonAdapter<ErrorList>(dataList, R.layout.item_error_list, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View V, int viewType) {
                return new ViewHolder(V);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int i, ErrorList errorList) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.tvNum.setText(String.valueOf(i + 1));
                // Each row shows its 1-based position and a title formatted from the group's date
                // and count.
                viewHolder.tvListTitle.setText(getString(R.string.error_list_title, errorList.getTime(), errorList.getNumber()));
                // The first six rows get distinct badge shapes; every row from index 6 on uses
                // shape_oval7.
                switch (i) {
                    case 0:
                        viewHolder.tvNum.setBackground(getDrawable(R.drawable.shape_oval1));
                        break;
                    case 1:
                        viewHolder.tvNum.setBackground(getDrawable(R.drawable.shape_oval2));
                        break;
                    case 2:
                        viewHolder.tvNum.setBackground(getDrawable(R.drawable.shape_oval3));
                        break;
                    case 3:
                        viewHolder.tvNum.setBackground(getDrawable(R.drawable.shape_oval4));
                        break;
                    case 4:
                        viewHolder.tvNum.setBackground(getDrawable(R.drawable.shape_oval5));
                        break;
                    case 5:
                        viewHolder.tvNum.setBackground(getDrawable(R.drawable.shape_oval6));
                        break;
                    default:
                        viewHolder.tvNum.setBackground(getDrawable(R.drawable.shape_oval7));
                        break;
                }

            }
        };
        commonAdapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                Bundle bundle = new Bundle();
                // Passes the group's JSON under "data", the key that ErrorActivity.initData reads.
                bundle.putString("data", dataList.get(i).getQuestion());
                goToActivity(ErrorActivity.class, bundle);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyviewError.setLayoutManager(manager);
        recyviewError.setAdapter(commonAdapter);
    }

    @OnClick({R.id.rl_back, R.id.tv_else, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_else:
                adDialog.show();
                break;
            case R.id.tv_go:
                // Reached from the empty state; opens TopicListActivity and closes this list.
                goToActivity(TopicListActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
    }

    /**
     * Row holder whose fields ButterKnife fills from the row view when the holder is constructed.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_list_title)
        TextView tvListTitle;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Returns epoch milliseconds, or Long.MIN_VALUE for an empty or unparseable date so such
     * records sort before every dated one.
     */
    private long parseErrorTime(SimpleDateFormat sdf, String date) {
        if (TextUtils.isEmpty(date)) return Long.MIN_VALUE;
        try {
            return Objects.requireNonNull(sdf.parse(date)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return Long.MIN_VALUE;
        }
    }

    /**
     * Deletes every row in the error table, then clears both lists and shows the empty state
     * without querying again.
     */
    private void deleteAll() {
        MyApplication.getInstance().getDaoSession().getQusetionErrorDao().deleteAll();
        dataList.clear();
        dataErrorList.clear();
        commonAdapter.notifyDataSetChanged();
        tvElse.setVisibility(View.GONE);
        tvGo.setText(getString(R.string.go_error));
        llNull.setVisibility(View.VISIBLE);
    }
}
