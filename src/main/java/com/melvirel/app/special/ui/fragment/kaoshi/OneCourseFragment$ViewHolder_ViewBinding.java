/*
 * Binds the group row's title and nested list into OneCourseFragment.ViewHolder, then clears them
 * in unbind. The target field doubles as a guard: once unbind nulls it, a repeated call throws
 * instead of clearing twice.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OneCourseFragment$ViewHolder_ViewBinding implements Unbinder {
   private OneCourseFragment.ViewHolder target;

   @UiThread
   public OneCourseFragment$ViewHolder_ViewBinding(OneCourseFragment.ViewHolder target, View source) {
      this.target = target;
      // The title must be a CheckedTextView, because the group adapter toggles its checked state
      // to expand and collapse the list.
      target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
      target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      OneCourseFragment.ViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.title = null;
         target.courseRecycle = null;
      }
   }
}
