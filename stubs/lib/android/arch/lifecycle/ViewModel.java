// Stands in for android.arch.lifecycle.ViewModel of lifecycle viewmodel 1.1.1 (not served): the members
// support library 28 (loader) calls.
package android.arch.lifecycle;

public abstract class ViewModel {

    /**
     * Called when the store holding this model is cleared.
     */
    protected void onCleared() {
    }
}
