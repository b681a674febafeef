/*
 * Keeps one MutableLiveData in a ViewModel, so its value outlives configuration changes.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ListViewModel extends ViewModel {
    public final MutableLiveData data = new MutableLiveData();
}
