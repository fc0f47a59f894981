/*
 * Wraps an InputConnection so that content commits go first to the e_2 handler. The wrapped
 * connection receives a commit only when the handler returns false.
 */
package o0;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class f_2 extends InputConnectionWrapper {
  public final h_2 a;

  public f_2(InputConnection inputConnection, e_2 callback) {
    super(inputConnection, false);
    this.a = callback;
  }

  @Override
  public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
    // Below API 25, or when no info is given, the handler receives null instead of a wrapper.
    m_2 contentInfo =
        (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null
            : new m_2(
                new m_2.a_2(inputContentInfo));
    if (((e_2) a).b(contentInfo, flags, opts)) {
      return true;
    }
    return super.commitContent(inputContentInfo, flags, opts);
  }
}
