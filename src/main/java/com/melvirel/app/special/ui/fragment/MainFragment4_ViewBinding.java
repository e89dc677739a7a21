/*
 * Wires the views of MainFragment4's layout to that fragment. The constructor looks up each view
 * by id under the given root view, stores typed references in the fragment's fields and attaches
 * click listeners; unbind later reverses all of it. Every click listener forwards to the same
 * target.onViewClicked, so that method has to tell views apart by the View it receives. Each
 * clicked view is also kept in a private field here, because unbind needs all of them to detach
 * their listeners. The constructor must run before the fragment reads its view fields, and unbind
 * may run only once.
 */
package com.melvirel.app.special.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment4_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private MainFragment4 target;

  /**
   * These views are kept only so unbind can remove their click listeners. The four viewMainMe
   * fields also back fragment fields, while the fields that follow exist only for their listeners.
   */
  private View viewMainMeHeader;

  private View viewMainMeName;

  private View viewMainMeLabel;

  private View viewMainMeLabel2;

  private View view2131363216;

  private View view2131363220;

  private View view2131363222;

  private View view2131363227;

  private View view2131363233;

  private View view2131363225;

  private View view2131363223;

  private View view2131363226;

  private View view2131363211;

  private View view2131363224;

  private View view2131363221;

  private View view2131363212;

  private View view2131363215;

  private View view2131363214;

  private View view2131363213;

  private View view2131363234;

  private View view2131363235;

  private View view2131363231;

  private View view2131363232;

  private View view2131362538;

  private View view2131362539;

  private View view2131362537;

  /**
   * Must run on the UI thread, as annotated, because it reads and changes views. findRequiredView
   * throws with the description string when an id is absent from source, and castView throws when
   * the view is not of the requested class. So a layout change that drops or retypes one of these
   * views fails at binding time rather than later.
   */
  @UiThread
  public MainFragment4_ViewBinding(final MainFragment4 target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ivMainMeHeader, "field 'ivMainMeHeader' and method 'onViewClicked'");
    target.ivMainMeHeader = Utils.castView(view, R.id.ivMainMeHeader, "field 'ivMainMeHeader'", CircleImageView.class);
    viewMainMeHeader = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, so a quick double tap calls onViewClicked once. The anonymous listener
    // captures target, which is why unbind clears it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMainMeName, "field 'tvMainMeName' and method 'onViewClicked'");
    target.tvMainMeName = Utils.castView(view, R.id.tvMainMeName, "field 'tvMainMeName'", TextView.class);
    viewMainMeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMainMeLabel, "field 'tvMainMeLabel' and method 'onViewClicked'");
    target.tvMainMeLabel = Utils.castView(view, R.id.tvMainMeLabel, "field 'tvMainMeLabel'", TextView.class);
    viewMainMeLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMainMeLabel2, "field 'tvMainMeLabel2' and method 'onViewClicked'");
    target.tvMainMeLabel2 = Utils.castView(view, R.id.tvMainMeLabel2, "field 'tvMainMeLabel2'", TextView.class);
    viewMainMeLabel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only assigned and get no listener. Unlike the views above they have no
    // private field, so unbind only nulls the fragment field.
    target.tvMainMeHeaderNote = Utils.findRequiredViewAsType(source, R.id.tvMainMeHeaderNote, "field 'tvMainMeHeaderNote'", TextView.class);
    target.tvMainMeHeaderError = Utils.findRequiredViewAsType(source, R.id.tvMainMeHeaderError, "field 'tvMainMeHeaderError'", TextView.class);
    target.tvMainMeHeaderCollect = Utils.findRequiredViewAsType(source, R.id.tvMainMeHeaderCollect, "field 'tvMainMeHeaderCollect'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    // From here on, views are looked up only for clicks. Nothing is stored on the fragment, and
    // the private field is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.rl_main_me_commom_group, "method 'onViewClicked'");
    view2131363216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_commom_wrong, "method 'onViewClicked'");
    view2131363220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_feedback, "method 'onViewClicked'");
    view2131363222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_setting, "method 'onViewClicked'");
    view2131363227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_share_app_timeline, "method 'onViewClicked'");
    view2131363233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header note, collect and error click targets use snake-case ids. These differ from the
    // camel-case ids bound to tvMainMeHeaderNote and the other header fields above, so they are
    // separate lookups in the layout.
    view = Utils.findRequiredView(source, R.id.tv_main_me_header_note, "method 'onViewClicked'");
    view2131363225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_me_header_collect, "method 'onViewClicked'");
    view2131363223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_know_eden, "method 'onViewClicked'");
    view2131363226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_address, "method 'onViewClicked'");
    view2131363211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_me_header_error, "method 'onViewClicked'");
    view2131363224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_customer_online, "method 'onViewClicked'");
    view2131363221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_city, "method 'onViewClicked'");
    view2131363212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_commom_error_note, "method 'onViewClicked'");
    view2131363215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_commom_collect, "method 'onViewClicked'");
    view2131363214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_clear_answer, "method 'onViewClicked'");
    view2131363213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_subject, "method 'onViewClicked'");
    view2131363234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_vip, "method 'onViewClicked'");
    view2131363235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_share_app_qq, "method 'onViewClicked'");
    view2131363231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_me_share_app_qzone, "method 'onViewClicked'");
    view2131363232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mini_program, "method 'onViewClicked'");
    view2131362538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mini_program1, "method 'onViewClicked'");
    view2131362539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_me_gift_receive, "method 'onViewClicked'");
    view2131362537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding views after its view hierarchy is gone.
    // Fragment code must not use them after unbind.
    target.ivMainMeHeader = null;
    target.tvMainMeName = null;
    target.tvMainMeLabel = null;
    target.tvMainMeLabel2 = null;
    target.tvMainMeHeaderNote = null;
    target.tvMainMeHeaderError = null;
    target.tvMainMeHeaderCollect = null;
    target.tvSubject = null;
    target.tvCity = null;

    // Each listener is removed before its field is dropped. The listener holds the fragment, so a
    // view that outlives this binding would otherwise keep the fragment reachable and still
    // deliver clicks to it.
    viewMainMeHeader.setOnClickListener(null);
    viewMainMeHeader = null;
    viewMainMeName.setOnClickListener(null);
    viewMainMeName = null;
    viewMainMeLabel.setOnClickListener(null);
    viewMainMeLabel = null;
    viewMainMeLabel2.setOnClickListener(null);
    viewMainMeLabel2 = null;
    view2131363216.setOnClickListener(null);
    view2131363216 = null;
    view2131363220.setOnClickListener(null);
    view2131363220 = null;
    view2131363222.setOnClickListener(null);
    view2131363222 = null;
    view2131363227.setOnClickListener(null);
    view2131363227 = null;
    view2131363233.setOnClickListener(null);
    view2131363233 = null;
    view2131363225.setOnClickListener(null);
    view2131363225 = null;
    view2131363223.setOnClickListener(null);
    view2131363223 = null;
    view2131363226.setOnClickListener(null);
    view2131363226 = null;
    view2131363211.setOnClickListener(null);
    view2131363211 = null;
    view2131363224.setOnClickListener(null);
    view2131363224 = null;
    view2131363221.setOnClickListener(null);
    view2131363221 = null;
    view2131363212.setOnClickListener(null);
    view2131363212 = null;
    view2131363215.setOnClickListener(null);
    view2131363215 = null;
    view2131363214.setOnClickListener(null);
    view2131363214 = null;
    view2131363213.setOnClickListener(null);
    view2131363213 = null;
    view2131363234.setOnClickListener(null);
    view2131363234 = null;
    view2131363235.setOnClickListener(null);
    view2131363235 = null;
    view2131363231.setOnClickListener(null);
    view2131363231 = null;
    view2131363232.setOnClickListener(null);
    view2131363232 = null;
    // Each private view field set in the constructor has a matching pair of lines here. Adding a
    // bound clickable view therefore means adding it in both places.
    view2131362538.setOnClickListener(null);
    view2131362538 = null;
    view2131362539.setOnClickListener(null);
    view2131362539 = null;
    view2131362537.setOnClickListener(null);
    view2131362537 = null;
  }
}
