/*
 * Shows a numbered list of entries for one topic type and opens the chosen entry. initView reads
 * the type and title from the intent extras, sets the heading and builds the adapter over
 * dataLsit. initData then fetches a count from the server, fills dataLsit with that many labels
 * and refreshes the adapter. A row click passes its 1-based number and the type on to
 * ShowListActivity, and the back row finishes the screen.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;
import android.view.View;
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

public class TopicTypeListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * The adapter holds this list by reference, so Success only appends to it and calls
     * notifyDataSetChanged; it stays empty until the count arrives.
     */
    private List<String> dataLsit = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Both keep their defaults (0 and null) when the intent has no extras; a null title then
     * yields labels such as "null1".
     */
    private int type;
    private String typeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_type_list);
        ButterKnife.bind(this);
        // initView must run first: it sets type, which the request sends, and it creates the
        // adapter that Success refreshes.
        initView();
        initData();
    }


    private void initData() {
        showLoadDialog(R.string.data_hq);
        // The request runs on an io thread and both callbacks arrive on the main thread, so they
        // may touch views directly.
        SingleRetrofit.getInstance().getApi().getCountSize(50, SpUtils.getLevel(mContext), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String errorCode, String msg, String msgDetail) {
                        // On failure the dialog is closed and the list simply stays empty.
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String data) {
                        // The response data is parsed as the entry count; with a count of 3 and
                        // title "A" the loop appends "A1", "A2", "A3".
                        int allCount = Integer.parseInt(JsonUtils.getData(data));
                        for (int i = 0; i < allCount; i++) {
                            dataLsit.add(typeStr + (i + 1));
                        }
                        closeLoadDialo();
                        adapter.notifyDataSetChanged();

                    }
                });

    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            typeStr = bundle.getString("title");
            tvTitle.setText(getString(R.string.type_title, typeStr));
        }
        adapter = new CommonAdapter<String>(dataLsit, R.layout.item_error_list, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);

            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, String data) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // The badge shows the 1-based row number, matching the suffix in the label.
                viewHolder.tvNum.setText(String.valueOf(position + 1));
                viewHolder.tvListTitle.setText(data);

                // Rows 0 to 5 each get their own oval drawable; every row from 6 on shares
                // shape_oval7.
                switch (position) {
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
                }
            }
        };
        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // pageNo is the same 1-based number shown in the row; type is fixed at 3 and
                // topicType carries this screen's type.
                Bundle bundle = new Bundle();
                bundle.putInt("pageNo", position + 1);
                bundle.putInt("type", 3);   // 类型、
                bundle.putInt("topicType", type);   //拿到所属类型

                goToActivity(ShowListActivity.class, bundle);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(adapter);

    }


    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_list_title)
        TextView tvListTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
