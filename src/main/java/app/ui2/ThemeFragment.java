/*
 * Empty Fragment subclass with only the public no-argument constructor that Fragment re-creation
 * requires.
 */
package app.ui2;

import androidx.fragment.app.Fragment;

public class ThemeFragment extends Fragment {
   public ThemeFragment() {
   }
}
