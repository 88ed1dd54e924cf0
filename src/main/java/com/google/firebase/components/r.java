package com.google.firebase.components;

/**
 * Provides {@link #get()} that is thread safe and initializes value lazily, using double-checked
 * locking to make sure the factory is only called once.
 */
final class r<T> implements b.c.b.b.a_2<T> {
  private static final Object a = new Object();

  private volatile Object b = a;
  private volatile b.c.b.b.a_2<T> c;

  @SuppressWarnings("unchecked")
  r(d<T> factory, c container) {
    this.c = s.a(factory, container);
  }

  @Override
  public final T get() {
    Object local = b;
    if (local == a) {
      synchronized (this) {
        local = b;
        if (local == a) {
          b = local = c.get();
          c = null;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T result = (T) local;
    return result;
  }
}
