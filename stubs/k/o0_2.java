package k;

/** Stand-in for a renamed library marker annotation; it carries no behaviour. */
public @interface o0_2 {
}
