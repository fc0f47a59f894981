/*
 * Empty implementation of m1.f_2 with no fields or methods of its own.
 */
package app.runnable;

public final class StatementCallbackImpl implements m1.f_2 {
}
