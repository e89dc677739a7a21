/*
 * Binds NotesActivity's title and note editor fields and routes clicks on the back and confirm
 * views to its onViewClicked. The two clickable views are stored only so unbind can detach their
 * listeners. The constructor throws if any view is missing or has the wrong type, and unbind
 * throws if called twice.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class NotesActivity_ViewBinding implements Unbinder {
  private NotesActivity target;

  private View view2131296609;

  private View view2131296789;

  public NotesActivity_ViewBinding(NotesActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NotesActivity_ViewBinding(final NotesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'edNote'", EditText.class);
    // These views are bound only for clicks, with no activity field, so the private field is the
    // only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled before the listeners are removed through the stored
    // views.
    target.tvTitle = null;
    target.edNote = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
