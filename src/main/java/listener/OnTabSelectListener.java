/*
 * Both methods receive the position of the tapped tab, so one listener can handle a change of tab
 * and a repeat tap differently.
 */
package listener;

/**
 * Tab clicks of view.tablayout.SegmentTabLayout and SlidingTabLayout: onTabSelect for a tab that
 * becomes current, onTabReselect for a tap on the current tab.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
