/*
 * Builds the home screen: a four-column grid of eight feature tiles, a horizontal strip of three
 * banners, a second list whose content depends on whether isDg() holds for the saved level, a
 * donut chart of answered versus total questions, and for non-VIP users a rotating ticker of
 * recent purchases. onCreateView binds views, then initView creates the adapters before initData
 * fills their lists and notifies them. The ticker is a handler that reposts itself every 3
 * seconds; onStop and onDestroy clear it, and onResume restarts it. EventBus events for a level
 * change or for network state re-run initData or the network loads.
 */
package com.melvirel.app.special.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.melvirel.app.special.bean.IndexTip;
import com.melvirel.app.special.bean.OrderBuy;
import com.melvirel.app.special.bean.SelectionType;
import com.melvirel.app.special.bean.Trematic;
import com.melvirel.app.special.greendao.ExamIdDao;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.network.NetworkMsg;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.GlideUtlis;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.utils.ValidatePhoneNum;
import com.melvirel.app.special.view.activity.CollectListActivity;
import com.melvirel.app.special.view.activity.ErrorListActivity;
import com.melvirel.app.special.view.activity.ExamPromptActivity;
import com.melvirel.app.special.view.activity.NotesShowActivity;
import com.melvirel.app.special.view.activity.PayActivity;
import com.melvirel.app.special.view.activity.SelectTypeActivity;
import com.melvirel.app.special.view.activity.ShowListActivity;
import com.melvirel.app.special.view.activity.SpecialTopicListActivity;
import com.melvirel.app.special.view.activity.TopicListActivity;
import com.melvirel.app.special.view.activity.TranscriptActivity;
import com.melvirel.app.special.view.activity.diangong.DgjsActivity;
import com.melvirel.app.special.view.activity.diangong.JiSuanActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.view.view.AdDialog;
import com.melvirel.app.special.view.view.DonutProgress;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndextFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tip_recycle)
    RecyclerView tipRecycle;
    @BindView(R.id.recycle_video)
    RecyclerView recycleVideo;
    private CommonAdapter videoAdapter;
    /**
     * Drawable resource ids of the banners, added once by initChartData; a banner's list position
     * picks the type passed to goToVideoItemActivity.
     */
    private List<Integer> videoList = new ArrayList<>();
    private CommonAdapter tipAdapter;
    /**
     * Titles shown by elseAdapter when isDg() is true; trematicList backs the same adapter slot
     * otherwise.
     */
    private List<String> elseList = new ArrayList<>();
    private List<Trematic> trematicList = new ArrayList<>();
    /**
     * Written by isDg() and onEventSelectionType; isDg() rereads the level from SpUtils on every
     * call, so this field is never the source of that answer.
     */
    private int level;

    /**
     * Replaced by initElseView on each run, with an item type chosen by isDg(); it is the adapter
     * of recycleDgjs.
     */
    private CommonAdapter elseAdapter;

    private List<IndexTip> indexTipList = new ArrayList<>();
    /**
     * Purchases shown in the ticker; refilled by initOrderData and read by handler at index pos.
     */
    private List<OrderBuy> orderBuys = new ArrayList<>();
    /**
     * Index of the next order the ticker shows; it advances after each shown order and is reset to
     * 0 on the tick after it passes the end.
     */
    private int pos = 0;
    @BindView(R.id.tv_all_exam)
    TextView tvAllExam;
    @BindView(R.id.tv_yz_exam)
    TextView tvYzExam;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    @BindView(R.id.recycle_dgjs)
    RecyclerView recycleDgjs;
    @BindView(R.id.ll_dg)
    LinearLayout llDg;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.iv_basic_video)
    ImageView ivBasicVideo;
    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_desc)
    TextView tvOrderDesc;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.else_title)
    TextView elseTitle;
    @BindView(R.id.ll_jsj)
    LinearLayout llJsj;
    /**
     * One time stamp shared by every debounced click (tiles, banners, thematic go buttons, title
     * and buy), so a tap on any of them blocks taps on all the others for 800 ms.
     */
    private long onClickLastTime = 0;
    private AdDialog orderAdDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);
        // initView must run before initData: it creates tipAdapter and elseAdapter, which initData
        // then notifies.
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticker messages so the handler stops touching this fragment's views after
        // it is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Dismisses a login prompt left open by buyVip so the dialog does not outlive the
        // fragment.
        if (orderAdDialog != null) {
            orderAdDialog.dismiss();
            orderAdDialog = null;
        }
    }

    /**
     * Rebuilds the tiles and the second section for the current level; it runs on creation and
     * again after a level change, so indexTipList is cleared first. For non-isDg levels, tile 4
     * gets the index_zt text and icon_zt. That swap writes into local arrays, which are rebuilt on
     * every call, so switching back to an isDg level restores the original tile.
     */
    private void initData() {
        indexTipList.clear();
        String[] indexArr = mContext.getResources().getStringArray(R.array.index_tips);
        // indexIcon is read in step with indexArr, so index_tips may hold at most eight entries or
        // indexIcon[i] throws ArrayIndexOutOfBoundsException.
        int[] indexIcon = {R.mipmap.icon_sjlx, R.mipmap.icon_sxlx, R.mipmap.icon_mnks, R.mipmap.icon_cjd1, R.mipmap.icon_mryl, R.mipmap.icon_cuoti, R.mipmap.icon_sc, R.mipmap.icon_bjb};
        for (int i = 0; i < indexArr.length; i++) {
            IndexTip indexTip = new IndexTip();
            if (!isDg() && i == 4) {
                indexArr[4] = getString(R.string.index_zt);
                indexIcon[4] = R.mipmap.icon_zt;
            }
            indexTip.setTip(indexArr[i]);
            indexTip.setTipPath(indexIcon[i]);
            indexTipList.add(indexTip);
        }
        tipAdapter.notifyDataSetChanged();
        // Runs again because the level may have moved between isDg and non-isDg, and the two modes
        // need different adapters and layout managers.
        initElseView();
        if (!isDg()) {
            elseTitle.setText(getString(R.string.difficulty));
            dailyPractice();
        } else {
            elseTitle.setText(getString(R.string.dg_sj));
            ElectricianCalculation();
        }
        // VIP users never see the purchase ticker, so the order request is skipped and its panel
        // is hidden.
        if (!SpUtils.getVip(mContext)) {
            initOrderData();
        }else {
            rlOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches recent orders with the argument "5". If the list is non-empty, it replaces
     * orderBuys, shows the ticker and starts the handler with no delay. A failure with code "0"
     * hides the panel. Other failure codes and an empty result leave the panel as it was.
     */
    private void initOrderData() {
        SingleRetrofit.getInstance().getApi().getAllOrder(String.valueOf(5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String message, String detail) {
                        if (code.equals("0")) {
                            rlOrder.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void Success(String s) {
                        List<OrderBuy> orderBuyList = JsonUtils.jsonToArrayList(JsonUtils.getData(s), OrderBuy.class);
                        if (orderBuyList != null && orderBuyList.size() > 0) {
                            orderBuys.clear();
                            orderBuys.addAll(orderBuyList);
                            rlOrder.setVisibility(View.VISIBLE);
                            // Removing queued messages first keeps only one ticker loop running,
                            // because each message posts the next one.
                            handler.removeCallbacksAndMessages(null);
                            handler.sendMessageDelayed(new Message(), 0);
                        }
                    }
                });
    }

    //电工
    private void ElectricianCalculation() {
        // Fills elseList from the index_dgjs string array with no network call; the section title
        // is shown only when that array has entries.
        elseList.clear();
        List<String> titleList = Arrays.asList(getResources().getStringArray(R.array.index_dgjs));
        if (titleList.size() > 0) {
            elseTitle.setVisibility(View.VISIBLE);
            elseList.addAll(titleList);
        }
        elseAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // The tile, banner and second-list adapters are all created before initChartData adds the
        // three banner ids and notifies videoAdapter.
        tvTitle.setText(SpUtils.getLevelName(mContext));
        initTipAdapter();
        intChartView();
        initElseView();
        initChartData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the counts on every resume, so answers given in other screens show up in the
        // donut.
        upDataView();
        // Restarts the order rotation that onStop paused.
        if (orderBuys.size() > 0) {
            handler.removeCallbacksAndMessages(null);
            handler.sendMessageDelayed(new Message(), 3000);
        }
    }

    /**
     * Reads the total question count for the level from the server and the number of answered ids
     * for that level from the local ExamIdDao table, then draws the ratio in donutProgress. The
     * attachment checks guard against a response that arrives after the fragment has been
     * detached, when getString would throw IllegalStateException.
     */
    private void upDataView() {
        SingleRetrofit.getInstance().getApi().getAllExamNum(SpUtils.getLevel(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String message, String detail) {
                        if (mContext == null || getActivity() == null || getContext() == null) {
                            return;
                        }
                        tvAllExam.setText(getString(R.string.set_null));
                        tvYzExam.setText(getString(R.string.set_null));
                    }

                    @Override
                    protected void Success(String s) {
                        if (mContext == null || getActivity() == null || getContext() == null) {
                            return;
                        }
                        // The data field must be a plain integer string; anything else makes
                        // parseInt throw NumberFormatException.
                        int allNum = Integer.parseInt(JsonUtils.getData(s));
                        tvAllExam.setText(getString(R.string.all_exam_num, allNum));
                        List<ExamId> list = MyApplication.getInstance().getDaoSession().getExamIdDao()
                                .queryBuilder().where(ExamIdDao.Properties.Level.eq(SpUtils.getLevel(mContext))).list();
                        int yzNum = list != null ? list.size() : 0;
                        tvYzExam.setText(getString(R.string.all_yz_num, yzNum));
                        donutProgress.setTextSize(60);
                        donutProgress.setInnerBottomTextColor(getResources().getColor(R.color.white));
                        donutProgress.setStartingDegree(270);
                        donutProgress.setMax(allNum);
                        donutProgress.setProgress(yzNum);
                        // The #.00 pattern drops the leading zero. For example, 3 of 40 gives 7.5
                        // and formats as "7.50"; 1 of 400 gives 0.25 and formats as ".25"; 0
                        // answered formats as ".00". The branches below turn these into "7.50%",
                        // "0.25%" and "0%".
                        String finishTime = new DecimalFormat("#.00").format((double) yzNum / allNum * 100);
                        if (finishTime.equals(".00")) {
                            donutProgress.setText("0" + "%");
                        } else if (finishTime.startsWith(".")) {
                            donutProgress.setText("0" + finishTime + "%");
                        } else {
                            donutProgress.setText(finishTime + "%");
                        }
                    }

                });
    }

    /**
     * Each tile shows its icon above its text. Bounds are set to the drawable's minimum size
     * because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private void initTipAdapter() {
        tipAdapter = new CommonAdapter<IndexTip>(indexTipList, R.layout.item_index_tip, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int i) {
                return new TipViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, IndexTip item) {
                TipViewHolder tipViewHolder = (TipViewHolder) holder;
                Drawable drawable = mContext.getDrawable(item.getTipPath());
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tipViewHolder.tvTip.setCompoundDrawables(null, drawable, null, null);
                }
                tipViewHolder.tvTip.setText(item.getTip());
            }
        };
        // Four columns hold the eight tiles in two rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        tipRecycle.setLayoutManager(manager);
        tipRecycle.setAdapter(tipAdapter);
        tipRecycle.setNestedScrollingEnabled(false);
        tipAdapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if ((System.currentTimeMillis() - onClickLastTime) > 800) {
                    onClickLastTime = System.currentTimeMillis();
                    // Positions follow the order of index_tips and indexIcon in initData, so
                    // reordering either array changes which screen each tile opens.
                    switch (position) {
                        case 0:
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            goToActivity(ShowListActivity.class, bundle);
                            break;
                        case 1:
                            goToActivity(TopicListActivity.class);
                            break;
                        case 2:
                            mockExam();
                            break;
                        case 3:
                            goToActivity(TranscriptActivity.class);
                            break;
                        // Tile 4 opens the same list screen in both modes; it passes type 2 for
                        // non-isDg levels and 1 for isDg levels.
                        case 4:
                            Bundle bundle1 = new Bundle();
                            if (!isDg()) {
                                bundle1.putInt("type", 2);
                            } else {
                                bundle1.putInt("type", 1);
                            }
                            goToActivity(SpecialTopicListActivity.class, bundle1);
                            break;
                        case 5:
                            goToActivity(ErrorListActivity.class);
                            break;
                        case 6:
                            goToActivity(CollectListActivity.class);
                            break;
                        case 7:
                            goToActivity(NotesShowActivity.class);
                            break;
                    }
                }
            }
        });
    }

    //模拟考试
    private void mockExam() {
        goToActivity(ExamPromptActivity.class);
    }

    /**
     * Handles a successful SelectionType on the main thread by updating the title and rebuilding
     * the tiles and second section through initData. The donut counts are not reloaded here; they
     * refresh on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectionType(SelectionType type) {
        if (type != null && type.isSuccess()) {
            level = SpUtils.getLevel(mContext);
            tvTitle.setText(type.getTitle());
            initData();
        }
    }

    //每日练习
    private void dailyPractice() {
        // Loads the difficulty list for the current level into trematicList. A failure whose
        // message is "无网络" hides the section title, and also hides llDg on non-isDg levels. Code
        // "404" hides llDg in either mode. A successful but empty result keeps the earlier list.
        SingleRetrofit.getInstance().getApi().getDifficultyList(SpUtils.getLevel(mContext))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String message, String detail) {
                        if (message.equals("无网络")) {
                            elseTitle.setVisibility(View.GONE);
                            if (!isDg()) {
                                llDg.setVisibility(View.GONE);
                            }
                        }
                        if (code.equals("404")) {
                            llDg.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void Success(String s) {
                        elseTitle.setVisibility(View.VISIBLE);
                        List<Trematic> tematicList = JsonUtils.jsonToArrayList(JsonUtils.getData(s), Trematic.class);
                        if (tematicList.size() > 0) {
                            trematicList.clear();
                            trematicList.addAll(tematicList);
                            elseAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //判断是否是电工
    private boolean isDg() {
        // Rereads the saved level on each call, so the result follows the latest level chosen
        // rather than a value cached in this fragment.
        level = SpUtils.getLevel(mContext);
        boolean isDg = false;
        if (level == 231 || level == 232 || level == 233 || level == 234 || level == 235 || level == 236) {
            isDg = true;
        }
        return isDg;
    }

    /**
     * Creates a fresh elseAdapter and layout manager for recycleDgjs. For isDg levels this is a
     * two-column grid over elseList with DianGongHolder rows; otherwise it is a vertical list over
     * trematicList with ThematicHolder rows. The item click listener acts only in isDg mode;
     * thematic rows respond through their own go button.
     */
    private void initElseView() {
        if (isDg()) {
            elseAdapter = new CommonAdapter<String>(elseList, R.layout.item_index_dgjs, mContext) {
                @Override
                public CoomonViewHolder setViewHolder(View view, int i) {
                    return new DianGongHolder(view);
                }

                @Override
                public void onBindItem(RecyclerView.ViewHolder holder, int position, String item) {
                    DianGongHolder dianGongHolder = (DianGongHolder) holder;
                    dianGongHolder.tvTitle.setText(item);
                    // Numbers items from 1 after the show_zero text, so position 0 shows that text
                    // followed by 1.
                    dianGongHolder.tvNum.setText(getString(R.string.show_zero) + (position + 1));
                    // Positions 0 to 5 each get their own colour shape; items past position 5 get
                    // no background set here.
                    switch (position) {
                        case 0:
                            dianGongHolder.tvColor.setBackgroundResource(R.drawable.shape_zjlx);
                            break;
                        case 1:
                            dianGongHolder.tvColor.setBackgroundResource(R.drawable.shape_zjlx1);
                            break;
                        case 2:
                            dianGongHolder.tvColor.setBackgroundResource(R.drawable.shape_zjlx2);
                            break;
                        case 3:
                            dianGongHolder.tvColor.setBackgroundResource(R.drawable.shape_zjlx3);
                            break;
                        case 4:
                            dianGongHolder.tvColor.setBackgroundResource(R.drawable.shape_zjlx4);
                            break;
                        case 5:
                            dianGongHolder.tvColor.setBackgroundResource(R.drawable.shape_zjlx5);
                            break;
                    }
                }
            };
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            recycleDgjs.setLayoutManager(manager);
        } else {
            elseAdapter = new CommonAdapter<Trematic>(trematicList, R.layout.item_thematic, mContext) {
                @Override
                public CoomonViewHolder setViewHolder(View view, int i) {
                    return new ThematicHolder(view);
                }

                @Override
                public void onBindItem(RecyclerView.ViewHolder holder, int position, Trematic item) {
                    ThematicHolder thematicHolder = (ThematicHolder) holder;
                    thematicHolder.tvTitle.setText(item.getTitle());
                    thematicHolder.tvNandu.setText(getString(R.string.index_nandu, item.getDifficul()));
                    thematicHolder.tvDate.setText(item.getNowDate());
                    // A new listener is set on every bind, replacing the one from the row's
                    // previous item, so a recycled row opens the page of the item it now shows.
                    thematicHolder.go.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ((System.currentTimeMillis() - onClickLastTime) > 800) {
                                onClickLastTime = System.currentTimeMillis();
                                Bundle bundle = new Bundle();
                                // pageNum must parse as an int; it is passed as pageNo together
                                // with type 2.
                                bundle.putInt("pageNo", Integer.parseInt(item.getPageNum()));
                                bundle.putInt("type", 2);
                                goToActivity(ShowListActivity.class, bundle);
                            }
                        }
                    });
                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recycleDgjs.setLayoutManager(manager);
        }

        recycleDgjs.setAdapter(elseAdapter);
        recycleDgjs.setNestedScrollingEnabled(false);
        elseAdapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (isDg()) {
                    // Positions 0 to 4 open JiSuanActivity with a 1-based position (0 gives 1, 4
                    // gives 5); position 5 opens DgjsActivity; later positions do nothing.
                    if (position < 5) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", (position + 1));
                        goToActivity(JiSuanActivity.class, bundle);
                    } else if (position == 5) {
                        goToActivity(DgjsActivity.class);
                    }
                }
            }
        });
    }

    static class ThematicHolder extends CoomonViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_nandu)
        TextView tvNandu;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.go)
        TextView go;

        ThematicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class DianGongHolder extends CoomonViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_color)
        TextView tvColor;

        DianGongHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds the three banner ids; videoAdapter must already exist, so this runs after intChartView.
     */
    private void initChartData() {
        videoList.add(R.mipmap.banner_03);
        videoList.add(R.mipmap.banner_09);
        videoList.add(R.mipmap.banner_13);
        videoAdapter.notifyDataSetChanged();
    }

    private void intChartView() {
        videoAdapter = new CommonAdapter<Integer>(videoList, R.layout.item_video, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, Integer item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Every banner but the first gets a left margin of 60 pixels (not dp) to space the
                // banners in the horizontal strip.
                if (position != 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.view.getLayoutParams();
                    layoutParams.leftMargin = 60;
                    viewHolder.view.setLayoutParams(layoutParams);
                }
                if (item != null) {
                    viewHolder.view.setBackgroundResource(item);
                    viewHolder.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ((System.currentTimeMillis() - onClickLastTime) > 800) {
                                onClickLastTime = System.currentTimeMillis();
                                // Banner position p opens video type p + 1.
                                switch (position) {
                                    case 0:
                                        goToVideoItemActivity(1);
                                        break;
                                    case 1:
                                        goToVideoItemActivity(2);
                                        break;
                                    case 2:
                                        goToVideoItemActivity(3);
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleVideo.setLayoutManager(manager);
        recycleVideo.setNestedScrollingEnabled(false);
        recycleVideo.setAdapter(videoAdapter);
    }

    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.view)
        ImageView view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void goToVideoItemActivity(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
    }

    /**
     * With priority 1, EventBus delivers NetworkMsg here before lower-priority subscribers on the
     * same posting thread. When the network is lost, llDg is hidden only on non-isDg levels. When
     * it returns, llDg is shown and the network data is requested again: the daily practice list
     * for non-isDg levels and the orders for non-VIP users.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEventNetWork(NetworkMsg networkMsg) {
        if (!networkMsg.isHaveNetwork()) {
            if (!isDg()) {
                llDg.setVisibility(View.GONE);
            }
        } else {
            llDg.setVisibility(View.VISIBLE);
            if (!isDg()){
                dailyPractice();
            }
            if (!SpUtils.getVip(mContext)){
                initOrderData();
            }
        }
    }

    @OnClick({R.id.tv_buy, R.id.tv_title})
    public void onViewClicked(View view) {
        // Shares the 800 ms debounce with the tiles and banners, so a quick double tap opens only
        // one screen.
        if ((System.currentTimeMillis() - onClickLastTime) > 800) {
            onClickLastTime = System.currentTimeMillis();
            switch (view.getId()) {
                case R.id.tv_title:
                    goToActivity(SelectTypeActivity.class);
                    break;
                case R.id.tv_buy:
                    buyVip();
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the ticker while the screen is hidden; onResume restarts it if orders were
        // loaded.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Ticker loop: each message shows orderBuys[pos] with a 2.5 s fade-in and posts the next
     * message 3 s later. When pos reaches the end, that tick only resets pos to 0. With 3 orders
     * the sequence is 0, 1, 2, then a 3 s tick that shows nothing, then 0 again. The loop keeps
     * reposting until removeCallbacksAndMessages is called.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (orderBuys.size() > pos) {
                OrderBuy orderBuy = orderBuys.get(pos);
                // A name that passes the phone-number check is masked to its first 3 and last 4
                // characters and shown with the default avatar. Any other name is shown as is,
                // with its own image loaded by GlideUtlis.
                if (ValidatePhoneNum.validatePhoneNumber(orderBuy.getUserName())) {
                    tvName.setText(getString(R.string.order_user_name, orderBuy.getUserName().substring(0, 3), orderBuy.getUserName().substring(orderBuy.getUserName().length() - 4)));
                    ivIcon.setImageResource(R.mipmap.icon_tx);
                } else {
                    tvName.setText(orderBuy.getUserName());
                    GlideUtlis.into(mContext, orderBuy.getUserImg(), ivIcon);
                }
                tvOrderDesc.setText(getString(R.string.order_desc, orderBuy.getCourseName()));
                tvBuyTime.setText(orderBuy.getHowLong());
                ObjectAnimator animator = ObjectAnimator.ofFloat(tvName, "alpha", 0f, 1f);
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivIcon, "alpha", 0f, 1f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(tvOrderDesc, "alpha", 0f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(tvBuyTime, "alpha", 0f, 1f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animator, animator1, animator2, animator3);
                animatorSet.setDuration(2500);
                animatorSet.start();
                pos++;
            } else {
                pos = 0;
            }
            handler.sendMessageDelayed(new Message(), 3000);
            // Returning false lets the Handler also call its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });

    static class TipViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_tip)
        TextView tvTip;

        public TipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Logged-in users go straight to PayActivity. Others get a dialog whose right button opens
     * LoginHomeActivity and whose left button only closes it. The dialog is kept in orderAdDialog
     * so onDestroy can dismiss it.
     */
    private void buyVip() {
        if (SpUtils.getLogin(mContext)) {
            goToActivity(PayActivity.class);
        } else {
            orderAdDialog = new AdDialog(mContext, getString(R.string.order_login), getString(R.string.btn_no), getString(R.string.btn_yes));
            orderAdDialog.show();
            orderAdDialog.setAdClickListener(new AdDialog.AdDialogListener() {
                @Override
                public void rightListener() {
                    goToActivity(LoginHomeActivity.class);
                    orderAdDialog.dismiss();
                }

                @Override
                public void leftListener() {
                    orderAdDialog.dismiss();
                }
            });
        }
    }

    @OnClick(R.id.ll_jsj)
    public void onViewClicked() {
    }
}
