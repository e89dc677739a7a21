/*
 * Lists saved questions for the current level in pages of PAGESIZE. Each onResume queries
 * CollectQuestionDao, filtered by SpUtils.getLevel, and splits the results into CollectList rows
 * whose question field holds that page's questions as JSON; a RecyclerView shows the rows. Tapping
 * a row passes that JSON as the "data" extra to CollectActivity, which parses it back. Reloading
 * in onResume means questions deleted in CollectActivity are gone from the counts when the user
 * returns.
 */
package com.melvirel.app.special.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.melvirel.app.special.bean.CollectList;
import com.melvirel.app.special.bean.CollectQuestion;
import com.melvirel.app.special.greendao.CollectQuestionDao;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_collect)
    RecyclerView recycleCollect;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_go)
    TextView tvGo;

    /**
     * Built in initView over dataList, so refreshing needs only a clear, refill and notify.
     */
    private CommonAdapter adapter;
    private List<CollectList> dataList = new ArrayList<>();
    /**
     * Number of pages from the last load.
     */
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on create, so returning from CollectActivity reflects
        // its deletions.
        initData();
    }

    private void initData() {
        List<CollectQuestion> questions = MyApplication.getInstance().getDaoSession().getCollectQuestionDao().queryBuilder().
                where(CollectQuestionDao.Properties.Level.eq(SpUtils.getLevel(mContext))).list();
        // An empty result clears the rows, shows the empty view and returns before any grouping.
        if (questions.size() > 0) {
            // The list is cleared in both branches so no stale rows survive a reload.
            dataList.clear();
        } else {
            dataList.clear();
            adapter.notifyDataSetChanged();
            llNull.setVisibility(View.VISIBLE);
            tvGo.setText(getString(R.string.go_collect));
            return;
        }
        // number of pages of PAGESIZE questions each
        num = (questions.size() + PAGESIZE - 1) / PAGESIZE;
        List<CollectQuestion> newCollectQuestion;
        // Example: 120 questions give num = (120 + 49) / 50 = 3. The pages hold indexes 0–49,
        // 50–99 and 100–119, and the x < size check stops the last page short.
        for (int i = 0; i < num; i++) {
            newCollectQuestion=new ArrayList<>();
            for (int x = i * PAGESIZE; x < PAGESIZE * (i + 1); x++) {
                if (x < questions.size()) {
                    newCollectQuestion.add(questions.get(x));
                }
            }
            CollectList list = new CollectList();
            // Row titles count from 1, so the first page is titled with 1.
            list.setTitle(getString(R.string.collect_item_title,(i+1)));
            // Each page's questions are serialized here and passed on unchanged to
            // CollectActivity.
            list.setQusetion(JsonUtils.setJson(newCollectQuestion));
            dataList.add(list);
        }
        adapter.notifyDataSetChanged();


    }

    /**
     * Questions per page; changing it changes both the row count and the size of each
     * CollectActivity session.
     */
    private static final int PAGESIZE = 50;

    private void initView() {
        tvTitle.setText(getString(R.string.collect_list_title));
        // Rows reuse the topic list's item layout and its ViewHolder type, so the cast in
        // onBindItem depends on setViewHolder returning that type.
        adapter = new CommonAdapter<CollectList>(dataList, R.layout.item_topic, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View convertView, int type) {
                return new TopicListActivity.ViewHolder(convertView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, CollectList collectList) {
                int pos = position + 1;
                TopicListActivity.ViewHolder viewHolder = (TopicListActivity.ViewHolder) holder;
                viewHolder.tvPos.setText(String.valueOf(pos));
                Drawable drawable = null;
                // Badge colours cycle every six rows. For example, row 1 uses shape_oval1 and row
                // 6 gives 6 % 6 = 0, which uses shape_oval6.
                switch (pos % 6) {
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
                    case 0:
                        drawable = mContext.getDrawable(R.drawable.shape_oval6);
                        break;
                }
                // Bounds come from the drawable's minimum size before it becomes the number
                // badge's background.
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHolder.tvPos.setBackground(drawable);
                }
                viewHolder.tvTopicTitle.setText(collectList.getTitle());

            }

        };
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        recycleCollect.setLayoutManager(layoutManager);
        recycleCollect.setAdapter(adapter);

        // Sends the tapped row's JSON to CollectActivity under the "data" key that its initData
        // reads.
        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Bundle bundle=new Bundle();
                bundle.putString("data",dataList.get(pos).getQusetion());
                goToActivity(CollectActivity.class,bundle);
            }
        });

    }


    /**
     * Back closes the list. The go button opens the topic list and closes this screen.
     */
    @OnClick({R.id.rl_back, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_go:
                goToActivity(TopicListActivity.class);
                finish();
                break;
        }
    }
}
