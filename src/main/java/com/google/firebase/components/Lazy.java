package com.google.firebase.components;

/**
 * Provides {@link #get()} that is thread safe and initializes value lazily, using double-checked
 * locking to make sure the factory is only called once.
 */
final class Lazy<T> implements b.c.b.b.a_2<T> {
  private static final Object UNINITIALIZED = new Object();

  private volatile Object instance = UNINITIALIZED;
  private volatile b.c.b.b.a_2<T> provider;

  @SuppressWarnings("unchecked")
  Lazy(d<T> factory, c container) {
    this.provider = FactoryProvider.of(factory, container);
  }

  @Override
  public final T get() {
    Object local = instance;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = instance;
        if (local == UNINITIALIZED) {
          instance = local = provider.get();
          provider = null;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T result = (T) local;
    return result;
  }
}
