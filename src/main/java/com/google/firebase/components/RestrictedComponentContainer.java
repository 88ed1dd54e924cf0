/*
 * Lets a single component reach only what it declared. Dependencies it takes directly can be
 * fetched as instances, dependencies it takes lazily only as providers, and anything else throws
 * IllegalArgumentException. Every request that passes is forwarded to the wrapped container. When
 * the component declares events it publishes, it may also ask for the publisher, and it gets that
 * publisher wrapped so only those event types go through.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Component container that only exposes the dependencies of provided component and restricts access
 * to the rest of container.
 */
final class RestrictedComponentContainer extends AbstractComponentContainer {
  private final Set<Class<?>> allowedDirectInterfaces;
  private final Set<Class<?>> allowedProviderInterfaces;
  private final Set<Class<?>> allowedPublishedEvents;
  private final c delegateContainer;

  /**
   * Sorts each dependency by its c() flag: true puts its interface in the instance set, false in
   * the provider-only set, so one interface can sit in both if it is declared twice with different
   * flags.
   */
  RestrictedComponentContainer(b_2<?> component, c container) {
    Set<Class<?>> allowedInterfaces = new HashSet<Class<?>>();
    Set<Class<?>> providerInterfaces = new HashSet<Class<?>>();
    for (f dependency : component.b()) {
      if (dependency.c()) {
        allowedInterfaces.add(dependency.a());
      } else {
        providerInterfaces.add(dependency.a());
      }
    }

    // A component with a non-empty published-event set is allowed to request the publisher even
    // though it never listed it as a dependency.
    if (!component.d().isEmpty()) {
      allowedInterfaces.add(b.c.b.a.c.class);
    }
    this.allowedDirectInterfaces = Collections.unmodifiableSet(allowedInterfaces);
    this.allowedProviderInterfaces = Collections.unmodifiableSet(providerInterfaces);
    this.allowedPublishedEvents = component.d();
    this.delegateContainer = container;
  }

  @Override
  public final <T> T a(Class<T> anInterface) {
    if (!allowedDirectInterfaces.contains(anInterface)) {
      throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", anInterface));
    }
    T o = delegateContainer.a(anInterface);
    // Only the publisher type is wrapped; every other allowed interface is returned exactly as the
    // delegate resolved it.
    if (!anInterface.equals(b.c.b.a.c.class)) {
      return o;
    }
    // A requested publisher is wrapped together with the events this component declares.
    @SuppressWarnings("unchecked")
    T cast = (T) new RestrictedPublisher(allowedPublishedEvents, (b.c.b.a.c) o);
    return cast;
  }

  @Override
  public final <T> b.c.b.b.a_2<T> b(Class<T> anInterface) {
    if (!allowedProviderInterfaces.contains(anInterface)) {
      throw new IllegalArgumentException(
          String.format("Requesting Provider<%s> is not allowed.", anInterface));
    }
    return delegateContainer.b(anInterface);
  }

  /**
   * Publisher handed to a component, holding the events that component declares.
   */
  static final class RestrictedPublisher implements b.c.b.a.c {
    private final Set<Class<?>> allowedPublishedEvents;
    private final b.c.b.a.c delegate;

    public RestrictedPublisher(Set<Class<?>> allowedPublishedEvents, b.c.b.a.c publisher) {
      this.allowedPublishedEvents = allowedPublishedEvents;
      this.delegate = publisher;
    }

    /** Forwards the event, refusing types the component did not declare. */
    @Override
    public void a(b.c.b.a.a_2<?> event) {
      // The check uses event.b() against the component's declared set, so publishing an undeclared
      // type throws before the delegate sees it.
      if (!allowedPublishedEvents.contains(event.b())) {
        throw new IllegalArgumentException(
            String.format("Attempting to publish an undeclared event %s.", event.b()));
      }
      delegate.a(event);
    }
  }
}
