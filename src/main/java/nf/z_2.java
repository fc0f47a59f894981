/*
 * Exposes a slice of a byte array together with a content type.
 */
package nf;

import java.io.IOException;

public final class z_2 extends a0_2 {
  public final t_2 a;
  public final int b;
  public final byte[] c;
  public final int d;

  public z_2(t_2 contentType, byte[] content, int byteCount, int offset) {
    super();
    a = contentType;
    b = byteCount;
    c = content;
    d = offset;
  }

  @Override public long a() {
    return b;
  }

  @Override public t_2 b() {
    return a;
  }

  @Override public void c(ag.d sink) throws IOException {
    // Writes b bytes of array c starting at offset d, so the length that a() reports is the slice
    // length rather than c.length.
    sink.j0(d, b, c);
  }
}
