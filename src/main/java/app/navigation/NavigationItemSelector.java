/*
 * App-side alias for Material NavigationBarView's item-selected listener, adding no members.
 */
package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

public interface NavigationItemSelector extends NavigationBarView.OnItemSelectedListener {
}
