package app.navigation;

import com.google.android.material.navigation.j_2;

/**
 * Adds no members of its own; every method comes from j_2.
 */
public interface NavigationReselectionListener extends j_2 {
}
