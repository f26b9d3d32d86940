package ji;

/**
 * A change of network connectivity, as delivered by helpers.ConnectivityMonitor to its observers.
 */
public final class e_2 {

    public final boolean connected;

    public e_2(boolean connected) {
        this.connected = connected;
    }
}
