/*
 * Lets the user search by typing a query or tapping a saved one, and keeps a short search history
 * in the SearchMsg table through greenDAO. initView must run before initData because it creates
 * the DAO and the tag adapter that initData uses. initData reloads the history for the current
 * level on every resume. search() saves the query, trims older rows, and opens ShowListActivity
 * with the query and type 5. The delete icon opens a dialog that can wipe the whole history.
 */
package com.melvirel.app.special.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.TagAdapter;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.SearchMsg;
import com.melvirel.app.special.greendao.SearchMsgDao;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.activity.ShowListActivity;
import com.melvirel.app.special.view.view.AdDialog;
import com.melvirel.app.special.view.view.FlowLayout;
import com.melvirel.app.special.view.view.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {

    /**
     * Backing list for mRecordsAdapter, refilled in place so the same adapter stays valid.
     */
    private List<String> recordList = new ArrayList<>();
    private TagAdapter mRecordsAdapter;
    private AdDialog adDialog;
    private SearchMsgDao searchMsgDao;

    @BindView(R.id.fl_search_records)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Only rows whose level equals SpUtils.getLevel are shown, even though rows from every
        // level are stored together.
        List<SearchMsg> msgs = searchMsgDao.queryBuilder().where(SearchMsgDao.Properties.Level.eq(SpUtils.getLevel(mContext))).list();
        if (msgs.size() > 0) {
            recordList.clear();
            for (SearchMsg msg : msgs) {
                recordList.add(msg.getSearchMsg());
            }
            // When rows exist, the list is replaced and the history section shown; with no rows
            // the section is only hidden.
            mRecordsAdapter.notifyDataChanged();
            llHistory.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    private void initView() {
        searchMsgDao = MyApplication.getInstance().getDaoSession().getSearchMsgDao();
        // Enter is acted on only on key down, so a single press runs search once instead of also
        // on key up.
        edSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                // Returning false leaves the key event unconsumed, so the EditText still receives
                // it.
                return false;
            }
        });

        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each history entry becomes its own TextView inflated from tv_history; the parent
                // is given only for layout parameters and not attached.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_history, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };

        tagFlowLayout.setAdapter(mRecordsAdapter);

        adDialog = new AdDialog(mContext, getString(R.string.search_delete_all), getString(R.string.btn_qx), getString(R.string.btn_ok));
        adDialog.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void rightListener() {
                // deleteAll removes history for every level, not just the current one. initData
                // then hides the now-empty section.
                searchMsgDao.deleteAll();
                initData();
                showToast(getString(R.string.search_delete_success));
                adDialog.dismiss();
            }

            @Override
            public void leftListener() {
                adDialog.dismiss();
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int pos, FlowLayout fl) {
                Bundle bundle = new Bundle();
                // A tapped tag reuses its stored text and opens the same screen, with type 5, as a
                // typed search, but adds no new history row.
                bundle.putString("searchStr",recordList.get(pos));
                bundle.putInt("type",5);
                goToActivity(ShowListActivity.class,bundle);
            }
        });
    }

    private void search() {
        // The query is trimmed, so input made only of spaces counts as empty and only shows a
        // toast.
        String searchStr = edSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            showToast(R.string.search_null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("searchStr",searchStr);
        bundle.putInt("type",5);
        edSearch.setText("");

        SearchMsg msg = new SearchMsg();
        msg.setLevel(SpUtils.getLevel(mContext));
        msg.setSearchMsg(searchStr);
        // The id comes from the current time in milliseconds, so ascending id order is roughly
        // insertion order, and the first row in that order is the oldest.
        msg.setId(System.currentTimeMillis() + 1);

        List<SearchMsg> msgs = searchMsgDao.queryBuilder().orderAsc(SearchMsgDao.Properties.Id).list();
        // History is capped by deleting the oldest row when ten or more exist across all levels,
        // before the new one is added.
        if (msgs.size() >= 10) {
            // Only one row is removed per search, so a table holding 10 rows stays at 10 after the
            // insert.
            searchMsgDao.delete(msgs.get(0));
        }
        // insertOrReplace overwrites any row that already has the same id instead of failing.
        searchMsgDao.insertOrReplaceInTx(msg);
        goToActivity(ShowListActivity.class,bundle);
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        adDialog.show();
    }
}
