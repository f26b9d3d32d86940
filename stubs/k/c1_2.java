package k;

/** Stand-in for a renamed library marker annotation (the scope an API is restricted to); no behaviour. */
public @interface c1_2 {
    a_2[] value();

    enum a_2 {
        LIBRARY_GROUP
    }
}
