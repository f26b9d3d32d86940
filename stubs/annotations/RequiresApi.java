package annotations;

/** Stand-in for a renamed library marker annotation (the API level a member needs); no behaviour. */
public @interface RequiresApi {
    int api() default 1;
}
