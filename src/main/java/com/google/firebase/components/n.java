/*
 * Builds the container from registrar components plus any extra ones, with the event bus itself
 * added first as a component, then binds each provided interface and checks that required
 * dependencies exist. Instances come from shared lazy providers, each created with a restricted
 * view of this container. a(boolean) forces creation of eager components and only then releases
 * the events queued meanwhile.
 */
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Component container runtime: registers all components and creates them lazily on request.
 */
public final class n extends AbstractComponentContainer {
  private final Map<Class<?>, Lazy<?>> lazyInstanceMap = new HashMap<>();
  private final EventBus eventBus;
  private final List<b_2<?>> components;

  public n(
      Executor defaultEventExecutor,
      Iterable<e> registrars,
      b_2<?>... additionalComponents) {
    eventBus = new EventBus(defaultEventExecutor);
    List<b_2<?>> components = new ArrayList<>();
    // The event bus is registered under its own class and both event interfaces, so components can
    // ask for either subscriber or publisher.
    components.add(b_2.a(eventBus, EventBus.class, b.c.b.a.d.class, b.c.b.a.c.class));
    for (e registrar : registrars) {
      components.addAll(registrar.getComponents());
    }
    Collections.addAll(components, additionalComponents);
    this.components = Collections.unmodifiableList(ComponentSorter.sort(components));

    for (b_2<?> component : this.components) {
      bind(component);
    }

    validateDependencies();
  }

  /** Checks that every required dependency is provided by some registered component. */
  private void validateDependencies() {
    for (b_2<?> component : components) {
      for (f dependency : component.b()) {
        // Only dependencies whose b() is true must be bound; the others may be missing, and b()
        // then hands back null for them.
        if (dependency.b() && !lazyInstanceMap.containsKey(dependency.a())) {
          throw new i(
              String.format(
                  "Unsatisfied dependency for component %s: %s", component, dependency.a()));
        }
      }
    }
  }

  /** Binds every interface the component provides to one shared lazy provider. */
  private <T> void bind(b_2<T> component) {
    // One Lazy per component is shared by all its interfaces, so each of them yields the same
    // instance; a later component providing the same interface replaces the earlier binding.
    Lazy<T> provider = new Lazy<>(component.c(), new RestrictedComponentContainer(component, this));
    for (Class<? super T> anInterface : component.a()) {
      lazyInstanceMap.put(anInterface, provider);
    }
  }

  public final void a(boolean isDefaultApp) {
    for (b_2<?> component : components) {
      if (component.e() || (component.f() && isDefaultApp)) {

        // Go through a public API to trigger the creation of the component.
        a(component.a().iterator().next());
      }
    }
    // Events published during the eager loop above were queued by the bus; they go out only after
    // every eager component exists.
    eventBus.publishEnqueuedEvents();
  }

  @Override
  public final <T> b.c.b.b.a_2<T> b(Class<T> anInterface) {
    com.google.android.gms.common.internal.q.a(anInterface, "Null interface requested.");
    @SuppressWarnings("unchecked")
    b.c.b.b.a_2<T> result = (b.c.b.b.a_2<T>) lazyInstanceMap.get(anInterface);
    return result;
  }
}
