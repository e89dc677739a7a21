/*
 * Gives HtmlImageGetter a constructor that takes a context and a text view; all image loading
 * comes from HtmlImageGetter, bound to the given text view.
 */
package com.melvirel.app.special.view.view;

import android.content.Context;
import android.widget.TextView;

import com.melvirel.app.special.view.HtmlImageGetter;

/**
 * The inline-image loader of the old question screens: the same loader as view.HtmlImageGetter
 * (pictures fitted to the text's width), under the name and constructor these screens call.
 */
public class MyImageGetter extends HtmlImageGetter {

    public MyImageGetter(Context context, TextView textView) {
        super(textView);
    }
}
