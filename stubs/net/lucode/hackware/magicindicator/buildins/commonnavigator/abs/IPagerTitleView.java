// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served here): one title of
// the navigator, told when it becomes or stops being the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lacks MagicIndicator's onEnter and onLeave, which report scroll progress; titles here hear only
 * of selection changes.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
