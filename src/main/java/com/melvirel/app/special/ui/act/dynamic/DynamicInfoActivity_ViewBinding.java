/*
 * Looks up each view DynamicInfoActivity needs under the given root view, stores it in the
 * activity's field, and wires eight views to the activity's single onViewClicked(View). The
 * constructor does all the work at once, and every lookup is required, so it can only run once the
 * layout is in place. unbind reverses it: it nulls the activity's fields and detaches the
 * listeners through the private copies kept of the clickable views. A binding can be unbound only
 * once, and nothing here binds it again.
 */
package com.melvirel.app.special.ui.act.dynamic;

import android.view.View;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

/**
 * Binds the views of DynamicInfoActivity and routes its clicks to it (ids from its annotations).).
 */
public class DynamicInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that as its only record that the
   * bindings are already cleared.
   */
  private DynamicInfoActivity target;

  /**
   * Kept only so unbind can remove the back button's listener, since the activity has no field for
   * this view; the other view fields below do the same for their ids.
   */
  private View viewback;

  private View viewitem_video_cover;

  private View viewitem_link_photo;

  private View viewreplay;

  private View viewitem_fabulous;

  private View viewitem_fabulous1;

  private View viewitem_leave_message;

  private View viewitem_leave_message1;

  /**
   * source is the root of the activity's layout, and each id below must be found under it.
   */
  @UiThread
  public DynamicInfoActivity_ViewBinding(final DynamicInfoActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view before its reference is copied into the
    // matching private field.
    View view;
    // Throws IllegalStateException naming the field if the id is missing from the layout or the
    // view is not a TextView, so a layout change that drops or retypes a view fails here at
    // startup, not later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.writeComments = Utils.findRequiredViewAsType(source, R.id.write_comments, "field 'writeComments'", EditText.class);
    target.commentsRecycle = Utils.findRequiredViewAsType(source, R.id.comments_recycle, "field 'commentsRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemPhotos = Utils.findRequiredViewAsType(source, R.id.item_photos, "field 'itemPhotos'", BGANinePhotoLayout.class);
    // The same item_video_cover view is looked up again below for its click listener, so it is
    // both a field and a click source; the same holds for item_link_photo, item_fabulous,
    // item_fabulous1, item_leave_message and item_leave_message1.
    target.itemVideoCover = Utils.findRequiredViewAsType(source, R.id.item_video_cover, "field 'itemVideoCover'", ImageView.class);
    // Typed as plain View, so any widget may carry this id.
    target.itemPlay = Utils.findRequiredViewAsType(source, R.id.item_play, "field 'itemPlay'", View.class);
    target.itemRel = Utils.findRequiredViewAsType(source, R.id.item_rel, "field 'itemRel'", RelativeLayout.class);
    target.itemLinkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'itemLinkContent'", TextView.class);
    target.itemLinkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'itemLinkPhoto'", ImageView.class);
    target.itemLinerLink = Utils.findRequiredViewAsType(source, R.id.item_liner_link, "field 'itemLinerLink'", LinearLayout.class);
    target.itemLinerImage = Utils.findRequiredViewAsType(source, R.id.item_liner_image, "field 'itemLinerImage'", LinearLayout.class);
    target.item_liner_cz = Utils.findRequiredViewAsType(source, R.id.item_liner_cz, "field 'item_liner_cz'", LinearLayout.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", View.class);
    target.itemFabulous = Utils.findRequiredViewAsType(source, R.id.item_fabulous, "field 'itemFabulous'", TextView.class);
    target.itemLeaveMessage = Utils.findRequiredViewAsType(source, R.id.item_leave_message, "field 'itemLeaveMessage'", TextView.class);
    target.itemFabulous1 = Utils.findRequiredViewAsType(source, R.id.item_fabulous1, "field 'itemFabulous1'", TextView.class);
    target.itemLeaveMessage1 = Utils.findRequiredViewAsType(source, R.id.item_leave_message1, "field 'itemLeaveMessage1'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
    // Click-only lookups pass the handler name as the description, so a missing view reports which
    // handler lost its source.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewback = view;
    // The debouncing listener drops a click if another debounced click ran before the main
    // thread's next posted task turned clicks back on, so two quick taps, even on two different
    // views here, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as the argument; the activity
        // tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_video_cover, "method 'onViewClicked'");
    viewitem_video_cover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_link_photo, "method 'onViewClicked'");
    viewitem_link_photo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
    viewreplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_fabulous, "method 'onViewClicked'");
    viewitem_fabulous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_fabulous1, "method 'onViewClicked'");
    viewitem_fabulous1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_leave_message, "method 'onViewClicked'");
    viewitem_leave_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_leave_message1, "method 'onViewClicked'");
    viewitem_leave_message1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once, after the activity no longer needs its views; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be cleared before the rest runs.
    DynamicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views; code in the activity that reads these fields
    // after unbind gets null.
    target.title = null;
    target.writeComments = null;
    target.commentsRecycle = null;
    target.refresh = null;
    target.noData = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.itemHead = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemContent = null;
    target.itemPhotos = null;
    target.itemVideoCover = null;
    target.itemPlay = null;
    target.itemRel = null;
    target.itemLinkContent = null;
    target.itemLinkPhoto = null;
    target.itemLinerLink = null;
    target.itemLinerImage = null;
    target.item_liner_cz = null;
    target.itemView = null;
    target.itemFabulous = null;
    target.itemLeaveMessage = null;
    target.itemFabulous1 = null;
    target.itemLeaveMessage1 = null;
    target.itemTag = null;

    // Listeners are removed through the kept views, because the activity has no fields for back
    // and replay and its own fields were just cleared.
    viewback.setOnClickListener(null);
    viewback = null;
    viewitem_video_cover.setOnClickListener(null);
    viewitem_video_cover = null;
    viewitem_link_photo.setOnClickListener(null);
    viewitem_link_photo = null;
    viewreplay.setOnClickListener(null);
    viewreplay = null;
    viewitem_fabulous.setOnClickListener(null);
    viewitem_fabulous = null;
    viewitem_fabulous1.setOnClickListener(null);
    viewitem_fabulous1 = null;
    viewitem_leave_message.setOnClickListener(null);
    viewitem_leave_message = null;
    viewitem_leave_message1.setOnClickListener(null);
    viewitem_leave_message1 = null;
  }
}
