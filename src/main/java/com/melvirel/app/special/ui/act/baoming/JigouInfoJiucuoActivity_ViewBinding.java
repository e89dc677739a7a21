/*
 * Connects the correction screen's views to its fields and its clicks to onViewClicked. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and stores it on the activity. It also keeps the submit and back views so their listeners can be
 * removed later. unbind clears the fields and listeners and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JigouInfoJiucuoActivity_ViewBinding implements Unbinder {
  private JigouInfoJiucuoActivity target;

  private View btnInfoJiucuoView;

  private View backView;

  @UiThread
  public JigouInfoJiucuoActivity_ViewBinding(JigouInfoJiucuoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.photoInfoJiucuo = Utils.findRequiredViewAsType(source, R.id.photo_info_jiucuo, "field 'photoInfoJiucuo'", BGASortableNinePhotoLayout.class);
    target.etInfoJiucuoInput = Utils.findRequiredViewAsType(source, R.id.et_info_jiucuo_input, "field 'etInfoJiucuoInput'", EditText.class);
    target.tvInfoJiucuoInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_info_jiucuo_input_number, "field 'tvInfoJiucuoInputNumber'", TextView.class);
    // The submit view is both a field and a click source, so it is looked up once and then cast,
    // and the description names both uses for the lookup error.
    view = Utils.findRequiredView(source, R.id.btn_info_jiucuo, "field 'btnInfoJiucuo' and method 'onViewClicked'");
    target.btnInfoJiucuo = Utils.castView(view, R.id.btn_info_jiucuo, "field 'btnInfoJiucuo'", TextView.class);
    btnInfoJiucuoView = view;
    // Clicks arrive through DebouncingOnClickListener rather than a plain listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JigouInfoJiucuoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.photoInfoJiucuo = null;
    target.etInfoJiucuoInput = null;
    target.tvInfoJiucuoInputNumber = null;
    target.btnInfoJiucuo = null;

    btnInfoJiucuoView.setOnClickListener(null);
    btnInfoJiucuoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
