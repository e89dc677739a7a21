/*
 * Delegates to a StateViewHelper built around the given view; enable and disable switch that view
 * between showing its content and showing the loading cover.
 */
package page;

import android.view.View;

import com.melvirel.app.special.base.BaseFragment;

import state.StateViewHelper;

/**
 * The loading state of a fragment's view: disable covers the view with a spinner that takes its
 * taps while a load runs, enable uncovers it.
 */
public class PageStateHelper {

    private final StateViewHelper stateView;

    public PageStateHelper(View view, BaseFragment fragment) {
        stateView = new StateViewHelper(view);
    }

    public void enable() {
        stateView.showContent();
    }

    public void disable() {
        stateView.showLoading();
    }
}
