// Stands in for android.arch.lifecycle.ViewModelStore of lifecycle viewmodel 1.1.1 (not served): the members
// support library 28 (fragment, loader) calls, plus the put/get ViewModelProvider uses.
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore {

    private final HashMap<String, ViewModel> models = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel oldViewModel = models.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    final ViewModel get(String key) {
        return models.get(key);
    }

    public final void clear() {
        for (ViewModel viewModel : models.values()) {
            viewModel.onCleared();
        }
        models.clear();
    }
}
