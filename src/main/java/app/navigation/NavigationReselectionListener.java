/*
 * App-side alias for NavigationBarView's listener for reselecting the already-selected item.
 */
package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

public interface NavigationReselectionListener extends NavigationBarView.OnItemReselectedListener {
}
