/*
 * Declares a runtime-retained annotation that may only be placed on other annotation types.
 */
package annotation.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Meta-annotation for other annotations. */
@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Restricted {
  // An annotation that omits this member gets an empty array.
  Class<?>[] allowedTypes() default {};
}
