/*
 * Abstract root type for fast-scroller indicator items; it declares no members.
 */
package com.zentarel.phonecontacts.call.dialer.fastscroller;

public abstract class IndicatorItem {
}
