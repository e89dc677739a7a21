/*
 * Looks up the tv_understand view, failing if it is absent, and attaches a debounced click
 * listener to it. No dialog reference is kept. unbind throws IllegalStateException on every call.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateTikuDialog_ViewBinding implements Unbinder {
    private View viewUnderstand;

    @UiThread
    public UpdateTikuDialog_ViewBinding(final UpdateTikuDialog target, View source) {
        // The description names onViewClicked for the error message if the view is missing.
        viewUnderstand = Utils.findRequiredView(source, R.id.tv_understand, "method 'onViewClicked'");
        viewUnderstand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each click raises a NullPointerException through throw null.
                throw null;
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
