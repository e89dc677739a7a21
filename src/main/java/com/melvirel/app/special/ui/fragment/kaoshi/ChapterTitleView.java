/*
 * A chapter tab title that keeps the base class's color transition between the normal and selected
 * colors. On top of that it switches the font weight: normal when deselected, bold when selected.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class ChapterTitleView extends ColorTransitionPagerTitleView {
    final ChapterNavigatorAdapter adapter;

    ChapterTitleView(ChapterNavigatorAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // The super call runs first so the base class's color change still happens; only the
        // typeface is changed afterward.
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The selected title is drawn bold, pairing with the normal weight set in onDeselected.
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
