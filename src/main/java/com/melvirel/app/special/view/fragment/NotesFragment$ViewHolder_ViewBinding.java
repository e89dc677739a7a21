/*
 * Fills the single tvCheckTitle field of a NotesFragment.ViewHolder from an item view, and clears
 * it again in unbind(), which may run only once per binding.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class NotesFragment$ViewHolder_ViewBinding implements Unbinder {
    private NotesFragment.ViewHolder target;

    @UiThread
    public NotesFragment$ViewHolder_ViewBinding(NotesFragment.ViewHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the item layout lacks tv_check_title or that view is not a
        // CheckedTextView.
        target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", CheckedTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotesFragment.ViewHolder target = this.target;
        // A null target means unbind() already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCheckTitle = null;
    }
}
