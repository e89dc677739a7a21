/*
 * Connects the comment row holder's fields to views for ButterKnife. The constructor looks up each
 * required view by id under the row's root view and casts it to the field's type. unbind reverses
 * this by setting every field back to null.
 */
package com.melvirel.app.special.ui.act.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class DynamicInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the holder's fields; it is set to null on the first unbind.
   */
  private DynamicInfoActivity.ViewHolder target;

  @UiThread
  public DynamicInfoActivity$ViewHolder_ViewBinding(DynamicInfoActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemLikeNum = Utils.findRequiredViewAsType(source, R.id.item_like_num, "field 'itemLikeNum'", TextView.class);
    target.itemLeaveMessageNum = Utils.findRequiredViewAsType(source, R.id.item_leave_message_num, "field 'itemLeaveMessageNum'", TextView.class);
    target.itemCommentsName = Utils.findRequiredViewAsType(source, R.id.item_comments_name, "field 'itemCommentsName'", TextView.class);
    target.itemCommentsContent = Utils.findRequiredViewAsType(source, R.id.item_comments_content, "field 'itemCommentsContent'", TextView.class);
    target.itemOtherComments = Utils.findRequiredViewAsType(source, R.id.item_other_comments, "field 'itemOtherComments'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicInfoActivity.ViewHolder target = this.target;
    // A second unbind call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemName = null;
    target.itemContent = null;
    target.itemLikeNum = null;
    target.itemLeaveMessageNum = null;
    target.itemCommentsName = null;
    target.itemCommentsContent = null;
    target.itemOtherComments = null;
  }
}
