package com.google.firebase.components;

import java.util.Map;

/**
 * Runs one subscriber's handler for one event; handed to the subscriber's executor.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
final class q implements Runnable {
  private final Map.Entry a;
  private final b.c.b.a.a_2 b;

  private q(Map.Entry entry, b.c.b.a.a_2 event) {
    this.a = entry;
    this.b = event;
  }

  public static Runnable a(Map.Entry entry, b.c.b.a.a_2 event) {
    return new q(entry, event);
  }

  // The entry key is the handler. The executor in the entry value is not used here.
  @Override
  public final void run() {
    ((b.c.b.a.b_2) a.getKey()).a(b);
  }
}
