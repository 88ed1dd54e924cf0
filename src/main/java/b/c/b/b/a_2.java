package b.c.b.b;

/**
 * Supplies an instance when asked.
 */
public interface a_2<T> {
  T get();
}
