/*
 * Holds a second Koin Module, built once at class load and shared by every getModule call.
 */
package app.koin;

import org.koin.core.module.Module;

/**
 * The app's secondary Koin module, loaded by KoinSetup. Nothing in this project resolves anything
 * from it.
 */
public final class SecondaryModule {
    private static final Module module = new Module();

    public static Module getModule() {
        return module;
    }
}
