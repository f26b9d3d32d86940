package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only marker for a local variable, tagged with an {@link IterationKind}.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.LOCAL_VARIABLE})
public @interface IterationSuppress {

  enum IterationKind {
    JAVA_ITERATOR,
    FAST_ENUMERATION
  }

  // Required element with no default, so every use must name one IterationKind.
  IterationKind value();

}
