package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Queues events until eager initialization ends, then hands each event to the executors of its
 * subscribers.
 */
class EventBus implements b.c.b.a.c, b.c.b.a.d {
  private final Map<Class<?>, ConcurrentHashMap<b.c.b.a.b_2<Object>, Executor>> handlerMap =
      new HashMap<>();
  /**
   * This queue is non-null only until publishEnqueuedEvents() drains it. Null means events are
   * published directly.
   */
  private Queue<b.c.b.a.a_2<?>> pendingEvents = new ArrayDeque<>();
  // Executor used for subscribers registered without one.
  private final Executor defaultExecutor;

  /**
   * @param executor the default Executor for runtime Events.
   */
  EventBus(Executor executor) {
    this.defaultExecutor = executor;
  }

  /**
   * This returns the entry set of a concurrent map, so iterating it outside the lock tolerates
   * concurrent subscribing.
   */
  private synchronized Set<Map.Entry<b.c.b.a.b_2<Object>, Executor>> getHandlers(
      b.c.b.a.a_2<?> event) {
    ConcurrentHashMap<b.c.b.a.b_2<Object>, Executor> executorMap = handlerMap.get(event.b());
    if (executorMap == null) {
      return Collections.emptySet();
    } else {
      return executorMap.entrySet();
    }
  }

  /**
   * Publishes the events queued during the initial component eager init period; later events are
   * published directly.
   */
  final void publishEnqueuedEvents() {
    Queue<b.c.b.a.a_2<?>> events = null;
    synchronized (this) {
      // The queue is swapped out under the lock, so a second call finds null and does nothing.
      if (pendingEvents != null) {
        events = pendingEvents;
        pendingEvents = null;
      }
    }
    if (events != null) {
      // These events are published outside the lock. With the queue gone, each one goes straight
      // to its subscribers.
      for (b.c.b.a.a_2<?> event : events) {
        a(event);
      }
    }
  }

  /** Dispatch an event to {@link b.c.b.a.b_2#a(b.c.b.a.a_2)}. */
  public void a(b.c.b.a.a_2<?> event) {
    com.google.android.gms.common.internal.q.a(event);

    synchronized (this) {
      if (pendingEvents != null) {
        // If we are in the initial component eager init period, we cannot publish default events
        // and need to queue them.
        pendingEvents.add(event);
        return;
      }
    }

    // Run each subscriber's handler on the executor it was registered with
    for (Map.Entry<b.c.b.a.b_2<Object>, Executor> entry : getHandlers(event)) {
      // Each handler is run by the executor it subscribed with, one runnable per handler.
      entry.getValue().execute(HandlerRunnable.of(entry, event));
    }
  }

  @Override
  public <T> void a(Class<T> type, b.c.b.a.b_2<? super T> handler) {
    // Uses the executor given to the constructor.
    a(type, defaultExecutor, handler);
  }

  @Override
  @SuppressWarnings("unchecked")
  public synchronized <T> void a(
      Class<T> type, Executor executor, b.c.b.a.b_2<? super T> handler) {
    com.google.android.gms.common.internal.q.a(type);
    com.google.android.gms.common.internal.q.a(handler);
    com.google.android.gms.common.internal.q.a(executor);
    if (!handlerMap.containsKey(type)) {
      handlerMap.put(type, new ConcurrentHashMap<b.c.b.a.b_2<Object>, Executor>());
    }
    // Subscribing the same handler again replaces its executor rather than adding a second entry.
    handlerMap.get(type).put((b.c.b.a.b_2<Object>) handler, executor);
  }
}
