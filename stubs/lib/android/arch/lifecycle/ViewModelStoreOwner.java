// Stands in for android.arch.lifecycle.ViewModelStoreOwner of lifecycle viewmodel 1.1.1 (not served),
// implemented by support library 28's Fragment and FragmentActivity.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
