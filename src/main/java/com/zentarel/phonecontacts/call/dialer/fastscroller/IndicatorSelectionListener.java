/*
 * Callback fired when a fast-scroller indicator item is selected, receiving the item and two ints.
 */
package com.zentarel.phonecontacts.call.dialer.fastscroller;

public interface IndicatorSelectionListener {
    void onItemIndicatorSelected(IndicatorItem indicatorItem, int i, int i2);
}
