/*
 * Only BODY exists here; the library also has INNER.
 */
package com.skydoves.powermenu;

/** Stand-in for the popup-menu library's CircularEffect: the touch-effect choices. */
public enum CircularEffect {
    BODY
}
