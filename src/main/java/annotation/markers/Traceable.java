/*
 * Declares a runtime-retained annotation for types, holding two nested runtime-retained
 * annotations for methods: one with a name and an inline flag, one with no members.
 */
package annotation.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Traceable {

  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  public @interface MethodTrace {

    /** Name of the method trace. */
    String name() default "";

    /**
     * Defaults to false when a use site does not set it.
     */
    boolean inline() default false;
  }

  /**
   * Has no members, so whether a method carries it is its only information.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  public @interface MethodMarker {}
}
