package com.google.firebase.components;

/**
 * A dependency of a component on an interface.
 */
public final class f {
  private final Class<?> anInterface;
  private final boolean required;
  private final boolean direct;

  /**
   * @param required whether the container must have a component providing the interface
   * @param direct true to get instances directly, false to get them through a provider
   */
  public f(Class<?> anInterface, boolean required, boolean direct) {
    this.anInterface = anInterface;
    this.required = required;
    this.direct = direct;
  }

  /** Returns the interface depended on. */
  public Class<?> a() {
    return anInterface;
  }

  /** Returns whether the dependency is required. */
  public boolean b() {
    return required;
  }

  /** Returns whether it is injected directly rather than as a provider. */
  public boolean c() {
    return direct;
  }
}
