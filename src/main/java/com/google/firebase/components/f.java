package com.google.firebase.components;

/**
 * A dependency of a component on an interface.
 */
public final class f {
  private final Class<?> a;
  private final boolean b;
  private final boolean c;

  /**
   * @param required whether the container must have a component providing the interface
   * @param direct true to get instances directly, false to get them through a provider
   */
  public f(Class<?> anInterface, boolean required, boolean direct) {
    this.a = anInterface;
    this.b = required;
    this.c = direct;
  }

  /** Returns the interface depended on. */
  public Class<?> a() {
    return a;
  }

  /** Returns whether the dependency is required. */
  public boolean b() {
    return b;
  }

  /** Returns whether it is injected directly rather than as a provider. */
  public boolean c() {
    return c;
  }
}
