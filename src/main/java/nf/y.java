/*
 * Pairs a content type with an ag.f_2 content. a() reports the content's c() as the length, and c
 * hands the whole content to sink.d0.
 */
package nf;

import java.io.IOException;

public final class y extends a0_2 {
  public final t_2 a;
  public final ag.f_2 b;

  public y(t_2 contentType, ag.f_2 content) {
    super();
    a = contentType;
    b = content;
  }

  @Override public long a() {
    return b.c();
  }

  @Override public t_2 b() {
    return a;
  }

  @Override public void c(ag.d sink) throws IOException {
    sink.d0(b);
  }
}
