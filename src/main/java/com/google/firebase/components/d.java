package com.google.firebase.components;

/**
 * Creates a component's instance, taking its dependencies from the container.
 */
public interface d<T> {
  T a(c container);
}
