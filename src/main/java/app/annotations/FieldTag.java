/*
 * Declares a field annotation carrying one optional string, kept only in source and discarded at
 * compile time.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface FieldTag {
  /**
   * Has a default, so the annotation can be applied without an argument.
   */
  String value() default "";
}
