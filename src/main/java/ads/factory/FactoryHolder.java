package ads.factory;

/**
 * Holder of the singleton factory for {@link ProviderImpl} class.
 */
public final class FactoryHolder {

    /**
     * Created when FactoryHolder is first initialized, which normally happens on the first
     * getInstance call.
     */
    public static final DefaultProviderFactory INSTANCE = new DefaultProviderFactory();
}
