// Stand-in for android.arch.lifecycle 1.1.1, not served here: only the members the support library calls.
package android.arch.lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final WeakReference<LifecycleOwner> owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
        this.owner = new WeakReference<>(provider);
    }

    public void markState(State newState) { moveTo(newState); }

    public void handleLifecycleEvent(Event event) { moveTo(stateAfter(event)); }

    @Override public State getCurrentState() { return state; }

    @Override public void addObserver(LifecycleObserver observer) {
        State initial = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        // Adding an observer that is already registered resets it to INITIALIZED and replays every
        // event up to the current state, unlike the library, which ignores a second add.
        observers.put(observer, initial);
        sync(observer);
    }

    @Override public void removeObserver(LifecycleObserver observer) { observers.remove(observer); }

    public int getObserverCount() { return observers.size(); }

    private void moveTo(State next) {
        if (state == next) return;
        state = next;
        for (LifecycleObserver o : new ArrayList<>(observers.keySet())) sync(o);
    }

    private void sync(LifecycleObserver o) {
        State s = observers.get(o);
        while (s != null && s != state) {
            Event e = s.compareTo(state) < 0 ? upEvent(s) : downEvent(s);
            s = stateAfter(e);
            observers.put(o, s);
            LifecycleOwner lo = owner.get();
            // Only GenericLifecycleObserver instances receive events in this stub; the library
            // also calls observers that declare @OnLifecycleEvent methods.
            if (o instanceof GenericLifecycleObserver && lo != null) {
                ((GenericLifecycleObserver) o).onStateChanged(lo, e);
            }
            s = observers.get(o);
        }
    }

    static State stateAfter(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: return State.CREATED;
            case ON_START: case ON_PAUSE: return State.STARTED;
            case ON_RESUME: return State.RESUMED;
            case ON_DESTROY: return State.DESTROYED;
            default: throw new IllegalArgumentException("Unexpected event value " + event);
        }
    }

    private static Event upEvent(State s) {
        switch (s) {
            case INITIALIZED: case DESTROYED: return Event.ON_CREATE;
            case CREATED: return Event.ON_START;
            case STARTED: return Event.ON_RESUME;
            default: throw new IllegalArgumentException("Unexpected state value " + s);
        }
    }

    private static Event downEvent(State s) {
        switch (s) {
            case CREATED: return Event.ON_DESTROY;
            case STARTED: return Event.ON_STOP;
            case RESUMED: return Event.ON_PAUSE;
            default: throw new IllegalArgumentException("Unexpected state value " + s);
        }
    }
}
