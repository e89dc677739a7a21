/*
 * Connects a NotesFragment to its layout: five views go into fields, and rl_ok is both stored as a
 * RelativeLayout field and wired to the fragment's no-argument onViewClicked. unbind() clears the
 * fields and the listener, and may succeed only once.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NotesFragment_ViewBinding implements Unbinder {
    private NotesFragment target;

    private View view7f09016c;

    @UiThread
    public NotesFragment_ViewBinding(final NotesFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // tvJiexi must be an HtmlTextView, because the fragment renders the answer and explanation
        // through its setHtml.
        target.tvJiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", HtmlTextView.class);
        target.edQuestion = Utils.findRequiredViewAsType(source, R.id.ed_question, "field 'edQuestion'", EditText.class);
        View view;
        // rl_ok is looked up once and then cast separately, since it serves both as a field and as
        // a click target; the description names both uses in any failure message.
        view = Utils.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
        // castView throws, naming the field, if rl_ok is not a RelativeLayout.
        target.rlOk = Utils.castView(view, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
        view7f09016c = view;
        // The clicked view is not passed on, because onViewClicked on the fragment takes no
        // argument.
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
        NotesFragment target = this.target;
        // A null target means bindings were already cleared, so a second unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNote = null;
        target.recycle = null;
        target.tvJiexi = null;
        target.edQuestion = null;
        target.rlOk = null;

        // Removing the listener drops the reference from rl_ok back to the fragment.
        view7f09016c.setOnClickListener(null);
        view7f09016c = null;
    }
}
