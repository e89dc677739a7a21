/*
 * Puts a clear icon in the end compound-drawable slot of an edit text while the text is non-empty.
 * A text watcher shows or hides the icon after every change, and the constructor sets the starting
 * state. onTouchEvent turns a finger lifted over the icon's area into emptying the text, which
 * fires the watcher again and hides the icon.
 */
package com.melvirel.app.special.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input with a clear button at its end, shown while it holds text; a tap on it empties the
 * input.
 */
public class EditTextWithDel extends AppCompatEditText {

    private final Drawable deleteDrawable;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        // Passes the platform edit-text style attribute so the widget keeps normal edit-text
        // styling whether it is built from code or from XML.
        super(context, attrs, android.R.attr.editTextStyle);
        deleteDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, context.getTheme());
        // The icon becomes a square as tall as the text size in pixels. The bounds must be set
        // here because setCompoundDrawablesRelative uses the bounds a drawable already has.
        int size = (int) getTextSize();
        deleteDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDelete(s.length() > 0);
            }
        });
        showDelete(getText() != null && getText().length() > 0);
    }

    private void showDelete(boolean show) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The current drawables are read first so the start, top and bottom slots set elsewhere
        // stay as they are; only the end slot, index 2, changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check uses the end slot, not the text, so a tap does nothing special while the icon
        // is hidden. Only the lift of the finger clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The hit area runs from the icon's left edge to the right side of the view, measured
            // in from the right padding. Example: width 600, padding 20 and a 48 px icon put the
            // edge at 532.
            int left = getWidth() - getPaddingRight() - deleteDrawable.getBounds().width();
            if (event.getX() >= left) {
                // Returning true consumes the lift, so the superclass does not also treat it as a
                // tap inside the text.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
