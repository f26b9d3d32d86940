package tn;

/** Stand-in for the popup-menu library's show animations (obfuscated as written). */
public enum c0_2 {
    ELASTIC_CENTER
}
