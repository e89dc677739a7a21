/*
 * Shows a numbered list of practice sets whose count comes from the server, and opens
 * ShowListActivity for the tapped set. onCreate binds the views and builds the adapter over
 * dataList, then calls getCountSize for the count. Success fills dataList with one generated title
 * for each index and refreshes the adapter. A tap turns the row position into a 1-based pageNo.
 */
package com.melvirel.app.special.view.activity;

import android.graphics.drawable.Drawable;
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
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class TopicListActivity extends BaseActivity {

    private CommonAdapter adapter;
    /**
     * Sent as the first argument of getCountSize, along with the stored level, the fixed string
     * "5" and the stored token.
     */
    private static final int PAGESIZE = 50;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.topic_recycle)
    RecyclerView topicRecycle;
    @BindView(R.id.ll_not_work)
    LinearLayout llNotWork;
    /**
     * Holds only display titles; which set opens depends on the row position, not on this string.
     */
    private List<String> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Closed by closeLoadDialo in both Success and Failde.
        showLoadDialog(R.string.data_hq);
        SingleRetrofit.getInstance().getApi().getCountSize(PAGESIZE, SpUtils.getLevel(mContext), String.valueOf(5), SpUtils.getToken(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String message, String extra) {
                        // The no-network layout becomes visible only when the failure message
                        // matches the fixed "无网络" text, and it is hidden for any other failure.
                        if (message.equals("无网络")) {
                            llNotWork.setVisibility(View.VISIBLE);
                        } else {
                            llNotWork.setVisibility(View.GONE);
                        }
                        // Code "-100" shows the message as a toast and closes this screen before
                        // the dialog is closed.
                        if (code.equals("-100")) {
                            showToast(message);
                            finish();
                        }
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String response) {
                        // The response data must be a plain integer string or this throws
                        // NumberFormatException; for example, data "3" gives three rows titled
                        // from topic_item_title with 1, 2 and 3.
                        int size = Integer.parseInt(JsonUtils.getData(response));
                        // Clearing first makes the list match the latest count rather than add to
                        // it.
                        dataList.clear();
                        for (int i = 0; i < size; i++) {
                            String str = getString(R.string.topic_item_title, i + 1);
                            dataList.add(str);
                        }
                        adapter.notifyDataSetChanged();
                        SystemClock.sleep(300);
                        closeLoadDialo();
                    }
                });
    }

    private void initView() {
        tvTitle.setText(getString(R.string.topic_title));

        adapter = new CommonAdapter<String>(dataList, R.layout.item_topic, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int i, String item) {
                // Positions are shown starting from 1, and pos also picks the badge shape.
                int pos = i + 1;
                ViewHolder holders = (ViewHolder) holder;
                holders.tvPos.setText(String.valueOf(pos));
                Drawable drawable = null;
                // Badges cycle through six ovals: pos 1 to 5 use shape_oval1 to shape_oval5 and
                // pos 6 uses shape_oval6, so pos 7 gives 7 % 6 = 1 and uses shape_oval1 again.
                switch (pos % 6) {
                    case 0:
                        drawable = mContext.getDrawable(R.drawable.shape_oval6);
                        break;
                    case 1:
                        drawable = mContext.getDrawable(R.drawable.shape_oval1);
                        break;
                    case 2:
                        drawable = mContext.getDrawable(R.drawable.shape_oval2);
                        break;
                    case 3:
                        drawable = mContext.getDrawable(R.drawable.shape_oval3);
                        break;
                    case 4:
                        drawable = mContext.getDrawable(R.drawable.shape_oval4);
                        break;
                    case 5:
                        drawable = mContext.getDrawable(R.drawable.shape_oval5);
                        break;
                }
                // Every value of pos % 6 has a case, so a drawable is chosen for each row; its
                // bounds are set to the shape's minimum size.
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holders.tvPos.setBackground(drawable);
                }
                holders.tvTopicTitle.setText(item);

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        topicRecycle.setLayoutManager(manager);
        topicRecycle.setAdapter(adapter);
        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                // Row position 0 becomes pageNo 1, matching the number shown in that row's badge.
                bundle.putInt("pageNo", position + 1);
                goToActivity(ShowListActivity.class, bundle);
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holder for item_topic rows; ButterKnife fills tvTopicTitle and tvPos in the constructor, so
     * they can be used as soon as setViewHolder returns the holder.
     */
    static class ViewHolder extends CoomonViewHolder {

        @BindView(R.id.tv_topic_title)
        TextView tvTopicTitle;
        @BindView(R.id.tv_pos)
        TextView tvPos;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
