package gridoptions;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.android.customization.model.grid.GridOption;

/** The grid page's state kept across re-creation: the chosen grid and whether the apply bar shows. */
public final class GridViewModel extends ViewModel {
    public final SavedStateHandle state;

    public GridViewModel(SavedStateHandle state) {
        this.state = state;
    }

    public GridOption getSelectedOption() {
        return state.get("selected_option");
    }
}
