package app.navigation;

import com.google.android.material.navigation.i_2;

/**
 * Adds no members of its own; every method comes from i_2.
 */
public interface NavigationItemSelector extends i_2 {
}
