package nullness;

/** Stand-in for a renamed library marker annotation; it carries no behaviour. */
public @interface Nullable {
}
