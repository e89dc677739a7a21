/*
 * Connects a SearchFragment to its layout: three views go into fields, and iv_delete is wired to
 * the fragment's no-argument onViewClicked. unbind() clears the fields and the listener, and may
 * succeed only once per binding.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.view.TagFlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    private View view7f0900d2;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the view is missing or has a different type, so
        // a mismatch with fragment_search shows up when the fragment binds.
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        // The search history container must be the app's TagFlowLayout, since the fragment sets a
        // TagAdapter and a tag-click listener on it.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        View view;
        // iv_delete is not stored in a fragment field; it is kept here only so that unbind() can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        view7f0900d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // Clearing target first means a second unbind() fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSearch = null;
        target.tagFlowLayout = null;
        target.llHistory = null;

        // The listener is detached so that iv_delete no longer holds a reference to the fragment
        // after unbinding.
        view7f0900d2.setOnClickListener(null);
        view7f0900d2 = null;
    }
}
