/*
 * Looks up values for cable and busbar sizes from fixed tables compiled into the code, with no
 * calculation. The "position" intent extra picks the mode. Mode 8 shows one spinner of busbar
 * sizes and hides the second query row. Mode 7 shows two spinners of cable sizes. Choosing a
 * spinner item only stores a result string in a field, and pressing the matching query button
 * copies that field into its result TextView. `onCreate` must run `initView` before `getsj1`,
 * because `getsj1` branches on `postion`, which `initView` sets.
 */
package com.melvirel.app.special.view.activity.diangong;

import android.graphics.Color;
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

public class DydlzllcxActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.cx1)
    Button cx1;
    @BindView(R.id.cxjg)
    TextView cxjg;
    @BindView(R.id.nice_spinner2)
    NiceSpinner niceSpinner2;
    @BindView(R.id.cxjg2)
    TextView cxjg2;
    @BindView(R.id.mcd)
    TextView mcd;
    @BindView(R.id.mc1)
    TextView mc1;
    @BindView(R.id.mc2)
    TextView mc2;
    @BindView(R.id.cx2)
    Button cx2;
    /**
     * Backs the first spinner, and `getsj1` fills it according to `postion`. For any mode other
     * than 7 or 8 it stays empty.
     */
    private ArrayList<String> list=new ArrayList<>();
    /**
     * Backs the second spinner. `getsj2` always adds the same fifteen sizes, whatever the mode.
     */
    private ArrayList<String> list2=new ArrayList<>();
    /**
     * Copied from the intent in `initView`. Only 7 and 8 pick titles, presets and list contents;
     * any other value leaves them all unset.
     */
    private int postion;
    /**
     * Text shown by `cx1`. It is preset in `initView` and replaced each time the first spinner's
     * selection changes, so pressing `cx1` shows whatever was last selected.
     */
    private String tvcxjg1;
    /**
     * Text shown by `cx2`. It is only assigned in mode 7 or by the second spinner's listener.
     */
    private String tvcxjg2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `ButterKnife.bind`, since binding looks up the views in
        // it. Binding in turn must precede `initView`, which uses those fields.
        setContentView(R.layout.dydlzllcx_activity);
        ButterKnife.bind(this);
        initView();
        getsj1();
        getsj2();
    }

    private void initView() {
        // Requires the launching intent to carry extras. If the "position" key is absent,
        // `Bundle.getInt` returns 0, which matches neither branch below.
        postion = getIntent().getExtras().getInt("position");
        // Mode 8 needs only the first query row, so the second row's label, spinner and button are
        // hidden. `mcd` is hidden too.
        if (postion ==8) {
          tvTitle.setText("低压铜排载流量查询");
          // The preset equals case 0 of the mode-8 listener in `getsj1`. Pressing `cx1` before
          // touching the spinner therefore shows the row for the first list entry, "15x2".
          tvcxjg1="查询结果：面积：30mm²，重量：0.27kg/m，直流：130A，交流：130A";
            mcd.setVisibility(View.GONE);
            mc1.setText("铜母排截面mm²");
            mc2.setVisibility(View.GONE);
            niceSpinner2.setVisibility(View.GONE);
            cx2.setVisibility(View.GONE);
        }else  if (postion ==7) {
            tvTitle.setText("低压电缆载流量查询");
            // Both presets equal case 0 of their listeners. Here that is the first entry of `list`
            // ("2.5平") and of `list2` ("1.5平").
            tvcxjg1="查询结果：1芯：25A，2芯：21A，3芯：18A";
            tvcxjg2="查询结果：1芯：24A，2芯：20A，3芯：17A";
        }
    }

  /**
   * One handler serves both query buttons and the back control, and tells them apart by view id.
   */
  @OnClick({R.id.cx2, R.id.cx1, R.id.rl_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cx1:
          // The result view is made visible on the first press and is never hidden again, so later
          // presses only replace its text.
          cxjg.setVisibility(View.VISIBLE);
          cxjg.setText(tvcxjg1);
          break;
      case R.id.cx2:
          cxjg2.setVisibility(View.VISIBLE);
          cxjg2.setText(tvcxjg2);
          break;
      case R.id.rl_back:
        finish();
        break;
    }
  }

    /**
     * Builds the first spinner's entries for the current mode, attaches them, then registers a
     * listener that maps the selected index to a fixed result string. The index is the position in
     * `list`, so each case label must match the order of the `add` calls above it. For example,
     * "20x5" is the fifth busbar entry, giving i = 4 and the 100mm² row.
     */
    public  void  getsj1(){
        if(postion==7){
            list.add("2.5平");
            list.add("4平线");
            list.add("6平线");
            list.add("10平线");
            list.add("16平线");
            list.add("25平线");
            list.add("35平线");
            list.add("50平线");
            list.add("70平线");
            list.add("95平线");
            list.add("120平线");
            list.add("150平线");
            list.add("185平线");
            list.add("240平线");
        }else if (postion==8){
            list.add("15x2");
            list.add("15x3");
            list.add("20x2");
            list.add("20x3");
            list.add("20x5");
            list.add("25x3");
            list.add("30x3");
            list.add("30x5");
            list.add("40x5");
            list.add("40x10");
            list.add("50x5");
            list.add("60x5");
            list.add("60x8");
            list.add("60x10");
            list.add("80x10");
            list.add("100x10");
            list.add("120x10");
        }
        // Attached only after the list is complete. In mode 8 the entries are "15x2" through
        // "120x10".
        niceSpinner.attachDataSource(list);
        niceSpinner.setTextColor(Color.BLACK);
        niceSpinner.setTextSize(14);
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // `postion` is checked again inside the listener because the same index means a
                // different size in each mode. Index 0 is "2.5平" in mode 7 but "15x2" in mode 8.
                if(postion==7) {
                    switch (i) {
                        case 0:
                            tvcxjg1="查询结果：1芯：25A，2芯：21A，3芯：18A";
                            break;
                        case 1:
                            tvcxjg1="查询结果：1芯：34A，2芯：29A，3芯：24A";
                            break;
                         case 2:
                            tvcxjg1="查询结果：1芯：43A，2芯：36A，3芯：31A";
                            break;
                         case 3:
                            tvcxjg1="查询结果：1芯：61A，2芯：51A，3芯：43A";
                            break;
                         case 4:
                            tvcxjg1="查询结果：1芯：83A，2芯：69A，3芯：59A";
                            break;
                         case 5:
                            tvcxjg1="查询结果：1芯：111A，2芯：91A，3芯：78A";
                            break;
                         case 6:
                            tvcxjg1="查询结果：1芯：133A，2芯：111A，3芯：94A";
                            break;
                         case 7:
                            tvcxjg1="查询结果：1芯：170A，2芯：138A，3芯：122A";
                            break;
                         case 8:
                            tvcxjg1="查询结果：1芯：207A，2芯：170A，3芯：148A";
                            break;
                         case 9:
                            // From index 9 ("95平线") onward, the mode-7 strings give only 1-core
                            // and 3-core figures.
                            tvcxjg1="查询结果：1芯：254A，3芯：180A";
                            break;
                         case 10:
                            tvcxjg1="查询结果：1芯：297A，3芯：207A";
                            break;
                         case 11:
                            tvcxjg1="查询结果：1芯：339A，3芯：244A";
                            break;
                         case 12:
                            tvcxjg1="查询结果：1芯：392A，3芯：281A";
                            break;
                         case 13:
                            tvcxjg1="查询结果：1芯：472A，3芯：334A";
                            break;
                    }

                }else if(postion==8) {
                    // An index outside 0 to 16 matches no case and leaves the previous `tvcxjg1`
                    // in place.
                    switch (i) {
                        case 0:
                            tvcxjg1="查询结果：面积：30mm²，重量：0.27kg/m，直流：130A，交流：130A";
                            break;
                        case 1:
                            tvcxjg1="查询结果：面积：45mm²，重量：0.4kg/m，直流：155A，交流：155A";
                            break;
                        case 2:
                            tvcxjg1="查询结果：面积：40mm²，重量：0.36kg/m，直流：175A，交流：175A";
                            break;
                        case 3:
                            tvcxjg1="查询结果：面积：60mm²，重量：0.54kg/m，直流：220A，交流：220A";
                            break;
                        case 4:
                            tvcxjg1="查询结果：面积：100mm²，重量：0.89kg/m，直流：280A，交流：285A";
                            break;
                        case 5:
                            tvcxjg1="查询结果：面积：75mm²，重量：0.67kg/m，直流：250A，交流：250A";
                            break;
                        case 6:
                            tvcxjg1="查询结果：面积：90mm²，重量：0.80kg/m，直流：305A，交流：305A";
                            break;
                        case 7:
                            tvcxjg1="查询结果：面积：150mm²，重量：1.34kg/m，直流：370A，交流：370A";
                            break;
                        case 8:
                            tvcxjg1="查询结果：面积：200mm²，重量：1.78kg/m，直流：420A，交流：420A";
                            break;
                        case 9:
                            tvcxjg1="查询结果：面积：400mm²，重量：3.56kg/m，直流：715A，交流：715A";
                            break;
                        case 10:
                            tvcxjg1="查询结果：面积：250mm²，重量：2.23kg/m，直流：590A，交流：590A";
                            break;
                        case 11:
                            tvcxjg1="查询结果：面积：300mm²，重量：2.67kg/m，直流：700A，交流：700A";
                            break;
                        case 12:
                            tvcxjg1="查询结果：面积：480mm²，重量：4.28kg/m，直流：875A，交流：875A";
                            break;
                        case 13:
                            tvcxjg1="查询结果：面积：600mm²，重量：5.34kg/m，直流：1000A，交流：1000A";
                            break;
                        case 14:
                            tvcxjg1="查询结果：面积：800mm²，重量：7.12kg/m，直流：1300A，交流：1300A";
                            break;
                        case 15:
                            tvcxjg1="查询结果：面积：1000mm²，重量：8.9kg/m，直流：1650A，交流：1650A";
                            break;
                        case 16:
                            tvcxjg1="查询结果：面积：1200mm²，重量：10.7kg/m，直流：2100A，交流：1920A";
                            break;
                     }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
 /**
  * Runs in every mode. In mode 8 the second spinner is filled and given a listener even though
  * `initView` has hidden it.
  */
 public void  getsj2(){

            list2.add("1.5平");
            list2.add("2.5平");
            list2.add("4平线");
            list2.add("6平线");
            list2.add("10平线");
            list2.add("16平线");
            list2.add("25平线");
            list2.add("35平线");
            list2.add("50平线");
            list2.add("70平线");
            list2.add("95平线");
            list2.add("120平线");
            list2.add("150平线");
            list2.add("185平线");
            list2.add("240平线");
      niceSpinner2.attachDataSource(list2);
      niceSpinner2.setTextColor(Color.BLACK);
      niceSpinner2.setTextSize(14);
      niceSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // `list2` starts one size smaller than mode 7's `list`, so the same label sits at
                // different indexes. "2.5平" is index 0 in `list` but index 1 here, which is why
                // this switch has its own table instead of reusing the one in `getsj1`.
                switch (i) {
                    case 0:
                        tvcxjg2="查询结果：1芯：24A，2芯：20A，3芯：17A";
                        break;
                    case 1:
                        tvcxjg2="查询结果：1芯：32A，2芯：28A，3芯：23A";
                        break;
                    case 2:
                        tvcxjg2="查询结果：1芯：43A，2芯：36A，3芯：31A";
                        break;
                    case 3:
                        tvcxjg2="查询结果：1芯：56A，2芯：47A，3芯：39A";
                        break;
                    case 4:
                        tvcxjg2="查询结果：1芯：80A，2芯：66A，3芯：56A";
                        break;
                    case 5:
                        tvcxjg2="查询结果：1芯：106A，2芯：89A，3芯：76A";
                        break;
                    case 6:
                        tvcxjg2="查询结果：1芯：143A，2芯：117A，3芯：102A";
                        break;
                    case 7:
                        tvcxjg2="查询结果：1芯：175A，2芯：143A，3芯：122A";
                        break;
                    case 8:
                        tvcxjg2="查询结果：1芯：223A，2芯：180A，3芯：154A";
                        break;
                    case 9:
                        tvcxjg2="查询结果：1芯：265A，2芯：217A，3芯：191A";
                        break;
                    case 10:
                        // Cases 10 to 14 ("95平线" to "240平线") carry no 2-core figure, matching the
                        // pattern of the larger sizes in the first table.
                        tvcxjg2="查询结果：1芯：329A，3芯：233A";
                        break;
                    case 11:
                        tvcxjg2="查询结果：1芯：382A，3芯：270A";
                        break;
                    case 12:
                        tvcxjg2="查询结果：1芯：445A，3芯：313A";
                        break;
                    case 13:
                        tvcxjg2="查询结果：1芯：519A，3芯：360A";
                        break;
                    case 14:
                        tvcxjg2="查询结果：1芯：609A，3芯：420A";
                        break;
                }
            }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {

          }
      });
 }

}
