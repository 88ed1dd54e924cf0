package com.google.firebase.components;

/**
 * Provides a way for components to access each other.
 */
public interface c {

  /**
   * Returns an instance of the given interface. This may create and return a new instance if one
   * does not exist already, or return the existing instance.
   */
  <T> T a(Class<T> anInterface);

  /**
   * Returns a provider of instances of the given interface. This method should be used instead of
   * {@link #a(Class)} when an instance is only needed at a later time.
   */
  <T> b.c.b.b.a_2<T> b(Class<T> anInterface);
}
