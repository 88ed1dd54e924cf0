package com.google.firebase.components;

import java.util.Map;

/**
 * Runs one subscriber's handler for one event; handed to the subscriber's executor.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
final class HandlerRunnable implements Runnable {
  private final Map.Entry entry;
  private final b.c.b.a.a_2 event;

  private HandlerRunnable(Map.Entry entry, b.c.b.a.a_2 event) {
    this.entry = entry;
    this.event = event;
  }

  public static Runnable of(Map.Entry entry, b.c.b.a.a_2 event) {
    return new HandlerRunnable(entry, event);
  }

  // The entry key is the handler. The executor in the entry value is not used here.
  @Override
  public final void run() {
    ((b.c.b.a.b_2) entry.getKey()).a(event);
  }
}
