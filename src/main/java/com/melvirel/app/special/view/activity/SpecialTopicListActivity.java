/*
 * Lists either daily practice items or topics for the user's stored level, depending on the "type"
 * extra, and opens the item the user picks. initView reads level and type, sets the title and
 * builds the adapter over dataList. initData then starts the matching request, and that request's
 * Success fills dataList and refreshes the adapter. Type 1 rows open ShowListActivity with a page
 * number; other rows open TopicTypeListActivity with the item's title and a type number.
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
import com.melvirel.app.special.bean.TopicList;
import com.melvirel.app.special.bean.Trematic;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class SpecialTopicListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_not_work)
    LinearLayout llNotWork;
    /**
     * Read from SpUtils in initView and sent as the only argument of both list requests.
     */
    private int level;
    /**
     * Shared by the adapter and both request callbacks; the adapter holds this same list object,
     * so it is only changed in place and never reassigned.
     */
    private List<Trematic> dataList = new ArrayList<>();
    private CommonAdapter adapter;
    private int type = 1;//标记是每日一练还是专题   1每日一练 2专题


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_topic_list);
        ButterKnife.bind(this);
        initView();
        // initView must run first, because it sets level and type and creates adapter, all of
        // which initData and its callbacks use.
        initData();
    }

    private void initData() {
        // Closed by closeLoadDialo in both the success and failure callbacks of whichever request
        // runs.
        showLoadDialog(R.string.data_hq);
        // Any type other than 1, including 0, loads topics.
        if (type == 1) {
            dataDailyPractice();
        } else {
            dataTopic();
        }
    }

    private void dataTopic() {
        // Network work runs on the io scheduler and callbacks arrive on the main thread, so the
        // callbacks can touch views directly.
        SingleRetrofit.getInstance().getApi().getSpecial(level)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String message, String extra) {
                        // The no-network layout is shown only for the fixed "无网络" message and
                        // hidden for any other failure.
                        if (message.equals("无网络")) {
                            llNotWork.setVisibility(View.VISIBLE);
                        } else {
                            llNotWork.setVisibility(View.GONE);
                        }
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String response) {
                        // Each TopicList becomes a Trematic: its difficulty goes into difficul and
                        // its type string into pageNum, which later becomes the "type" extra for
                        // TopicTypeListActivity.
                        List<TopicList> topicLists = JsonUtils.jsonToArrayList(JsonUtils.getData(response), TopicList.class);
                        // A null or empty result leaves the list and adapter as they were.
                        if (topicLists != null && topicLists.size() > 0) {
                            for (TopicList item : topicLists) {
                                Trematic trematic = new Trematic();
                                trematic.setTitle(item.getTitle());
                                trematic.setDifficul(item.getDifficulty());
                                trematic.setPageNum(item.getType());
                                dataList.add(trematic);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        SystemClock.sleep(300);
                        closeLoadDialo();
                    }
                });

    }

    /**
     * 每日一练
     */
    private void dataDailyPractice() {
        SingleRetrofit.getInstance().getApi().getDifficultyList(level)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String message, String extra) {
                        if (message.equals("无网络")) {
                            llNotWork.setVisibility(View.VISIBLE);
                        } else {
                            llNotWork.setVisibility(View.GONE);
                        }
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String response) {
                        // This local list shadows the field, so the field is reached through the
                        // outer class name below.
                        List<Trematic> dataList = JsonUtils.jsonToArrayList(JsonUtils.getData(response), Trematic.class);
                        // An empty response keeps whatever the list held before.
                        if (dataList.size() > 0) {
                            SpecialTopicListActivity.this.dataList.clear();
                            SpecialTopicListActivity.this.dataList.addAll(dataList);
                            adapter.notifyDataSetChanged();
                        }
                        SystemClock.sleep(300);
                        closeLoadDialo();
                    }
                });

    }

    private void initView() {
        level = SpUtils.getLevel(mContext);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but have no "type" key, getInt returns 0, which takes the same
            // branches as type 2 for the title, the request and navigation, while the date still
            // stays visible because that check tests type == 2.
            type = extras.getInt("type");
        }
        if (type == 1) {
            tvTitle.setText(getString(R.string.difficulty));
        } else {
            tvTitle.setText(getString(R.string.index_zt));
        }
        // Rows use item_thematic; onBindItem and the click handlers read type when they run, so
        // every row follows the value set above.
        adapter = new CommonAdapter<Trematic>(dataList, R.layout.item_thematic, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ThematicHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int i, Trematic item) {
                ThematicHolder holders = (ThematicHolder) holder;
                holders.tvTitle.setText(item.getTitle());
                // The difficulty value is formatted into the index_nandu string.
                holders.tvNandu.setText(getString(R.string.index_nandu, item.getDifficul()));
                // Only type 2 hides the date; every other type shows getNowDate.
                if (type == 2) {
                    holders.tvDate.setVisibility(View.GONE);
                } else {
                    holders.tvDate.setText(item.getNowDate());
                }
                // Tapping the go view navigates the same way as a whole-row click below, but it
                // uses the bound item instead of looking it up in dataList by position.
                holders.go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (type == 1) {
                            Bundle bundle = new Bundle();
                            // pageNum must parse as an integer, or the click throws
                            // NumberFormatException.
                            bundle.putInt("pageNo", Integer.parseInt(item.getPageNum()));
                            bundle.putInt("type", 2);//每日一练、专题显示是的状态
                            goToActivity(ShowListActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", item.getTitle());
                            // For topics, pageNum holds the TopicList type copied in dataTopic,
                            // and it is passed on here as the "type" extra.
                            bundle.putInt("type", Integer.parseInt(item.getPageNum()));
                            goToActivity(TopicTypeListActivity.class, bundle);
                        }

                    }
                });
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
        // Whole-row clicks look up the item by adapter position and then branch on type exactly
        // like the go view.
        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageNo", Integer.parseInt(dataList.get(position).getPageNum()));
                    bundle.putInt("type", 2);
                    goToActivity(ShowListActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", dataList.get(position).getTitle());
                    bundle.putInt("type", Integer.parseInt(dataList.get(position).getPageNum()));
                    goToActivity(TopicTypeListActivity.class, bundle);

                }
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holder for item_thematic rows; ButterKnife fills the four TextViews in the constructor, so
     * they are ready as soon as setViewHolder returns the holder.
     */
    static class ThematicHolder extends CoomonViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_nandu)
        TextView tvNandu;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.go)
        TextView go;

        ThematicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
