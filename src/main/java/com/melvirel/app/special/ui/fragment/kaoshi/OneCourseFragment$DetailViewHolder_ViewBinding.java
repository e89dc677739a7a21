/*
 * Connects a detail row's views to the six fields of OneCourseFragment.DetailViewHolder, and later
 * detaches them. The constructor looks up each id in the source view and assigns it with a type
 * check. unbind nulls those fields and the target so the row's views are no longer referenced from
 * the holder. unbind may run only once per binding.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.melvirel.app.special.R;

public class OneCourseFragment$DetailViewHolder_ViewBinding implements Unbinder {
   /**
    * Held so unbind can reach the holder; null marks the binding as already cleared.
    */
   private OneCourseFragment.DetailViewHolder target;

   @UiThread
   public OneCourseFragment$DetailViewHolder_ViewBinding(OneCourseFragment.DetailViewHolder target, View source) {
      this.target = target;
      // Each lookup throws an exception naming the field if the row layout lacks the id or the
      // view found has another type.
      target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
      target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
      target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
      target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
      target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      OneCourseFragment.DetailViewHolder target = this.target;
      if (target == null) {
         // A second unbind call lands here because the first one already set the target to null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.detailTitle = null;
         target.tvNum = null;
         target.tvMinute = null;
         target.tvLianxi = null;
         target.tvVideo = null;
         target.rlPlay = null;
      }
   }
}
