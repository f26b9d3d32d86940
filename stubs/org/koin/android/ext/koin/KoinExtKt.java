package org.koin.android.ext.koin;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.koin.core.KoinApplication;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Stand-in for koin-android's KoinApplication extensions (an AAR): androidLogger and androidContext.
 */
public final class KoinExtKt {
    private KoinExtKt() {
    }

    /** Sends Koin's messages at the given level and above to Android's log. */
    public static KoinApplication androidLogger(KoinApplication app, Level level) {
        return app.logger(new Logger(level) {
            @Override
            public void display(Level messageLevel, String message) {
                int priority = messageLevel == Level.ERROR ? Log.ERROR
                        : messageLevel == Level.WARNING ? Log.WARN
                        : messageLevel == Level.INFO ? Log.INFO : Log.DEBUG;
                Log.println(priority, "[Koin]", message);
            }
        });
    }

    /** Registers the context as a single Context, and as the Application when it is one. */
    public static KoinApplication androidContext(KoinApplication app, Context context) {
        // Context is registered as the primary type, with Application as a secondary type, whereas
        // koin-android declares Application first and binds Context to it; both types still
        // resolve to this one object.
        List<KClass<?>> secondary = context instanceof Application
                ? CollectionsKt.listOf(JvmClassMappingKt.getKotlinClass(Application.class))
                : CollectionsKt.emptyList();
        SingleInstanceFactory<Context> factory = new SingleInstanceFactory<>(new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(), JvmClassMappingKt.getKotlinClass(Context.class),
                null, (scope, parameters) -> context, Kind.Singleton, secondary));
        Module module = new Module();
        module.indexPrimaryType(factory);
        module.indexSecondaryTypes(factory);
        return app.modules(module);
    }
}
