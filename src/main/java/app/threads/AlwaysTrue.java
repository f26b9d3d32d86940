/*
 * Provides one shared function object that returns true whether it is invoked with no argument or
 * with one non-null argument, so it fits both zero- and one-argument Kotlin function types.
 */
package app.threads;

import androidx.annotation.RestrictTo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Object that can be invoked with anything and always returns true.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AlwaysTrue implements Function0<Boolean>, Function1<Object, Boolean> {

    /**
     * The class holds no state, so this single instance can serve every caller.
     */
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    @Override
    @NotNull
    public Boolean invoke() {
        return true;
    }

    @Override
    @NotNull
    public Boolean invoke(@NotNull Object ignored) {
        // A null argument makes this Kotlin check throw before true is returned, because the
        // parameter is declared non-null.
        Intrinsics.checkParameterIsNotNull(ignored, "ignored");
        return true;
    }

}
