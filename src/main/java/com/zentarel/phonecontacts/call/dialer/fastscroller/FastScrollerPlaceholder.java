/*
 * Empty final class that declares no fields or methods.
 */
package com.zentarel.phonecontacts.call.dialer.fastscroller;

public final class FastScrollerPlaceholder {
}
