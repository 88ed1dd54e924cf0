package b.c.b.a;

/**
 * An event: a payload together with the type subscribers register for.
 */
public class a_2<T> {
  private final Class<T> type;
  private final T payload;

  public a_2(Class<T> type, T payload) {
    this.type = type;
    this.payload = payload;
  }

  /** Returns the payload. */
  public T a() {
    return payload;
  }

  /** Returns the event type. */
  public Class<T> b() {
    return type;
  }
}
