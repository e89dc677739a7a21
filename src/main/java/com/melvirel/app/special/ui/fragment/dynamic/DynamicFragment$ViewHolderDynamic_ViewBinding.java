/*
 * Connects the views of one post row to the fields of DynamicFragment.ViewHolderDynamic. The
 * constructor looks up each view by id inside the row's root view, checks its class and assigns it
 * to the matching holder field. unbind then sets the same fields back to null and drops the
 * holder. The constructor is meant to run once per binding, and unbind at most once after it; a
 * second unbind throws.
 */
package com.melvirel.app.special.ui.fragment.dynamic;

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

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class DynamicFragment$ViewHolderDynamic_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run, and unbind uses that to detect a
   * repeated call.
   */
  private DynamicFragment.ViewHolderDynamic target;

  /**
   * Each Butter Knife lookup searches source for the id and fails at once with an exception if the
   * view is missing or has another class. The quoted text names the field in that error message,
   * so a layout that lacks one of these twenty ids fails here, not later on first use.
   */
  @UiThread
  public DynamicFragment$ViewHolderDynamic_ViewBinding(DynamicFragment.ViewHolderDynamic target,
      View source) {
    this.target = target;

    target.itemLiner = Utils.findRequiredViewAsType(source, R.id.item_liner, "field 'itemLiner'", LinearLayout.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
    target.itemLinerLink = Utils.findRequiredViewAsType(source, R.id.item_liner_link, "field 'itemLinerLink'", LinearLayout.class);
    target.itemLinkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'itemLinkPhoto'", ImageView.class);
    target.itemLinkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'itemLinkContent'", TextView.class);
    target.itemVideoCover = Utils.findRequiredViewAsType(source, R.id.item_video_cover, "field 'itemVideoCover'", ImageView.class);
    // itemView and itemPlay are declared as plain View in the holder, so they are found without a
    // class check or cast.
    target.itemView = Utils.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemPlay = Utils.findRequiredView(source, R.id.item_play, "field 'itemPlay'");
    target.itemRel = Utils.findRequiredViewAsType(source, R.id.item_rel, "field 'itemRel'", RelativeLayout.class);
    target.itemLinerImage = Utils.findRequiredViewAsType(source, R.id.item_liner_image, "field 'itemLinerImage'", LinearLayout.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemPhotos = Utils.findRequiredViewAsType(source, R.id.item_photos, "field 'itemPhotos'", BGANinePhotoLayout.class);
    target.itemFabulous1 = Utils.findRequiredViewAsType(source, R.id.item_fabulous1, "field 'itemFabulous1'", TextView.class);
    target.itemLeaveMessage1 = Utils.findRequiredViewAsType(source, R.id.item_leave_message1, "field 'itemLeaveMessage1'", TextView.class);
    target.itemFabulous = Utils.findRequiredViewAsType(source, R.id.item_fabulous, "field 'itemFabulous'", TextView.class);
    target.itemLeaveMessage = Utils.findRequiredViewAsType(source, R.id.item_leave_message, "field 'itemLeaveMessage'", TextView.class);
    target.itemLinerCz = Utils.findRequiredViewAsType(source, R.id.item_liner_cz, "field 'itemLinerCz'", LinearLayout.class);
  }

  /**
   * Clears the holder's view fields so it no longer refers to the row's views. Call only after the
   * constructor has run.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment.ViewHolderDynamic target = this.target;
    // The target is set to null before the fields are cleared, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.itemFabulous1 = null;
    target.itemLeaveMessage1 = null;
    target.itemFabulous = null;
    target.itemLeaveMessage = null;
    target.itemLinerCz = null;
  }
}
