/*
 * Computes a resistor's value in ohms from colour bands picked in spinners, in four-band mode
 * (position 9) or five-band mode (position 10) taken from the launching intent. initView reads the
 * mode, sets the titles and seeds the digit, multiplier and tolerance fields. getsj1 fills the
 * colour lists, attaches them to the spinners and installs listeners that turn each picked index
 * into a place-scaled digit, a multiplier or a tolerance string. Pressing cx1 runs jsjg, which
 * reads those shared fields only at that moment and shows the result.
 */
package com.melvirel.app.special.view.activity.diangong;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.activity.BaseActivity;

import java.util.ArrayList;

import org.angmarch.views.NiceSpinner;

public class DzshcxActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mc)
    TextView mc;
    @BindView(R.id.nice_spinner1)
    NiceSpinner niceSpinner1;
    @BindView(R.id.nice_spinner2)
    NiceSpinner niceSpinner2;
    @BindView(R.id.nice_spinner3)
    NiceSpinner niceSpinner3;
    @BindView(R.id.nice_spinner4)
    NiceSpinner niceSpinner4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.nice_spinner5)
    NiceSpinner niceSpinner5;
    @BindView(R.id.cx1)
    Button cx1;
    @BindView(R.id.jsjg)
    TextView jsjg;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;

    private ArrayList<String> list1 = new ArrayList<>();
    private ArrayList<String> list2 = new ArrayList<>();
    private ArrayList<String> list3 = new ArrayList<>();
    private ArrayList<String> list4 = new ArrayList<>();
    /**
     * Mode from the intent extra "position": 9 selects four bands, 10 selects five.
     */
    private int postion;
    /**
     * x is the hundreds digit (five-band only), x1 the tens digit, x2 the units digit and x3 the
     * multiplier. Each value is already scaled by its place, so jsjg only has to add and multiply.
     */
    private double x = 0.0;
    private double x1 = 0.0;
    private double x2 = 0.0;
    private double x3 = 0.0;
    /**
     * Tolerance text appended to the result; seeded in initView with the first entry of the mode's
     * tolerance list.
     */
    private String wx=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dzshcx_activity);
        ButterKnife.bind(this);
        // initView must run first because getsj1 reads postion to choose the tolerance list for
        // niceSpinner5.
        initView();
        getsj1();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // The caller must put the mode in the intent extras; getExtras is read without a check.
        postion = bundle.getInt("position");
        if (postion == 9) {
            tvTitle.setText("四环电阻色环查询");
            mc.setText("四环电阻色环查询");
            // Four-band mode hides the hundreds spinner because x is not part of its formula.
            niceSpinner1.setVisibility(View.GONE);
            // These seeds equal what index 0 of each spinner maps to (digit 0, multiplier 10^0,
            // first tolerance), so a query made before any pick gives 0 ohms with that tolerance.
            x1 = 0.0;
            x2 = 0.0;
            x3 = 1.0;
            wx="±5%";
        } else if (postion == 10) {
            tvTitle.setText("五环电阻色环查询");
            mc.setText("五环电阻色环查询");
            // Five-band mode shows the extra digit spinner and relabels all five rings.
            tv1.setVisibility(View.VISIBLE);
            niceSpinner1.setVisibility(View.VISIBLE);
            tv1.setText("第一环");
            tv2.setText("第二环");
            tv3.setText("第三环");
            tv4.setText("第四环");
            tv5.setText("第五环");
            x = 0.0;
            x1 = 0.0;
            x2 = 0.0;
            x3 = 1.0;
            wx="±1%";

        }
    }

    @OnClick({R.id.rl_back, R.id.cx1})
    public void onClick(View view) {
        // Both the back area and the query button are bound to this method, so they are told apart
        // by view id.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.cx1:
                jsjg();
                break;
        }
    }

    public void getsj1() {
        // The lists are only appended to, so getsj1 must run once per activity instance; a second
        // call would duplicate every entry.
        getlist1();
        getlist2();
        getlist3();
        getlist4();
        niceSpinner1.attachDataSource(list1);
        // 0xff000000 is opaque black in ARGB.
        niceSpinner1.setTextColor(0xff000000);
        niceSpinner1.setTextSize(14);
        niceSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index i of list1 is digit i, stored as i*100 for the hundreds place; for
                // example, the third entry gives 200.
                switch (position) {
                    case 0:
                        x = 0.0;
                        break;
                    case 1:
                        x = 100.0;
                        break;
                    case 2:
                        x = 200.0;
                        break;
                    case 3:
                        x = 300.0;
                        break;
                    case 4:
                        x = 400.0;
                        break;
                    case 5:
                        x = 500.0;
                        break;
                    case 6:
                        x = 600.0;
                        break;
                    case 7:
                        x = 700.0;
                        break;
                    case 8:
                        x = 800.0;
                        break;
                    case 9:
                        x = 900.0;
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent){
            }

        });
        niceSpinner2.attachDataSource(list1);
        niceSpinner2.setTextColor(0xff000000);
        niceSpinner2.setTextSize(14);
        niceSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same digit table scaled by ten for the tens place; for example, index 4
                // gives 40.
                switch (position) {
                    case 0:
                        x1 = 0.0;
                        break;
                    case 1:
                        x1 = 10.0;
                        break;
                    case 2:
                        x1 = 20.0;
                        break;
                    case 3:
                        x1 = 30.0;
                        break;
                    case 4:
                        x1 = 40.0;
                        break;
                    case 5:
                        x1 = 50.0;
                        break;
                    case 6:
                        x1 = 60.0;
                        break;
                    case 7:
                        x1 = 70.0;
                        break;
                    case 8:
                        x1 = 80.0;
                        break;
                    case 9:
                        x1 = 90.0;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent){
            }
        });
        niceSpinner3.attachDataSource(list1);
        niceSpinner3.setTextColor(0xff000000);
        niceSpinner3.setTextSize(14);
        niceSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Units digit, stored unscaled.
                switch (position) {
                    case 0:
                        x2 = 0.0;
                        break;
                    case 1:
                        x2 = 1.0;
                        break;
                    case 2:
                        x2 = 2.0;
                        break;
                    case 3:
                        x2 = 3.0;
                        break;
                    case 4:
                        x2 = 4.0;
                        break;
                    case 5:
                        x2 = 5.0;
                        break;
                    case 6:
                        x2 = 6.0;
                        break;
                    case 7:
                        x2 = 7.0;
                        break;
                    case 8:
                        x2 = 8.0;
                        break;
                    case 9:
                        x2 = 9.0;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent){
            }
        });
        niceSpinner4.attachDataSource(list2);
        niceSpinner4.setTextColor(0xff000000);
        niceSpinner4.setTextSize(14);
        niceSpinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Multiplier: indices 0 to 9 give 10 to the power of the index, and indices 10 and
                // 11 (the two extra entries at the end of list2) give 0.1 and 0.01. For example,
                // index 3 gives 1000.
                switch (position) {
                    case 0:
                        x3 = Math.pow(10, 0.0);
                        break;
                    case 1:
                        x3 = Math.pow(10, 1);
                        break;
                    case 2:
                        x3 = Math.pow(10, 2);
                        break;
                    case 3:
                        x3 = Math.pow(10, 3);
                        break;
                    case 4:
                        x3 = Math.pow(10, 4);
                        break;
                    case 5:
                        x3 = Math.pow(10, 5);
                        break;
                    case 6:
                        x3 = Math.pow(10, 6);
                        break;
                    case 7:
                        x3 = Math.pow(10, 7);
                        break;
                    case 8:
                        x3 = Math.pow(10, 8);
                        break;
                    case 9:
                        x3 = Math.pow(10, 9);
                        break;
                    case 10:
                        x3 = 0.1;
                        break;
                    case 11:
                        x3 = 0.01;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent){
            }
        });
        // The tolerance list depends on the mode: two entries for four bands, five for five bands.
        // The listener below must use the same index order.
        if (postion == 9) {
            niceSpinner5.attachDataSource(list3);
        } else if (postion == 10) {
            niceSpinner5.attachDataSource(list4);
        }
        niceSpinner5.setTextColor(0xff000000);
        niceSpinner5.setTextSize(14);
        niceSpinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // postion is checked again because one listener serves both modes, and the same
                // index means a different tolerance in each.
                if (postion == 9) {
                    switch (position) {
                        case 0:
                            wx = "±5%";
                            break;
                        case 1:
                            wx = "±10%";
                    }
                } else if (postion == 10) {
                    switch (position) {
                        case 0:
                            wx = "±1%";
                            break;
                        case 1:
                            wx = "±2%";
                            break;
                        case 2:
                            wx = "±3%";
                            break;
                        case 3:
                            wx = "±5%";
                            break;
                        case 4:
                            wx = "±10%";
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent){
            }
        });
    }

    public void jsjg() {
        double js = 0.0;
        if (postion == 9) {
            // Four-band example: tens index 2 gives 20, units index 7 gives 7, multiplier index 3
            // gives 1000, so js is (20+7)*1000 = 27000 ohms.
            js = (x1 + x2) * x3;
        } else if (postion == 10) {
            // Five-band example: x=100, x1=0, x2=0 and multiplier index 1 gives x3=10, so js is
            // (100+0+0)*10 = 1000 ohms.
            js = (x + x1 + x2) * x3;
        }
        // The result view becomes visible on the first query and then stays visible.
        jsjg.setVisibility(View.VISIBLE);
        // The number is formatted by JiSuanActivity.doubleTrans, and the tolerance string is
        // appended as is.
        jsjg.setText("查询结果：" + JiSuanActivity.doubleTrans(js) + "欧姆，" + "误差：" + wx);
    }

    public void getlist2(){
        // Twelve colour names: the ten digit colours in list1's order, followed by two more at
        // indices 10 and 11, which the multiplier listener maps to 0.1 and 0.01.
        list2.add("黑");list2.add("棕");list2.add("红");list2.add("橙");list2.add("黄");
        list2.add("绿");list2.add("蓝");list2.add("紫");list2.add("灰");list2.add("白");
        list2.add("金");list2.add("银");
    }

    public void getlist3(){
        // The two tolerance choices for four-band mode; their order matches the first switch in
        // niceSpinner5's listener.
        list3.add("金");list3.add("银");
    }
    public void getlist4(){
        // The five tolerance choices for five-band mode; their order must match the second switch,
        // which maps them to ±1%, ±2%, ±3%, ±5% and ±10%.
        list4.add("棕");list4.add("红");list4.add("橙");list4.add("金");list4.add("银");
    }

    public void getlist1(){
        // Ten colour names whose index is the digit they stand for; the three digit spinners share
        // this list.
        list1.add("黑");list1.add("棕");list1.add("红");list1.add("橙");list1.add("黄");
        list1.add("绿");list1.add("蓝");list1.add("紫");list1.add("灰");list1.add("白");
    }
}
