package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type or package with a {@link KeepMode}; kept in class files.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.PACKAGE})
public @interface NativeKeep {
  enum KeepMode {
    NATIVE_ONLY,
    FULL
  }

  // Required, with no default; CLASS retention keeps it out of runtime reflection.
  KeepMode value();
}
