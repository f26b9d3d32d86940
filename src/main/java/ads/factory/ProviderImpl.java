package ads.factory;

/**
 * What {@link DefaultProviderFactory} builds, a new one on each call.
 */
public final class ProviderImpl {
}
