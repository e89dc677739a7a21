// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served here): where one
// title sits in the navigator, and the span of its text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * MagicIndicator's class also keeps top and bottom edges and width helpers; only the horizontal
 * spans are here.
 */
public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;
}
