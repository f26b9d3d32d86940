package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check's AppCheckTokenResult. The App Check interfaces only pass it on,
 * so it declares nothing.
 */
public abstract class AppCheckTokenResult {
}
