// Stand-in for android.arch.lifecycle 1.1.1, not served here: only the members the support library calls.
package android.arch.lifecycle;

/**
 * Minimal re-implementation of android.arch.lifecycle (1.1.1) API used by com.android.support 28.0.0.
 * The real artifacts live only on Google's Maven repository, which is not reachable here.
 */
public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);
    public abstract void removeObserver(LifecycleObserver observer);
    public abstract State getCurrentState();

    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;
        public boolean isAtLeast(State state) { return compareTo(state) >= 0; }
    }
}
