/*
 * Describes content committed through an input method behind the c_2 interface. It wraps the
 * platform InputContentInfo where that class exists and otherwise holds the three values directly.
 * Callers read the URIs and description, request permission through b(), and get the platform
 * object through d().
 */
package o0;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class m_2 {

  /**
   * a() is the content URI and c() is the link URI. d() returns the platform object, or null when
   * there is none.
   */
  public interface c_2 {
    Uri a();
    ClipDescription getDescription();
    Uri c();
    void b();
    Object d();
  }

  /** Wraps the platform InputContentInfo (API 25 and later). */
  public static final class a_2 implements c_2 {
    public final InputContentInfo a;

    public a_2(Uri contentUri, ClipDescription description,
        Uri linkUri) {
      a = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * The argument must be an InputContentInfo; any other object makes the cast throw
     * ClassCastException.
     */
    public a_2(Object inputContentInfo) {
      a = (InputContentInfo) inputContentInfo;
    }

    @Override
    public Uri a() {
      return a.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
      return a.getDescription();
    }

    @Override
    public Uri c() {
      return a.getLinkUri();
    }

    @Override
    public void b() {
      a.requestPermission();
    }

    @Override
    public Object d() {
      return a;
    }
  }

  /** Holds the values directly on API levels without InputContentInfo. */
  public static final class b_2 implements c_2 {
    public final Uri a;
    public final ClipDescription b;
    public final Uri c;

    public b_2(Uri contentUri, ClipDescription description,
        Uri linkUri) {
      a = contentUri;
      this.b = description;
      this.c = linkUri;
    }

    @Override
    public Uri a() {
      return a;
    }

    @Override
    public ClipDescription getDescription() {
      return b;
    }

    @Override
    public Uri c() {
      return c;
    }

    /**
     * No platform object exists here, so there is no permission to request and the call does
     * nothing.
     */
    @Override
    public void b() {}

    @Override
    public Object d() {
      return null;
    }
  }

  public final c_2 a;

  public m_2(a_2 a) {
    this.a = a;
  }

  /**
   * Chooses the implementation by SDK level, so InputContentInfo is only constructed on API 25 and
   * later.
   */
  public m_2(
      Uri contentUri, ClipDescription description, Uri linkUri) {
    if (Build.VERSION.SDK_INT >= 25) {
      a = new a_2(contentUri, description, linkUri);
    } else {
      a = new b_2(contentUri, description, linkUri);
    }
  }
}
