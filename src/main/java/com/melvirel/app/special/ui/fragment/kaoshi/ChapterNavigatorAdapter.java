/*
 * Builds the chapter tab strip for the skill home page: one title per entry of the fragment's
 * chapter list, and a rounded line under the selected tab. Each tab is a ChapterTitleView showing
 * the chapter title. Tapping a tab moves the fragment's pager to that index, so the tab strip and
 * the pages stay in step.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.content.Context;
import android.text.TextUtils;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.kaoshi.SkillChapterBean;

import app.util.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import dimen.DimenUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

class ChapterNavigatorAdapter extends CommonNavigatorAdapter {
    final SkillHomeFragment fragment;

    ChapterNavigatorAdapter(SkillHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Reads the fragment's shared list on every call. The fragment fills that list before it
        // builds a new navigator around this adapter.
        return fragment.chapters.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setColors(ResourceUtils.getColor(R.color.customColor));
        indicator.setLineHeight(DimenUtils.dpToPx(context, 2.0));
        indicator.setRoundRadius(DimenUtils.dpToPx(context, 1.0));
        indicator.setYOffset(DimenUtils.dpToPx(context, 6.0));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ChapterTitleView titleView = new ChapterTitleView(this, context);
        SkillChapterBean chapter = fragment.chapters.get(index);
        String title = chapter.getTitle();
        // A null or empty title is shown as an empty string rather than passed through.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        titleView.setTextSize(15);
        titleView.setNormalColor(ResourceUtils.getColor(R.color.textColor1));
        titleView.setSelectedColor(ResourceUtils.getColor(R.color.customColor));
        int padding = DimenUtils.dpToPx(context, 8.0);
        titleView.setPadding(padding, 0, padding, 0);
        // The index is captured per tab, so the click goes to the page at the same position in the
        // chapters list. Position 0 is the combined entry whenever the list is non-empty.
        titleView.setOnClickListener(v -> fragment.pager.setCurrentItem(index, true));
        return titleView;
    }
}
