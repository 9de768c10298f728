// Stands in for android.arch.lifecycle.Observer of lifecycle livedata-core 1.1.1 (not served), implemented
// by support library 28's loader.
package android.arch.lifecycle;

public interface Observer<T> {

    void onChanged(T t);
}
