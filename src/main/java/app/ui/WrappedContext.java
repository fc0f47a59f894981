/*
 * A ContextWrapper that overrides nothing, so every call reaches the base context.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;

public final class WrappedContext extends ContextWrapper {

    public WrappedContext(Context base) {
        super(base);
    }
}
