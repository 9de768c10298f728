// Stands in for android.arch.lifecycle.MutableLiveData of lifecycle livedata 1.1.1 (not served): a LiveData
// whose value anyone may set, as support library 28 (fragment, loader) does.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
