/*
 * Connects JigouruzhuActivity to its layout. The constructor finds each view by ID in the source
 * view and stores the nine typed ones in the activity's fields. It gives twelve clickable views a
 * listener that forwards to onViewClicked, keeping each of those views in a field of its own.
 * unbind undoes this once: it clears the activity's fields and removes every listener.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melvirel.app.special.R;

public class JigouruzhuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the "already cleared" marker.
   */
  private JigouruzhuActivity target;

  /**
   * Each viewNNN field keeps one clickable view so unbind can remove its listener; this one holds
   * iv_jigouruzhu_item3_upload1.
   */
  private View view2131362331;

  private View view2131362332;

  private View view2131362333;

  private View view2131362334;

  private View view2131362335;

  private View view2131362336;

  private View view2131362337;

  /**
   * Holds the checkbox icon iv_jigouruzhu_agreen.
   */
  private View view2131362329;

  /**
   * This field and the three below hold the consult, back, template and sign-up views; these have
   * listeners but no field in the activity.
   */
  private View view2131362338;

  private View view2131362183;

  private View view2131363144;

  private View view2131361949;

  @UiThread
  public JigouruzhuActivity_ViewBinding(final JigouruzhuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item3_upload1, "field 'ivJigouruzhuItem3Upload1' and method 'onViewClicked'");
    // castView also throws, quoting the description, when the found view is not an ImageView.
    target.ivJigouruzhuItem3Upload1 = Utils.castView(view, R.id.iv_jigouruzhu_item3_upload1, "field 'ivJigouruzhuItem3Upload1'", ImageView.class);
    view2131362331 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before its posted reset runs, so a
    // double tap opens one preview, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item3_upload2, "field 'ivJigouruzhuItem3Upload2' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload2 = Utils.castView(view, R.id.iv_jigouruzhu_item3_upload2, "field 'ivJigouruzhuItem3Upload2'", ImageView.class);
    view2131362332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item3_upload3, "field 'ivJigouruzhuItem3Upload3' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload3 = Utils.castView(view, R.id.iv_jigouruzhu_item3_upload3, "field 'ivJigouruzhuItem3Upload3'", ImageView.class);
    view2131362333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item3_upload4, "field 'ivJigouruzhuItem3Upload4' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload4 = Utils.castView(view, R.id.iv_jigouruzhu_item3_upload4, "field 'ivJigouruzhuItem3Upload4'", ImageView.class);
    view2131362334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item3_upload5, "field 'ivJigouruzhuItem3Upload5' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload5 = Utils.castView(view, R.id.iv_jigouruzhu_item3_upload5, "field 'ivJigouruzhuItem3Upload5'", ImageView.class);
    view2131362335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item3_upload6, "field 'ivJigouruzhuItem3Upload6' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload6 = Utils.castView(view, R.id.iv_jigouruzhu_item3_upload6, "field 'ivJigouruzhuItem3Upload6'", ImageView.class);
    view2131362336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_item3_upload7, "field 'ivJigouruzhuItem3Upload7' and method 'onViewClicked'");
    target.ivJigouruzhuItem3Upload7 = Utils.castView(view, R.id.iv_jigouruzhu_item3_upload7, "field 'ivJigouruzhuItem3Upload7'", ImageView.class);
    view2131362337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    view = Utils.findRequiredView(source, R.id.iv_jigouruzhu_agreen, "field 'ivJigouruzhuAgreen' and method 'onViewClicked'");
    target.ivJigouruzhuAgreen = Utils.castView(view, R.id.iv_jigouruzhu_agreen, "field 'ivJigouruzhuAgreen'", ImageView.class);
    view2131362329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    // Found and cast in one call; it gets no listener and no viewNNN field because its clicks come
    // from spans.
    target.tvJigouruzhuAgreen = Utils.findRequiredViewAsType(source, R.id.tv_jigouruzhu_agreen, "field 'tvJigouruzhuAgreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jigouruzhu_consult, "method 'onViewClicked'");
    view2131362338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131362183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    view = Utils.findRequiredView(source, R.id.tv_jigouruzhu_download_template, "method 'onViewClicked'");
    view2131363144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View clickedView) {
			target.onViewClicked(clickedView);
		}
	});
    view = Utils.findRequiredView(source, R.id.btn_jigouruzhu_signup, "method 'onViewClicked'");
    view2131361949 = view;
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
    // Copying target to a local lets the activity's fields still be cleared after this.target is
    // nulled; the null check makes a second call throw.
    JigouruzhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops holding these views once they are cleared.
    target.ivJigouruzhuItem3Upload1 = null;
    target.ivJigouruzhuItem3Upload2 = null;
    target.ivJigouruzhuItem3Upload3 = null;
    target.ivJigouruzhuItem3Upload4 = null;
    target.ivJigouruzhuItem3Upload5 = null;
    target.ivJigouruzhuItem3Upload6 = null;
    target.ivJigouruzhuItem3Upload7 = null;
    target.ivJigouruzhuAgreen = null;
    target.tvJigouruzhuAgreen = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131362331.setOnClickListener(null);
    view2131362331 = null;
    view2131362332.setOnClickListener(null);
    view2131362332 = null;
    view2131362333.setOnClickListener(null);
    view2131362333 = null;
    view2131362334.setOnClickListener(null);
    view2131362334 = null;
    view2131362335.setOnClickListener(null);
    view2131362335 = null;
    view2131362336.setOnClickListener(null);
    view2131362336 = null;
    view2131362337.setOnClickListener(null);
    view2131362337 = null;
    view2131362329.setOnClickListener(null);
    view2131362329 = null;
    view2131362338.setOnClickListener(null);
    view2131362338 = null;
    view2131362183.setOnClickListener(null);
    view2131362183 = null;
    view2131363144.setOnClickListener(null);
    view2131363144 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
  }
}
