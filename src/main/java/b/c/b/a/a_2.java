package b.c.b.a;

/**
 * An event: a payload together with the type subscribers register for.
 */
public class a_2<T> {
  private final Class<T> a;
  private final T b;

  public a_2(Class<T> type, T payload) {
    this.a = type;
    this.b = payload;
  }

  /** Returns the payload. */
  public T a() {
    return b;
  }

  /** Returns the event type. */
  public Class<T> b() {
    return a;
  }
}
