package base;

import androidx.fragment.app.Fragment;

/** The fragment the app's own screens extend. */
public class BaseFragment extends Fragment {
}
