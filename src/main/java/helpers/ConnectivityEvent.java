package helpers;

/**
 * A change of network connectivity, as delivered by helpers.ConnectivityMonitor to its observers.
 */
public final class ConnectivityEvent {
}
