package com.melvirel.app.special.ui.fragment.kaoshi.sequentialExercises;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Connects the fragment's view fields and its root click handler to the inflated layout. unbind
 * reverses all of it.
 */
public class PlaySequentialFragment_ViewBinding
implements Unbinder {
    private PlaySequentialFragment target;
    private View clickView;

    @UiThread
    public PlaySequentialFragment_ViewBinding(PlaySequentialFragment playSequentialFragment, View view) {
        this.target =  playSequentialFragment;
        // rootView is both a bound field and the click source. It is kept in clickView so unbind
        // can detach the listener.
        View clickable =  ViewFinder.findRequiredView(view, 2131362818, "field 'rootView' and method 'onViewClicked'");
        playSequentialFragment.rootView =  ViewFinder.castView(clickable, 2131362818, "field 'rootView'", RelativeLayout.class);
        this.clickView = clickable;
        // Clicks pass through DebouncedClickListener before they reach onViewClicked.
        clickable.setOnClickListener(new DebouncedClickListener(){

            @Override
            public void onDebouncedClick(View view) {
                playSequentialFragment.onViewClicked(view);
            }
        });
        playSequentialFragment.rootView2 =  ViewFinder.findRequiredViewAsType(view, 2131362819, "field 'rootView2'", RelativeLayout.class);
        playSequentialFragment.ivPlaySequentialTitleLabel =  ViewFinder.findRequiredViewAsType(view, 2131362380, "field 'ivPlaySequentialTitleLabel'", ImageView.class);
        playSequentialFragment.tvPlaySequentialTitle00 =  ViewFinder.findRequiredViewAsType(view, 2131363331, "field 'tvPlaySequentialTitle00'", HtmlTextView.class);
        playSequentialFragment.tvPlaySequentialTitle =  ViewFinder.findRequiredViewAsType(view, 2131363330, "field 'tvPlaySequentialTitle'", HtmlTextView.class);
        playSequentialFragment.ivPlaySequentialTitleImg =  ViewFinder.findRequiredViewAsType(view, 2131362379, "field 'ivPlaySequentialTitleImg'", ImageView.class);
        playSequentialFragment.tvPlaySequentialDesc =  ViewFinder.findRequiredViewAsType(view, 2131363326, "field 'tvPlaySequentialDesc'", HtmlTextView.class);
        playSequentialFragment.llPlaySequentialSelect =  ViewFinder.findRequiredViewAsType(view, 2131362566, "field 'llPlaySequentialSelect'", LinearLayout.class);
        playSequentialFragment.rlPlaySequentialBottom =  ViewFinder.findRequiredViewAsType(view, 2131362793, "field 'rlPlaySequentialBottom'", RelativeLayout.class);
        playSequentialFragment.viewPlaySequentialDesc1 =  ViewFinder.findRequiredView(view, 2131363513, "field 'viewPlaySequentialDesc1'");
        playSequentialFragment.viewPlaySequentialDesc2 =  ViewFinder.findRequiredView(view, 2131363514, "field 'viewPlaySequentialDesc2'");
    }

    /**
     * This may be called only once; a second call throws. Afterwards every bound field is null, so
     * fragment code that touches them must check for null, as renderSelections does.
     */
    @Override
    @CallSuper
    public void unbind() {
        PlaySequentialFragment playSequentialFragment = this.target;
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
        // Removing the listener drops the reference that the view holds to the fragment through
        // the anonymous listener.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
