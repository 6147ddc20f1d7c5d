// Stand-in for android.arch.lifecycle 1.1.1, not served here: only the members the support library calls.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
