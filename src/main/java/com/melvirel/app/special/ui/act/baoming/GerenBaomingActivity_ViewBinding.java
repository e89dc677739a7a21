/*
 * Connects a GerenBaomingActivity to its inflated layout. The constructor looks up each required
 * view by id and stores seven of them in the activity's fields. It attaches a debouncing click
 * listener to six views, and every listener forwards to the activity's single onViewClicked(View).
 * Those six clickable views are also kept in private fields here so that unbind can detach their
 * listeners later. The constructor must run on the UI thread, and unbind may be called only once;
 * a second call throws IllegalStateException.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class GerenBaomingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private GerenBaomingActivity target;

  /**
   * Each clickable view is kept here rather than read back from the activity, because three of
   * them have no activity field and the rest are cleared from the activity before their listeners
   * are removed.
   */
  private View viewEtGerenbaomingCity;

  private View viewEtGerenbaomingSubject;

  private View viewIvGerenbaomingAgreen;

  private View viewBackIv;

  private View viewBtnSignUp;

  private View viewIvGerenbaomingAddItem;

  @UiThread
  public GerenBaomingActivity_ViewBinding(final GerenBaomingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // EditText; the quoted description goes into that error message.
    target.etGerenbaomingPhone = Utils.findRequiredViewAsType(source, R.id.et_gerenbaoming_phone, "field 'etGerenbaomingPhone'", EditText.class);
    target.etGerenbaomingName = Utils.findRequiredViewAsType(source, R.id.et_gerenbaoming_name, "field 'etGerenbaomingName'", EditText.class);
    // Views that are both a field and a click source are looked up once and then cast, so the same
    // View instance gets the field, the listener and the unbind reference.
    view = Utils.findRequiredView(source, R.id.et_gerenbaoming_city, "field 'etGerenbaomingCity' and method 'onViewClicked'");
    target.etGerenbaomingCity = Utils.castView(view, R.id.et_gerenbaoming_city, "field 'etGerenbaomingCity'", TextView.class);
    viewEtGerenbaomingCity = view;
    // The debouncing listener drops a tap that arrives before the previous one has finished being
    // handled. This guards against a double tap on any bound view firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so the activity must tell views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gerenbaoming_subject, "field 'etGerenbaomingSubject' and method 'onViewClicked'");
    target.etGerenbaomingSubject = Utils.castView(view, R.id.et_gerenbaoming_subject, "field 'etGerenbaomingSubject'", TextView.class);
    viewEtGerenbaomingSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gerenbaoming_agreen, "field 'ivGerenbaomingAgreen' and method 'onViewClicked'");
    target.ivGerenbaomingAgreen = Utils.castView(view, R.id.iv_gerenbaoming_agreen, "field 'ivGerenbaomingAgreen'", ImageView.class);
    viewIvGerenbaomingAgreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement text view and the team container are bound as fields only and get no listener.
    target.tvGerenBaomingAgreen = Utils.findRequiredViewAsType(source, R.id.tv_geren_baoming_agreen, "field 'tvGerenBaomingAgreen'", TextView.class);
    target.llGerenbaomingTuanduiContainer = Utils.findRequiredViewAsType(source, R.id.ll_gerenbaoming_tuandui_container, "field 'llGerenbaomingTuanduiContainer'", LinearLayout.class);
    // Back, sign-up and contact service are click-only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gerenbaoming, "method 'onViewClicked'");
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gerenbaoming_lianxikefu, "method 'onViewClicked'");
    // The contact-service button's view is stored in viewIvGerenbaomingAddItem so unbind can
    // detach its listener.
    viewIvGerenbaomingAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work. Any later
    // unbind call therefore hits the null check and throws.
    GerenBaomingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind must not dereference them.
    target.etGerenbaomingPhone = null;
    target.etGerenbaomingName = null;
    target.etGerenbaomingCity = null;
    target.etGerenbaomingSubject = null;
    target.ivGerenbaomingAgreen = null;
    target.tvGerenBaomingAgreen = null;
    target.llGerenbaomingTuanduiContainer = null;

    // The listeners capture the activity, so removing them stops the views from calling into an
    // unbound activity and from keeping it reachable.
    viewEtGerenbaomingCity.setOnClickListener(null);
    viewEtGerenbaomingCity = null;
    viewEtGerenbaomingSubject.setOnClickListener(null);
    viewEtGerenbaomingSubject = null;
    viewIvGerenbaomingAgreen.setOnClickListener(null);
    viewIvGerenbaomingAgreen = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    viewIvGerenbaomingAddItem.setOnClickListener(null);
    viewIvGerenbaomingAddItem = null;
  }
}
