package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only marker for local variables.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.LOCAL_VARIABLE})
public @interface LocalMarker {
}
