/*
 * Wraps a component factory and its container as a provider; each get call runs the factory again,
 * so any caching, as in Lazy, is up to the caller.
 */
package com.google.firebase.components;

/**
 * Provider implementation that delegates work to a {@link d} factory.
 */
@SuppressWarnings("rawtypes")
final class FactoryProvider implements b.c.b.b.a_2 {
  private final d factory;
  private final c container;

  private FactoryProvider(d factory, c container) {
    this.factory = factory;
    this.container = container;
  }

  public static b.c.b.b.a_2 of(d factory, c container) {
    return new FactoryProvider(factory, container);
  }

  @Override
  public final Object get() {
    return factory.a(container);
  }
}
