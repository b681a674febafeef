package searchbar;

import com.example.search.view.RippleView;

/** Told when a search bar's ripple has finished after a tap. */
public interface CompleteListener {
    void onComplete(RippleView view);
}
