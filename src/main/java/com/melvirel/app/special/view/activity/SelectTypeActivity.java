/*
 * Lets the user pick a three-level question-bank category and reports the choice. The fetched
 * first tiers fill the left list, the highlighted tier's children fill the right list, and each
 * right-hand row nests a two-column grid of third-tier tiles. Tapping a left entry swaps the right
 * list. Tapping a tile records the tier ids and names, stores level and positions through SpUtils,
 * and calls httpLevelUpdate, which posts a SelectionType event and returns to MainActivity. The
 * saved positions restore the highlight and scroll the next time the screen opens.
 */
package com.melvirel.app.special.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.CommonAdapter;
import com.melvirel.app.special.adapter.CoomonViewHolder;
import com.melvirel.app.special.bean.QuestionBankTree;
import com.melvirel.app.special.bean.SelectionType;
import com.melvirel.app.special.bean.User;
import com.melvirel.app.special.consont.Url;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class SelectTypeActivity extends BaseActivity {

    @BindView(R.id.recycle_type)
    RecyclerView recycleType;
    @BindView(R.id.recycle_type_content)
    RecyclerView recycleTypeContent;
    @BindView(R.id.ll_not_work)
    LinearLayout llNotWork;
    private CommonAdapter commonAdapter;
    private CommonAdapter contentAdapter;
    /**
     * Children of the highlighted first tier; the right-hand adapter holds this same list object,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<QuestionBankTree.ChildrenBeanX> typeContentList = new ArrayList<>();
    /**
     * First-tier entries from the server, shared in the same way with the left-hand adapter; their
     * isclick flags mark the highlighted one.
     */
    private List<QuestionBankTree> all = new ArrayList<>();
    /**
     * Ids and names of the chosen tier at each level, set by the list and tile clicks and sent by
     * httpLevelUpdate.
     */
    private String tierOneId;
    private String tierTwoId;
    private String tierThreeId;
    private String tierOneName;
    private String tierTwoName;
    private String tierThreeName;
    /**
     * Index of the highlighted first tier, saved as the type-one position when a tile is tapped.
     */
    private int posOne = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        // Views must be bound after setContentView and before initAdapter, which attaches adapters
        // to recycleType and recycleTypeContent.
        ButterKnife.bind(this);
        initAdapter();
        initdata();

    }

    private void initdata() {
        showLoadDialog("数据加载中。。。");
        // Requests the tree with app type 5, the same value httpLevelUpdate sends as appType; the
        // request runs on the io scheduler and the callbacks on the main thread.
        SingleRetrofit.getInstance().getApi().getQuestionBankTree(5).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String msg, String extra) {
                        // For the no-network message, a true SpUtils.getFrist sends the user
                        // straight to MainActivity; the offline panel is shown either way, and any
                        // other failure hides it.
                        if (msg.equals("无网络")) {
                            if (SpUtils.getFrist(mContext)) {
                                goToActivity(MainActivity.class);
                                finish();
                            }
                            llNotWork.setVisibility(View.VISIBLE);
                        } else
                            llNotWork.setVisibility(View.GONE);
                        closeLoadDialo();
                    }

                    @Override
                    protected void Success(String body) {
                        List<QuestionBankTree> list = JsonUtils.jsonToArrayList(JsonUtils.getData(body), QuestionBankTree.class);
                        all.clear();
                        all.addAll(list);
                        // A saved first-tier index beyond the fetched list falls back to the first
                        // entry. This restores the highlight on the left.
                        int one = SpUtils.getTypeOne(mContext);
                        // For example, a saved index of 7 with five fetched entries gives one = 0.
                        if (one >= all.size()) one = 0;
                        all.get(one).setIsclick(true);
                        tierOneId = all.get(one).getId();
                        tierOneName = all.get(one).getName();
                        typeContentList.clear();
                        commonAdapter.notifyDataSetChanged();
                        typeContentList.clear();
                        try {
                            // Unless SpUtils.getFrist is true, the saved three-level path marks
                            // its tile as selected; this walk uses the raw saved first index, and
                            // an index past any list's end throws inside the try and is caught, so
                            // the lists still fill.
                            if (!SpUtils.getFrist(mContext)) {
                                all.get(SpUtils.getTypeOne(mContext))
                                        .getChildren().get(SpUtils.getTypeTwo(mContext))
                                        .getChildren().get(SpUtils.getTypeThree(mContext))
                                        .setSelect(true);
                            }
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                        // The right list shows the children of the corrected first tier, and both
                        // lists scroll to the saved positions so the earlier choice is in view.
                        typeContentList.addAll(all.get(one).getChildren());
                        contentAdapter.notifyDataSetChanged();
                        recycleType.scrollToPosition(one);
                        recycleTypeContent.scrollToPosition(SpUtils.getTypeTwo(mContext));
                        // posOne must match the highlight, since a tile tap saves it as the
                        // first-tier position.
                        posOne = one;
                        SystemClock.sleep(300);
                        closeLoadDialo();
                    }
                });

    }

    private void initAdapter() {

        // Left list: one title per first tier, whose selected state and underline drawable follow
        // isIsclick.
        commonAdapter = new CommonAdapter<QuestionBankTree>(all, R.layout.item_type, SelectTypeActivity.this) {
            @Override
            public CoomonViewHolder setViewHolder(View item, int type) {
                return new ViewHolder(item);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, QuestionBankTree data) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.tvTypeTitle.setText(data.getName());
                viewHolder.tvTypeTitle.setSelected(data.isIsclick());
                if (data.isIsclick()) {
                    Drawable drawable = ContextCompat.getDrawable(SelectTypeActivity.this, R.drawable.icon_xiahauxian);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; without bounds it would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHolder.tvTypeTitle.setCompoundDrawables(null, null, null, drawable);
                } else {
                    // Recycled rows can carry the underline from an earlier binding, so unselected
                    // rows clear it.
                    viewHolder.tvTypeTitle.setCompoundDrawables(null, null, null, null);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleType.setLayoutManager(manager);
        recycleType.setAdapter(commonAdapter);
        commonAdapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (all != null) {
                    // Only the tapped entry ends with isclick set; every other entry is reset.
                    for (int i = 0; i < all.size(); i++) {
                        QuestionBankTree questionBankTree = all.get(i);
                        if (i == position) {
                            questionBankTree.setIsclick(true);
                        } else {
                            questionBankTree.setIsclick(false);
                        }
                        all.set(i, questionBankTree);
                    }
                }
                posOne = position;
                tierOneId = all.get(position).getId();
                tierOneName = all.get(position).getName();
                // Refilling the shared list and notifying both adapters moves the highlight and
                // replaces the right column with the tapped tier's children.
                typeContentList.clear();
                typeContentList.addAll(all.get(position).getChildren());
                contentAdapter.notifyDataSetChanged();
                commonAdapter.notifyDataSetChanged();
                // The right list returns to its top because its earlier offset belonged to another
                // tier.
                recycleTypeContent.smoothScrollToPosition(0);
            }
        });
        // Right list: each row is a second-tier entry with its title and a nested grid of its
        // children.
        contentAdapter = new CommonAdapter<QuestionBankTree.ChildrenBeanX>(typeContentList, R.layout.item_type_content,
                mContext, 1) {
            @Override
            public CoomonViewHolder setViewHolder(View item, int type) {

                return new ContentViewHolder(item);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, QuestionBankTree.ChildrenBeanX data) {
                ContentViewHolder viewHolder = (ContentViewHolder) holder;
                viewHolder.tvTitle.setText(data.getName());
                // A second-tier entry without children gets one child copied from itself (img, id,
                // name, and level parsed to int when not null), so it still shows as a single
                // tappable tile; data is changed in place, so later bindings skip this step.
                if (data.getChildren().size() == 0) {
                    QuestionBankTree.ChildrenBeanX.ChildrenBean children = new QuestionBankTree.ChildrenBeanX.ChildrenBean();
                    children.setImg(data.getImg());
                    children.setId(data.getId());
                    if (data.getLevel() != null)
                        children.setLevel(Integer.parseInt(data.getLevel()));
                    children.setName(data.getName());
                    List<QuestionBankTree.ChildrenBeanX.ChildrenBean> list = new ArrayList<>();
                    list.add(children);
                    data.setChildren(list);
                }
                CommonAdapter<QuestionBankTree.ChildrenBeanX.ChildrenBean> adapter = new CommonAdapter<QuestionBankTree.ChildrenBeanX.ChildrenBean>
                        (data.getChildren(), R.layout.item_sort, SelectTypeActivity.this, 0) {
                    @Override
                    public CoomonViewHolder setViewHolder(View item, int type) {
                        return new SortViewHolder(item);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, int contentPisition, QuestionBankTree.ChildrenBeanX.ChildrenBean itemData) {
                        try {
                            SortViewHolder sortViewHolder = (SortViewHolder) holder;
                            // Image paths from the server are appended to Url.BaseUrl; the
                            // placeholder shows while loading.
                            Glide.with(SelectTypeActivity.this).load(Url.BaseUrl + itemData.getImg())
                                    .dontAnimate().placeholder(R.mipmap.icon_load1).into(sortViewHolder.icon);
                            sortViewHolder.llAll.setSelected(itemData.isSelect());
                            sortViewHolder.tvType.setText(itemData.getName());
                            // Tier two comes from the enclosing row and tier three from this tile;
                            // level and name are stored before httpLevelUpdate reads the level
                            // back from SpUtils.
                            sortViewHolder.llAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tierTwoId = data.getId();
                                    tierTwoName = data.getName();

                                    tierThreeId = itemData.getId();
                                    tierThreeName = itemData.getName();
                                    SpUtils.saveLevel(itemData.getLevel(), mContext);
                                    SpUtils.saveLevelName(itemData.getName(), mContext);
                                    httpLevelUpdate();
                                    // The saved first-tier, row and tile indexes are what the next
                                    // fetch walks to preselect this tile.
                                    SpUtils.saveTypeOne(mContext, posOne);
                                    SpUtils.saveTypeTwo(mContext, position);
                                    SpUtils.saveTypeThree(mContext, contentPisition);
                                }
                            });
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                    }
                };
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                viewHolder.recycle.setLayoutManager(manager);
                viewHolder.recycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        };
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        recycleTypeContent.setLayoutManager(manager1);
        recycleTypeContent.setAdapter(contentAdapter);

    }

    /**
     * 选择分类更新
     */
    private void httpLevelUpdate() {
        // Logged-in users have the choice sent to the server and leave only on success, while a
        // failure just closes the dialog; logged-out users skip the request and leave at once.
        if (SpUtils.getLogin(mContext)) {
            User user = SpUtils.getUser(mContext);
            Map map = new HashMap();
            // The request carries the user's phone, all three tier ids and names, and the level
            // just saved by the tile click.
            map.put("phone", user.getPhone());
            map.put("tierOneId", tierOneId);
            map.put("tierTwoId", tierTwoId);

            map.put("tierThreeId", tierThreeId);
            map.put("tierOneName", tierOneName);

            map.put("tierTwoName", tierTwoName);

            map.put("tierThreeName", tierThreeName);
            map.put("level", String.valueOf(SpUtils.getLevel(mContext)));
            map.put("appType", String.valueOf(5));
            showLoadDialog(R.string.data);
            SingleRetrofit.getInstance().getApi().getUpadteClass(SingleRetrofit.setBody(map))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ResponseBody>() {
                        @Override
                        protected void Failde(String code, String msg, String extra) {
                            closeLoadDialo();
                        }

                        @Override
                        protected void Success(String body) {
                            // The SelectionType event carries the third-tier name to subscribers
                            // before MainActivity opens and this activity finishes.
                            EventBus.getDefault().post(new SelectionType(true, tierThreeName));
                            closeLoadDialo();
                            goToActivity(MainActivity.class);
                            finish();
                        }
                    });
        } else {
            EventBus.getDefault().post(new SelectionType(true, tierThreeName));
            goToActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * Row holder for the left list; ButterKnife.bind locates
     * SelectTypeActivity$ViewHolder_ViewBinding to fill tvTypeTitle.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for the right list: the second-tier title and the RecyclerView that hosts its
     * grid of tiles.
     */
    static class ContentViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_type_content_title)
        TextView tvTitle;
        @BindView(R.id.type_recycle)
        RecyclerView recycle;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tile holder for the grid; llAll is the clickable area whose selected state marks the saved
     * choice.
     */
    static class SortViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        SortViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
