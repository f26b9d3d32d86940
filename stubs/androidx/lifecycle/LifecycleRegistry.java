package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stand-in for androidx.lifecycle:lifecycle-runtime's LifecycleRegistry (an AAR): holds a state and
 * walks each observer (a LifecycleEventObserver, as the callers add) through the events between its
 * last state and the new one.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final LinkedHashMap<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.putIfAbsent(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED) == null) sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * There is no main-thread check, unlike androidx, which throws when called off the main
     * thread.
     */
    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (LifecycleObserver o : new ArrayList<>(observers.keySet())) sync(o);
    }

    private void sync(LifecycleObserver o) {
        for (State at; (at = observers.get(o)) != null && at != state; ) {
            Event e = at.compareTo(state) < 0 ? Event.upFrom(at) : Event.downFrom(at);
            observers.put(o, e == null ? state : e.getTargetState());
            // Every observer is cast to LifecycleEventObserver, so another kind, such as
            // DefaultLifecycleObserver, which androidx adapts, throws ClassCastException here.
            if (e != null) ((LifecycleEventObserver) o).onStateChanged(owner, e);
        }
    }
}
