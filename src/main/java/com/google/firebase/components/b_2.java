package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A component: the interfaces it provides, its dependencies, the factory that creates it, when it
 * is created and the event types it publishes.
 */
public final class b_2<T> {
  private final Set<Class<? super T>> providedInterfaces;
  private final Set<f> dependencies;
  private final d<T> factory;
  private final Set<Class<?>> publishedEvents;
  // 0: lazy, 1: always eager, 2: eager only in the default app.
  private final int instantiation;

  private b_2(Builder<T> builder) {
    this.providedInterfaces = builder.providedInterfaces;
    this.dependencies = builder.dependencies;
    this.factory = builder.factory;
    this.publishedEvents = builder.publishedEvents;
    this.instantiation = builder.instantiation;
  }

  /** Starts a component providing the given interfaces; the first one is its main interface. */
  @SafeVarargs
  public static <T> Builder<T> builder(
      Class<T> anInterface, Class<? super T>... additionalInterfaces) {
    return new Builder<>(anInterface, additionalInterfaces);
  }

  /** Returns a lazy component whose factory returns the given instance. */
  @SafeVarargs
  public static <T> b_2<T> a(
      T instance, Class<T> anInterface, Class<? super T>... additionalInterfaces) {
    return builder(anInterface, additionalInterfaces).factory(container -> instance).build();
  }

  /** Returns the provided interfaces, main interface first. */
  public Set<Class<? super T>> a() {
    return providedInterfaces;
  }

  /** Returns the dependencies. */
  public Set<f> b() {
    return dependencies;
  }

  /** Returns the factory. */
  public d<T> c() {
    return factory;
  }

  /** Returns the event types this component may publish. */
  public Set<Class<?>> d() {
    return publishedEvents;
  }

  /** Returns whether the component is created eagerly in every app. */
  public boolean e() {
    return instantiation == 1;
  }

  /** Returns whether the component is created eagerly in the default app only. */
  public boolean f() {
    return instantiation == 2;
  }

  /** Collects the parts of a component. */
  public static final class Builder<T> {
    private final Set<Class<? super T>> providedInterfaces = new LinkedHashSet<>();
    private final Set<f> dependencies = new HashSet<>();
    private d<T> factory;
    private final Set<Class<?>> publishedEvents = new HashSet<>();
    private int instantiation;

    private Builder(Class<T> anInterface, Class<? super T>[] additionalInterfaces) {
      providedInterfaces.add(anInterface);
      Collections.addAll(providedInterfaces, additionalInterfaces);
    }

    /** Adds a dependency. */
    public Builder<T> add(f dependency) {
      dependencies.add(dependency);
      return this;
    }

    /** Sets the factory creating the instance. */
    public Builder<T> factory(d<T> factory) {
      this.factory = factory;
      return this;
    }

    /** Creates the component eagerly in every app. */
    public Builder<T> alwaysEager() {
      instantiation = 1;
      return this;
    }

    /** Creates the component eagerly in the default app only. */
    public Builder<T> eagerInDefaultApp() {
      instantiation = 2;
      return this;
    }

    /** Declares an event type the component may publish. */
    public Builder<T> publishes(Class<?> eventType) {
      publishedEvents.add(eventType);
      return this;
    }

    public b_2<T> build() {
      return new b_2<>(this);
    }
  }
}
