/*
 * Only ELASTIC_CENTER exists here; the library also offers FADE, DROP_DOWN and others.
 */
package com.skydoves.powermenu;

/** Stand-in for the popup-menu library's MenuAnimation: the show animations. */
public enum MenuAnimation {
    ELASTIC_CENTER
}
