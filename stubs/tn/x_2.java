package tn;

/** Stand-in for the popup-menu library's touch-effect choices (obfuscated as written). */
public enum x_2 {
    BODY
}
