/*
 * Tab title that grows to the sp_17 size in bold when its page is selected and returns to sp_15
 * regular when deselected, applied after the base class handles each event.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.melvirel.app.special.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class IndicatorTitleView extends ColorTransitionPagerTitleView {

    IndicatorTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // This size matches the one IndicatorAdapter sets at creation, so an unselected tab looks
        // the same before and after its first deselection.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_15));
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_17));
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
