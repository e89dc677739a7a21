/*
 * Binds the views of one row in the post list into a MyDynamicActivity.ViewHolderDynamic and later
 * clears them again. The constructor looks up each of seventeen views by id under the given root
 * and writes it into the matching holder field. unbind() drops the holder and nulls those same
 * seventeen fields, so the two lists must name the same fields. The expected order is one
 * construction followed by at most one unbind().
 */
package com.melvirel.app.special.ui.act.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

public class MyDynamicActivity$ViewHolderDynamic_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind() nulls it, and unbind() uses that
   * null to detect a second call.
   */
  private MyDynamicActivity.ViewHolderDynamic target;

  @UiThread
  public MyDynamicActivity$ViewHolderDynamic_ViewBinding(MyDynamicActivity.ViewHolderDynamic target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another type. A layout lacking any one of these ids therefore cannot be bound.
    target.itemLiner = Utils.findRequiredViewAsType(source, R.id.item_liner, "field 'itemLiner'", LinearLayout.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
    target.itemLinerLink = Utils.findRequiredViewAsType(source, R.id.item_liner_link, "field 'itemLinerLink'", LinearLayout.class);
    target.itemLinkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'itemLinkPhoto'", ImageView.class);
    target.itemLinkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'itemLinkContent'", TextView.class);
    target.itemVideoCover = Utils.findRequiredViewAsType(source, R.id.item_video_cover, "field 'itemVideoCover'", ImageView.class);
    // itemView and itemPlay are plain View fields, so no type check is made for them.
    target.itemView = Utils.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemPlay = Utils.findRequiredView(source, R.id.item_play, "field 'itemPlay'");
    target.itemRel = Utils.findRequiredViewAsType(source, R.id.item_rel, "field 'itemRel'", RelativeLayout.class);
    target.itemLinerImage = Utils.findRequiredViewAsType(source, R.id.item_liner_image, "field 'itemLinerImage'", LinearLayout.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemPhotos = Utils.findRequiredViewAsType(source, R.id.item_photos, "field 'itemPhotos'", BGANinePhotoLayout.class);
    target.itemFabulous = Utils.findRequiredViewAsType(source, R.id.item_fabulous, "field 'itemFabulous'", TextView.class);
    target.itemLeaveMessage = Utils.findRequiredViewAsType(source, R.id.item_leave_message, "field 'itemLeaveMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicActivity.ViewHolderDynamic target = this.target;
    // A second unbind() finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used, for the check above.
    this.target = null;

    target.itemLiner = null;
    target.itemHead = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemTag = null;
    target.itemLinerLink = null;
    target.itemLinkPhoto = null;
    target.itemLinkContent = null;
    target.itemVideoCover = null;
    target.itemView = null;
    target.itemPlay = null;
    target.itemRel = null;
    target.itemLinerImage = null;
    target.itemContent = null;
    target.itemPhotos = null;
    target.itemFabulous = null;
    target.itemLeaveMessage = null;
  }
}
