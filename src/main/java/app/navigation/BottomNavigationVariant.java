/*
 * Names a listener type for selection of a bottom-navigation item.
 */
package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

public interface BottomNavigationVariant extends NavigationBarView.OnItemSelectedListener {

}
