/*
 * Holds one Koin Module, built once when the class loads, and returns that same instance on every
 * call.
 */
package app.koin;

import org.koin.core.module.Module;

/**
 * The app's primary Koin module, loaded by KoinSetup. Nothing in this project resolves anything
 * from it.
 */
public final class PrimaryModule {
    private static final Module module = new Module();

    public static Module getModule() {
        return module;
    }
}
