/*
 * Runs one of six electrical calculators, chosen by the integer "position" extra of the launching
 * Intent. onCreate binds views, reads that extra, fills the spinner for positions 1 to 4 and
 * attaches watchers that blank results. onResume then sets the title, labels, visibilities and the
 * unit suffix danwei for the chosen calculator. The spinner writes the shared factor x, which jsjg
 * reads when the first calculate button is pressed. The second button, made visible only for
 * position 6, runs jsjg2 on the third and fourth inputs, and both results are formatted by
 * doubleTrans and shown with danwei.
 */
package com.melvirel.app.special.view.activity.diangong;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.activity.BaseActivity;
import com.melvirel.app.special.view.view.EditTextWithDel;

import java.util.ArrayList;

import org.angmarch.views.NiceSpinner;

public class JiSuanActivity extends BaseActivity {

    @BindView(R.id.tv_title)//标题
            TextView tvTitle;
    @BindView(R.id.lin_1)// 第一行输入框
            LinearLayout lin1;
    @BindView(R.id.lin_2)//第二行输入框
            LinearLayout lin2;
    @BindView(R.id.lin_3)//第三行输入框
            LinearLayout lin3;
    @BindView(R.id.lin_4)//第四行输入框
            LinearLayout lin4;
    @BindView(R.id.bt_js)//计算
            Button btJs;
    @BindView(R.id.bt_js2)//计算
            Button btJs2;
    @BindView(R.id.mc)//名称
            TextView mc;
    @BindView(R.id.mc2)//名称
            TextView mc2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ed_1)
    EditTextWithDel ed1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ed_2)
    EditTextWithDel ed2;
    @BindView(R.id.gs)
    TextView gs;//公式
    @BindView(R.id.gs2)
    TextView gs2;//公式
    @BindView(R.id.jsjg)//计算结果
            TextView jsjg;
    @BindView(R.id.jsjg2)//计算结果
            TextView jsjg2;
    @BindView(R.id.nice_spinner)//旋转控件
            NiceSpinner niceSpinner;
    /**
     * Unit suffix appended to every result. It stays null until onResume has run its switch, and
     * stays null for positions outside 1 to 6.
     */
    private String danwei;
    /**
     * Spinner entries. getsj only appends to this list, so it relies on being run once per
     * activity instance.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Calculator selector, read once from the Intent. Only 1 to 6 have branches; any other value
     * leaves the screen unlabelled and makes the first calculate button do nothing.
     */
    private int postion;
    /**
     * Multiplier chosen through the spinner and read by calculators 1 to 4. It starts at 1, the
     * same value index 0 selects, so a calculation made before any selection uses 1. Calculators 5
     * and 6 never read it.
     */
    private double x = 1;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ed_3)
    EditTextWithDel ed3;
    @BindView(R.id.xian1)
    View xian1;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ed_4)
    EditTextWithDel ed4;
    @BindView(R.id.xian2)
    View xian2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyjs_activity);
        // Must run before initView and qkjg, which touch the bound spinner and edit texts.
        ButterKnife.bind(this);
        initView();
        qkjg();
    }

    private void initView() {
        // getExtras() is dereferenced directly, so the launching Intent must carry extras; a
        // missing "position" key yields 0.
        postion = getIntent().getExtras().getInt("position");
        // Only calculators 1 to 4 use the spinner; 5 and 6 hide it in onResume.
        if (postion == 1 || postion == 2 || postion == 3 || postion == 4) {
            getsj();
        }
    }

    /**
     * 编辑框清空结果
     */
    private void qkjg() {
        // Each watcher blanks its result line when an edit inserts no characters (count is 0), as
        // a deletion does, so erasing input clears the stale result while typing new characters
        // leaves it visible. ed1 and ed2 feed jsjg; ed3 and ed4 feed jsjg2.
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0) {
                    jsjg.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0) {
                    jsjg.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The third and fourth inputs clear the second result line instead of the first.
        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0) {
                    jsjg2.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 0) {
                    jsjg2.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Bound through the binding class, whose debounced listeners forward back, calculate and
     * calculate 2 clicks here.
     */
    @OnClick({R.id.rl_back, R.id.bt_js2, R.id.bt_js})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bt_js://点击计算
                // Only an input that is a lone "." is screened here; any other text goes straight
                // to Float.parseFloat, so the fields are expected to hold a number or be empty.
                if (ed1.getText().toString().trim().equals(".") || ed2.getText().toString().trim().equals(".")) {
                    showToast(getResources().getString(R.string.error1));
                } else {
                    // Passes the calculator number. jsjg's parameter shadows the field x, which is
                    // why it reads the multiplier as JiSuanActivity.this.x.
                    jsjg(postion);
                }
                break;
            case R.id.bt_js2://点击计算2
                if (ed3.getText().toString().trim().equals(".") || ed4.getText().toString().trim().equals(".")) {
                    showToast(getResources().getString(R.string.error1));
                } else {
                    jsjg2();
                }
                break;
        }
    }

    /**
     * 旋转控件数据
     */
    public void getsj() {
        // Positions 1 to 3 offer three current-type entries. Position 4 offers 1 to 5, the value
        // later divided into 60 × frequency.
        if (postion == 1 || postion == 2 || postion == 3) {
            list.add("直流");
            list.add("单向交流");
            list.add("三相交流");
        } else if (postion == 4) {
            list.add("1");
            list.add("2");
            list.add("3");
            list.add("4");
            list.add("5");
        }
        niceSpinner.attachDataSource(list);
        niceSpinner.setTextColor(Color.BLACK);
        niceSpinner.setTextSize(14);
        // Maps the selected index to x. For positions 1 to 3, index 0 gives 1 and index 1 gives
        // 0.9; index 2 gives 1.3856 for positions 1 and 3, or 0.8 for position 2. For position 4,
        // x is the index plus one. An index with no matching branch leaves x at its previous
        // value.
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if (postion == 1 || postion == 2 || postion == 3) {
                            x = 1;
                        } else if (postion == 4) {
                            x = 1;
                        }
                        break;
                    case 1:
                        if (postion == 1 || postion == 2 || postion == 3) {
                            x = 0.9;
                        } else if (postion == 4) {
                            x = 2;
                        }

                        break;
                    case 2:
                        if (postion == 1) {
                            x = 1.3856;
                        } else if (postion == 2) {
                            x = 0.8;
                        } else if (postion == 3) {
                            x = 1.3856;
                        } else if (postion == 4) {
                            x = 3;
                        }

                        break;
                    case 3:
                        if (postion == 4) {
                            x = 4;
                        }
                        break;
                    case 4:
                        if (postion == 4) {
                            x = 5;
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Each branch sets fixed texts and visibilities, so repeating it
        // gives the same screen. danwei is assigned only here, so results rely on onResume having
        // run before a calculation.
        switch (postion) {
            case 1:
                tvTitle.setText("电压计算");
                mc.setText("电压计算");
                tv1.setText("功率（W）：");
                tv2.setText("电流（A）：");
                danwei = " V";
                break;
            case 2://电流计算
                tvTitle.setText("电流计算");
                mc.setText("电流计算");
                tv1.setText("电压（V）：");
                tv2.setText("电阻（Ω）：");
                danwei = " A";
                break;
            case 3:
                tvTitle.setText("功率计算");
                mc.setText("功率计算");
                tv1.setText("电压（V）：");
                tv2.setText("电流（A）：");
                danwei = " W";
                break;
            case 4:
                tvTitle.setText("转速计算");
                mc.setText("转速计算");
                tv1.setText("频率（Hz）：");
                // Rotation speed needs one typed value. The second input row is hidden, and the
                // spinner supplies the count labelled by mc2.
                lin2.setVisibility(View.GONE);
                mc2.setVisibility(View.VISIBLE);
                mc2.setText("极对数：");
                danwei = " 转/分";
                break;
            case 5:
                tvTitle.setText("扭矩计算");
                mc.setText("扭矩计算");
                tv1.setText("功率（KW）：");
                tv2.setText("转速（r/min）：");
                niceSpinner.setVisibility(View.GONE);
                danwei = " N.m";
                break;
            case 6:
                tvTitle.setText("电阻计算");
                mc.setText("电阻计算");
                tv1.setText("电压（V）：");
                tv2.setText("功率（W）：");
                niceSpinner.setVisibility(View.GONE);
                // Only this calculator shows the second block: ed3 and ed4 with gs2 and the second
                // calculate button, which runs jsjg2.
                gs.setVisibility(View.VISIBLE);
                lin3.setVisibility(View.VISIBLE);
                lin4.setVisibility(View.VISIBLE);
                gs2.setVisibility(View.VISIBLE);
                btJs2.setVisibility(View.VISIBLE);
                danwei = " Ω";
                break;
        }
    }

    /**
     * 计算公式
     */
    public void jsjg(int x) {
        // Reads both raw texts. Calculator 4 uses only the first, because its second row is
        // hidden.
        String s = ed1.getText().toString();
        String s1 = ed2.getText().toString();
        double m;
        switch (x) {
            case 1://电压计算
            case 2://电流计算
            case 3://功率计算
            case 5://扭矩计算
            case 6://电阻计算
                // Both fields must be non-empty; otherwise a toast asks for complete input and
                // nothing is computed.
                if (!s.equals("") && !s1.equals("")) {
                    Float f = Float.parseFloat(s);
                    Float f1 = Float.parseFloat(s1);
                    // Cases 1 and 2 divide the first input by second × x, and case 3 multiplies
                    // all three. For example, calculator 3 with 220 and 5 and x = 1.3856 gives 220
                    // × 5 × 1.3856 = 1524.16.
                    switch (x) {
                        case 1://电压

                            m = f / (f1 * JiSuanActivity.this.x);
                            break;
                        case 2://电流
                            m = f / (f1 * JiSuanActivity.this.x);
                            break;
                        case 3://功率
                            m = f * f1 * JiSuanActivity.this.x;
                            break;
                        case 5://扭矩计算
                            // Evaluated in float, since 9550 is an int and neither operand is
                            // double. For example, 7.5 and 1450 give about 49.3966, carrying float
                            // rounding digits once widened to double.
                            m = f / f1 * 9550;
                            break;
                        case 6://电阻计算
                            // Square of the first input over the second, also in float: 220 and
                            // 100 give 48400 / 100 = 484.
                            m = f * f / f1;
                            break;
                        default:
                            m = 0;
                            break;
                    }

                    jsjg.setVisibility(View.VISIBLE);
                    // doubleTrans drops a zero fraction, so 484.0 prints as "484 Ω".
                    jsjg.setText("计算结果：" + doubleTrans(m) + danwei);
                } else {
                    showToast("请输入完整，再计算！");
                }
                break;
            case 4://转速
                if (!s.equals("")) {
                    Float f = Float.parseFloat(s);
                    // Speed is 60 × frequency ÷ x, where x is the spinner's 1 to 5. For example,
                    // 50 and x = 2 give 1500.
                    double m2 = 60 * f / JiSuanActivity.this.x;
                    jsjg.setVisibility(View.VISIBLE);
                    jsjg.setText("计算结果：" + doubleTrans(m2) + danwei);
                } else {
                    showToast("请输入完整，再计算！");
                }

                break;
        }
    }

    /**
     * Divides ed3 by ed4 in float and shows the quotient on the second result line with danwei;
     * for example, 100 and 4 give 25.
     */
    public void jsjg2() {
        String s = ed3.getText().toString();
        String s1 = ed4.getText().toString();
        if (!s.equals("") && !s1.equals("")) {
            Float f = Float.parseFloat(s);
            Float f1 = Float.parseFloat(s1);
            double m = f / f1;
            jsjg2.setVisibility(View.VISIBLE);
            jsjg2.setText("计算结果：" + doubleTrans(m) + danwei);
        } else {
            showToast("请输入完整，再计算！");
        }

    }

    /**
     * 保留小数点后面的位数，如果小数点，后面的位数为0,则去掉.后面的数字
     */
    public static String doubleTrans(double d) {
        // Rounds to 14 decimal places with Locale.ROOT, so the separator is always "." and
        // Double.parseDouble can read it back. This strips binary noise: 0.1 + 0.2
        // (0.30000000000000004) becomes 0.3.
        String str = String.format(java.util.Locale.ROOT, "%.14f", d);
        d = Double.parseDouble(str);
        // A value equal to its own rounding prints as a long, so 1500.0 shows as "1500". Infinity
        // and NaN fail this test (Math.round gives Long.MAX_VALUE or 0) and print as "Infinity"
        // and "NaN".
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d);
        }
        // Double.toString switches to scientific notation below 10^-3 or at 10^7 and above, e.g.
        // "1.0E-4".
        return String.valueOf(d);
    }
}
