package com.google.firebase.components;

/**
 * Default implementation for some of {@link c}'s functionality.
 */
abstract class AbstractComponentContainer implements c {

  @Override
  public <T> T a(Class<T> anInterface) {
    b.c.b.b.a_2<T> provider = b(anInterface);
    // When no component provides the interface, this returns null instead of throwing.
    if (provider == null) {
      return null;
    }
    return provider.get();
  }
}
