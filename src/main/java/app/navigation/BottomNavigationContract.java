package app.navigation;

import com.google.android.material.navigation.j_2;

/**
 * Declares no members of its own. Everything comes from the extended interface.
 */
public interface BottomNavigationContract extends j_2 {

}
