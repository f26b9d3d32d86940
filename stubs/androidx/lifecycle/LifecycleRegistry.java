package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for androidx.lifecycle:lifecycle-runtime's LifecycleRegistry (an AAR): holds a state and
 * walks each observer through the events between its last state and the new one.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, State[]> seen = new LinkedHashMap<>();
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        seen.put(observer, new State[]{state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED});
        sync(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
        seen.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (LifecycleObserver o : new ArrayList<>(observers.keySet())) sync(o);
    }

    private void sync(LifecycleObserver o) {
        State[] at = seen.get(o);
        while (at != null && at[0] != state && observers.containsKey(o)) {
            Event e = at[0].compareTo(state) < 0 ? Event.upFrom(at[0]) : Event.downFrom(at[0]);
            if (e == null) {
                at[0] = state;
                break;
            }
            at[0] = e.getTargetState();
            observers.get(o).onStateChanged(owner, e);
        }
    }
}
