/*
 * Attaches the fragment's top-level RecyclerView to listZhuanxiangLianxi and releases it in
 * unbind. The lookup throws at bind time if the layout lacks the id or the view is not a
 * RecyclerView. unbind throws on a second call because the first already nulled the target.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.melvirel.app.special.R;

public class OneCourseFragment_ViewBinding implements Unbinder {
   private OneCourseFragment target;

   @UiThread
   public OneCourseFragment_ViewBinding(OneCourseFragment target, View source) {
      this.target = target;
      target.listZhuanxiangLianxi = Utils.findRequiredViewAsType(source, R.id.list_zhuanxiang_lianxi, "field 'listZhuanxiangLianxi'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      OneCourseFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.listZhuanxiangLianxi = null;
      }
   }
}
