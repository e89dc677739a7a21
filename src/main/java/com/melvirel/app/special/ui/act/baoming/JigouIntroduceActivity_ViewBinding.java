/*
 * Binds the introduction screen's title and text views to the activity's fields and routes taps on
 * the back view, through a debouncing listener, to onViewClicked. unbind clears both fields and
 * the back listener and forgets the target; calling it again throws IllegalStateException because
 * the target is already null.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JigouIntroduceActivity_ViewBinding implements Unbinder {
  private JigouIntroduceActivity target;

  private View backView;

  @UiThread
  public JigouIntroduceActivity_ViewBinding(JigouIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJigouIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_jigou_introduce, "field 'tvJigouIntroduce'", TextView.class);
    // Back has no field of its own; the view is kept only so unbind can remove its listener.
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
    JigouIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvJigouIntroduce = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
