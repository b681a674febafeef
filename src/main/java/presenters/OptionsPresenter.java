package presenters;

import views.OptionsView;

/** Shows loaded options on a view. */
public interface OptionsPresenter {
    void present(OptionsView view);
}
