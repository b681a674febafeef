package category;

import androidx.fragment.app.Fragment;

/** Page of one wallpaper category; its collection id comes in the arguments as "category_collection_id". */
public class CategoryFragment extends Fragment {
}
