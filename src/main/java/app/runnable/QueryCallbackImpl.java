/*
 * Empty implementation of m1.b_2 with no fields or methods of its own.
 */
package app.runnable;

public final class QueryCallbackImpl implements m1.b_2 {
}
