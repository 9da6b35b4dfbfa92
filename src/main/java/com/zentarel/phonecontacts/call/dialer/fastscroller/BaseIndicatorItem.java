/*
 * Empty abstract layer between IndicatorItem and the concrete indicator items such as
 * TextIndicatorItem.
 */
package com.zentarel.phonecontacts.call.dialer.fastscroller;

public abstract class BaseIndicatorItem extends IndicatorItem {
}
