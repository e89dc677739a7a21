/*
 * Shows the teachers for the id passed in the launching Intent as a list with a sign-up row on
 * top. initView reads the extras, sets up a six-span grid, and starts loadTeachers. A non-empty
 * response fills the shared items list through showTeachers; an empty list or an error shows the
 * failure panel through showNoData, whose retry button calls loadTeachers again. What a teacher
 * row's button does depends on the vipFlag and phone taken from the extras: VIP screens open the
 * dialer, and others open a sign-up dialog or the login screen.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.mainSchool.PageTeacher;
import com.melvirel.app.special.bean.mainSchool.Teacher;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.view.dialog.SignUpDialog;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import toast.ToastUtils;
import app.util.ImageLoader;
import app.util.ResourceUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherActivity extends BaseActivity {

    @BindView(R.id.layout_tuijian_jigou_detail_data_container)
    ConstraintLayout layoutTuijianJigouDetailDataContainer;
    @BindView(R.id.list_tuijianjigou_detail)
    RecyclerView listTuijianjigouDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;


    /**
     * The adapter is built on the items list itself, so showTeachers can append rows and then call
     * notifyDataSetChanged without handing over a new list.
     */
    private  TeacherAdapter adapter;
    private   ArrayList<ListMultipleBean> items=new ArrayList<>();
    /**
     * The request always asks for page 1 with 100 entries; pageNo is never advanced in this class.
     */
    private int pageSize = 100;
    private int pageNo = 1;
    private List<Teacher> teachers =new ArrayList<>();
    /**
     * Read from the Intent extras in initView. itemId is the request id and is also passed to
     * SignUpDialog, name fills the sign-up row, and vipFlag and phone pick the teacher button's
     * action.
     */
    private long itemId;
    private String name;
    private int vipFlag;
    private String  phone;
    /**
     * Kept in a field so onDestroy can dismiss a dialog that is still open when the screen closes.
     */
    private SignUpDialog signUpDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    protected void initView() {
        bindStatusView(findViewById(R.id.status_view));
        tvTitle.setText("全部老师");

        // Callers must supply extras, because getExtras returns null without them and the next
        // line would then fail. Missing keys read as 0 or null, so an absent isVip counts as
        // non-VIP.
        Bundle b= getIntent().getExtras();
        itemId= b.getLong("id");
        name= b.getString("name");
        phone = b.getString("phone");
        vipFlag = b.getInt("isVip");

        adapter = new TeacherAdapter(items);
        // The lookup returns each item's own span size, so an item reporting 6 fills a whole row
        // and two items reporting 3 would share one.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        listTuijianjigouDetail.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, int childAdapterPosition, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listTuijianjigouDetail.setAdapter(adapter);

        loadTeachers();
    }

    /**
     * Binds the type 1 header row. It shows the name from the extras and opens
     * TeacherSignUpActivity on tap; the item argument is not read.
     */
    private void bindSignUpItem(BaseViewHolder holder, ListMultipleBean listMultipleBean) {

        TextView tvName = holder.getView(R.id.tv_name);
        RelativeLayout rlBaoming = holder.getView(R.id.rl_baoming);

        tvName.setText(name);

        rlBaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(TeacherSignUpActivity.class);

            }
        });
    }

    /**
     * Binds a type 2 row from the Teacher stored as the item's object. For example, a teaching
     * length of 5 and 120 students give 教龄5年 | 学员120.
     */
    private void bindTeacherItem(BaseViewHolder holder, ListMultipleBean listMultipleBean) {

        TextView tvName = holder.getView(R.id.tv_teacher_name);
        TextView tvDetail = holder.getView(R.id.tv_detail);
        TextView tvStep = holder.getView(R.id.tv_step);
        CircleImageView ivAvatar = holder.getView(R.id.iv_avatar);

        Teacher teacher = (Teacher) listMultipleBean.getObject();

        tvName.setText(teacher.getName());
        ImageLoader.loadImage(this,teacher.getAvatar(),ivAvatar);
        tvDetail.setText("教龄" + teacher.getTeachingLength() +"年 | 学员" +teacher.getStudentNum());

        tvStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // Every vipFlag other than 1 goes to sign-up, which requires a login first.
                if (vipFlag ==1){
                    if (phone != null){
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }else {

                        ToastUtils.show("电话号码为空");
                    }

                }else {
                    if (isLoggedIn()){
                        signUpDialog = new SignUpDialog(TeacherActivity.this,3,itemId);
                        signUpDialog.show();
                    }else {
                        startActivity(LoginHomeActivity.class);
                    }

                }
            }
        });
    }

    /**
     * Maps view type 1 to the sign-up layout and type 2 to the teacher layout. convert dispatches
     * on the holder's type and leaves any other type unbound.
     */
    private class TeacherAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder>{

        public TeacherAdapter(List<ListMultipleBean> data) {
            super(data);

            addItemType(1, R.layout.item_teacher_activity1);
            addItemType(2, R.layout.item_teacher_activity2);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                bindSignUpItem(helper,item);
                break;
            case 2:
                bindTeacherItem(helper,item);
                break;
            default:
                break;
        }

        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Shows the loading state, runs the request on the io scheduler and handles the result on the
     * main thread, where views may be changed. Both outcomes call onLoadFinished before choosing
     * which panel to show.
     */
    private void loadTeachers(){
        onLoadStarted();
        Map<String, Object> teacherParams = new HashMap<>();
        teacherParams.put("id", itemId);
        teacherParams.put("pageNo", pageNo);
        teacherParams.put("pageSize", pageSize);
        NetWorkManager.getInstance().getOneApiService()
                .requestByIdGetTeachers(teacherParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<PageTeacher>>() {
                    @Override
                    public void onNext(BaseBean<PageTeacher> response) {
                        super.onNext(response);
                        onLoadFinished();
                        teachers = response.getData().getList();
                        // An empty or null list gets the same retry panel as a failed request.
                        if (teachers == null || teachers.size() ==0){
                            showNoData();
                        }else {
                            showTeachers();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadFinished();
                        showNoData();
                    }
                });
    }

    /**
     * Appends one header item and then one item per teacher in response order, so three teachers
     * add four rows. Items go onto the existing list.
     */
    private void showTeachers() {

        ListMultipleBean listSignUp = new ListMultipleBean<Object>(1,6);
        items.add(listSignUp);

        layoutTuijianJigouDetailDataContainer.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        for (int i = 0; i < teachers.size(); i++) {
            ListMultipleBean listCollectTeacher = new ListMultipleBean<Object>(2,6);
            listCollectTeacher.setObject(teachers.get(i));
            items.add(listCollectTeacher);
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Hides the list container and shows the failure panel, whose button reruns loadTeachers.
     * setOnClickListener replaces any earlier listener, so repeated failures do not stack
     * handlers.
     */
    private void showNoData() {
        layoutTuijianJigouDetailDataContainer.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);

        ivNoData.setImageResource(R.mipmap.icon_comm_fail);
        tvNoData.setText(ResourceUtils.getString(R.string.load_failed));
        btnNoData.setText(ResourceUtils.getString(R.string.reload_retry));

        btnNoData.setOnClickListener(view -> {
            loadTeachers();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (signUpDialog != null){
            signUpDialog.dismiss();
            signUpDialog = null;
        }
    }



    /**
     * Only ll_back is bound to this handler, and it closes the screen.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
