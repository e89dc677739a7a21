/*
 * Connects the three choice views of CheckImagePopWindow to its onViewClicked method and
 * disconnects them on unbind. The constructor finds each view in the given root and keeps it in a
 * field so that unbind can reach it later. It then attaches a debouncing click listener that
 * passes the clicked view on, and onViewClicked tells the three apart by view id.
 */
package com.melvirel.app.special.view.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class CheckImagePopWindow_ViewBinding implements Unbinder {
    private CheckImagePopWindow target;

    private View view2131296743;
    private View view2131296795;
    private View view2131296744;

    public CheckImagePopWindow_ViewBinding(final CheckImagePopWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
        view2131296743 = view;
        // DebouncingOnClickListener drops a tap that arrives right after another one, so a quick
        // double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
        view2131296795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131296744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the target first makes a repeated unbind throw; removing the listeners
        // afterwards stops the views from calling back into the popup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296743.setOnClickListener(null);
        view2131296743 = null;
        view2131296795.setOnClickListener(null);
        view2131296795 = null;
        view2131296744.setOnClickListener(null);
        view2131296744 = null;
    }
}
