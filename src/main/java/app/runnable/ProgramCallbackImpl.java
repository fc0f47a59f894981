/*
 * Empty implementation of m1.d with no fields or methods of its own.
 */
package app.runnable;

public final class ProgramCallbackImpl implements m1.d {
}
