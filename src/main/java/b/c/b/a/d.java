package b.c.b.a;

import java.util.concurrent.Executor;

/**
 * Registers handlers for events of a type.
 */
public interface d {

  /** Subscribes the handler, run on the default executor. */
  <T> void a(Class<T> type, b_2<? super T> handler);

  /** Subscribes the handler, run on the given executor. */
  <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}
