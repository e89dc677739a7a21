/*
 * Finds JiexianFragment's two recycler views, banner, video block and six tool-card roots in the
 * root view and stores them in its fields. It also attaches debounced click listeners to four
 * tiles, which call onIndustryClick, onHomeClick, onSchematicClick and onShareMoreClick. The four
 * viewSource fields keep those tiles so unbind can detach each listener. unbind also nulls every
 * field and throws if it is called a second time.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JiexianFragment_ViewBinding implements Unbinder {
  private JiexianFragment target;

  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public JiexianFragment_ViewBinding(final JiexianFragment target, View source) {
    this.target = target;

    View view;
    target.rvJiexianVideo = Utils.findRequiredViewAsType(source, R.id.rv_jiexian_video, "field 'rvJiexianVideo'", RecyclerView.class);
    target.rvJiexianShare = Utils.findRequiredViewAsType(source, R.id.rv_jiexian_share, "field 'rvJiexianShare'", RecyclerView.class);
    target.ivJiexianBanner = Utils.findRequiredViewAsType(source, R.id.iv_jiexian_banner, "field 'ivJiexianBanner'", ImageView.class);
    // These views are bound as plain View because the fragment looks up their title, subtitle and
    // icon children itself.
    target.flJiexianVideo = Utils.findRequiredView(source, R.id.fl_jiexian_video, "field 'flJiexianVideo'");
    target.toolComponent = Utils.findRequiredView(source, R.id.tool_component, "field 'toolComponent'");
    target.toolPractice = Utils.findRequiredView(source, R.id.tool_practice, "field 'toolPractice'");
    target.toolCircuit = Utils.findRequiredView(source, R.id.tool_circuit, "field 'toolCircuit'");
    target.toolCalc = Utils.findRequiredView(source, R.id.tool_calc, "field 'toolCalc'");
    target.toolMotor = Utils.findRequiredView(source, R.id.tool_motor, "field 'toolMotor'");
    target.toolHigh = Utils.findRequiredView(source, R.id.tool_high, "field 'toolHigh'");
    // Views that only take clicks get no field, so they are reachable only through viewSource
    // through viewSource4.
    view = Utils.findRequiredView(source, R.id.fl_industry_simulation, "method 'onIndustryClick'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIndustryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home_simulation, "method 'onHomeClick'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_schematic_circuit, "method 'onSchematicClick'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSchematicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_more, "method 'onShareMoreClick'");
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiexianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above instead of nulling fields
    // twice.
    this.target = null;

    target.rvJiexianVideo = null;
    target.rvJiexianShare = null;
    target.ivJiexianBanner = null;
    target.flJiexianVideo = null;
    target.toolComponent = null;
    target.toolPractice = null;
    target.toolCircuit = null;
    target.toolCalc = null;
    target.toolMotor = null;
    target.toolHigh = null;

    // Each listener is removed so the detached tiles no longer hold the anonymous listeners, which
    // reference the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
