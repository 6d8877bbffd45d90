package app.navigation;

import com.google.android.material.navigation.i_2;

/**
 * Declares no members of its own. Everything comes from the extended interface.
 */
public interface BottomNavigationVariant extends i_2 {

}
