package b.c.b.a;

/**
 * Publishes events to the handlers subscribed to their type.
 */
public interface c {
  void a(a_2<?> event);
}
