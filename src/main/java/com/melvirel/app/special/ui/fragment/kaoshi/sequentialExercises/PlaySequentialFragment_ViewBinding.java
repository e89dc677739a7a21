/*
 * Connects the fragment's annotated fields to views found by id in its inflated layout, and routes
 * taps on root_view through a debouncing click listener to onViewClicked. Every lookup is
 * required, so a missing or wrongly typed view fails during construction with a message that names
 * the field. unbind reverses this work: it nulls each field, removes the click listener and clears
 * its own references, and a second call throws.
 */
package com.melvirel.app.special.ui.fragment.kaoshi.sequentialExercises;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import com.melvirel.app.special.R;

public class PlaySequentialFragment_ViewBinding
implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PlaySequentialFragment target;
    /**
     * Kept only so unbind can remove the click listener set here.
     */
    private View clickView;

    @UiThread
    public PlaySequentialFragment_ViewBinding(PlaySequentialFragment playSequentialFragment, View view) {
        this.target =  playSequentialFragment;
        // root_view is looked up once and serves both as the rootView field and as the click
        // source, which is why the error text names both the field and the method.
        View clickable =  Utils.findRequiredView(view, R.id.root_view, "field 'rootView' and method 'onViewClicked'");
        playSequentialFragment.rootView =  Utils.castView(clickable, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        this.clickView = clickable;
        // Clicks pass through DebouncingOnClickListener before they reach onViewClicked.
        clickable.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                // The debouncing base class drops a tap that arrives before it resets on the main
                // thread, so onViewClicked may see fewer taps than were made.
                playSequentialFragment.onViewClicked(view);
            }
        });
        playSequentialFragment.rootView2 =  Utils.findRequiredViewAsType(view, R.id.root_view2, "field 'rootView2'", RelativeLayout.class);
        playSequentialFragment.ivPlaySequentialTitleLabel =  Utils.findRequiredViewAsType(view, R.id.iv_play_sequential_title_label, "field 'ivPlaySequentialTitleLabel'", ImageView.class);
        playSequentialFragment.tvPlaySequentialTitle00 =  Utils.findRequiredViewAsType(view, R.id.tv_play_sequential_title00, "field 'tvPlaySequentialTitle00'", HtmlTextView.class);
        playSequentialFragment.tvPlaySequentialTitle =  Utils.findRequiredViewAsType(view, R.id.tv_play_sequential_title, "field 'tvPlaySequentialTitle'", HtmlTextView.class);
        playSequentialFragment.ivPlaySequentialTitleImg =  Utils.findRequiredViewAsType(view, R.id.iv_play_sequential_title_img, "field 'ivPlaySequentialTitleImg'", ImageView.class);
        playSequentialFragment.tvPlaySequentialDesc =  Utils.findRequiredViewAsType(view, R.id.tv_play_sequential_desc, "field 'tvPlaySequentialDesc'", HtmlTextView.class);
        playSequentialFragment.llPlaySequentialSelect =  Utils.findRequiredViewAsType(view, R.id.ll_play_sequential_select, "field 'llPlaySequentialSelect'", LinearLayout.class);
        playSequentialFragment.rlPlaySequentialBottom =  Utils.findRequiredViewAsType(view, R.id.rl_play_sequential_bottom, "field 'rlPlaySequentialBottom'", RelativeLayout.class);
        playSequentialFragment.viewPlaySequentialDesc1 =  Utils.findRequiredView(view, R.id.view_play_sequential_desc1, "field 'viewPlaySequentialDesc1'");
        playSequentialFragment.viewPlaySequentialDesc2 =  Utils.findRequiredView(view, R.id.view_play_sequential_desc2, "field 'viewPlaySequentialDesc2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaySequentialFragment playSequentialFragment = this.target;
        // A second unbind finds target null and throws instead of doing nothing.
        if (playSequentialFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        playSequentialFragment.rootView = null;
        playSequentialFragment.rootView2 = null;
        playSequentialFragment.ivPlaySequentialTitleLabel = null;
        playSequentialFragment.tvPlaySequentialTitle00 = null;
        playSequentialFragment.tvPlaySequentialTitle = null;
        playSequentialFragment.ivPlaySequentialTitleImg = null;
        playSequentialFragment.tvPlaySequentialDesc = null;
        playSequentialFragment.llPlaySequentialSelect = null;
        playSequentialFragment.rlPlaySequentialBottom = null;
        playSequentialFragment.viewPlaySequentialDesc1 = null;
        playSequentialFragment.viewPlaySequentialDesc2 = null;
        // Removing the listener frees the root view from the anonymous listener, which holds the
        // fragment.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
