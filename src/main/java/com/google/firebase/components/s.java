package com.google.firebase.components;

/**
 * Provider implementation that delegates work to a {@link d} factory.
 */
@SuppressWarnings("rawtypes")
final class s implements b.c.b.b.a_2 {
  private final d a;
  private final c b;

  private s(d factory, c container) {
    this.a = factory;
    this.b = container;
  }

  public static b.c.b.b.a_2 a(d factory, c container) {
    return new s(factory, container);
  }

  @Override
  public final Object get() {
    // Each call runs the factory again with the container. Nothing is cached here.
    return a.a(b);
  }
}
