/*
 * Binds the title and position TextViews of a TopicListActivity.ViewHolder row from its item view,
 * and nulls both fields on unbind.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class TopicListActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind, which lets unbind reject a second
   * call.
   */
  private TopicListActivity.ViewHolder target;

  @UiThread
  public TopicListActivity$ViewHolder_ViewBinding(TopicListActivity.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time, with the quoted field name in the
    // message.
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicTitle = null;
    target.tvPos = null;
  }
}
