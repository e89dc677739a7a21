// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served here): the title the
// code extends; it switches between its normal and selected colours.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * The colour switches at once on selection; MagicIndicator's title blends it while the pager
 * scrolls.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
