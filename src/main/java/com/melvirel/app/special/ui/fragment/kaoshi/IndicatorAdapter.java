/*
 * Supplies the tab strip for ShicaoFragment, with one title per entry in
 * ShicaoFragment.subjectNames and a single short line indicator. Tapping a title smooth-scrolls
 * the fragment's pager to that index. The pager's page events, which the fragment forwards, then
 * move the indicator and the selection.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.content.Context;
import android.util.TypedValue;

import com.melvirel.app.special.R;

import app.util.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

class IndicatorAdapter extends CommonNavigatorAdapter {
    private final ShicaoFragment fragment;

    IndicatorAdapter(ShicaoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The tab count must equal the pager's page count, which also comes from
        // subjectNames.length through the chapters array, so titles and pages line up by index.
        return ShicaoFragment.subjectNames.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In exact mode the line uses the fixed 18dp width set next rather than the width of the
        // title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 18));
        indicator.setColors(ResourceUtils.getColor(R.color.main_color));
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setYOffset(UIUtil.dip2px(context, 6));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        IndicatorTitleView commonPagerTitleView = new IndicatorTitleView(context);
        commonPagerTitleView.setText(ShicaoFragment.subjectNames[i]);
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_15));
        commonPagerTitleView.setNormalColor(ResourceUtils.getColor(R.color.text_999999));
        commonPagerTitleView.setSelectedColor(ResourceUtils.getColor(R.color.main_color));
        commonPagerTitleView.setPadding(0, 0, 0, 0);
        // The pager is read from the fragment only when the tab is clicked; true asks for a smooth
        // scroll to that page.
        commonPagerTitleView.setOnClickListener(v -> fragment.pagerShicao.setCurrentItem(i, true));
        return commonPagerTitleView;
    }
}
