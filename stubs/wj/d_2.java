package wj;

/**
 * Stand-in for Firebase App Check's token result, under the renamed name the App Check interfaces
 * use. They only pass it on, so it declares nothing.
 */
public abstract class d_2 {
}
