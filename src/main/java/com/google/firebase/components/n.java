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
public final class n extends j {
  private final Map<Class<?>, r<?>> b = new HashMap<>();
  private final p c;
  private final List<b_2<?>> a;

  public n(
      Executor defaultEventExecutor,
      Iterable<e> registrars,
      b_2<?>... additionalComponents) {
    c = new p(defaultEventExecutor);
    List<b_2<?>> components = new ArrayList<>();
    // The event bus is registered like any other component, under its own class and both
    // interfaces it implements.
    components.add(b_2.a(c, p.class, b.c.b.a.d.class, b.c.b.a.c.class));
    for (e registrar : registrars) {
      components.addAll(registrar.getComponents());
    }
    Collections.addAll(components, additionalComponents);
    a = Collections.unmodifiableList(a_2.a(components));

    for (b_2<?> component : a) {
      a(component);
    }

    // Validation runs only after every component is bound, so the order of registration does not
    // matter.
    a();
  }

  /** Checks that every required dependency is provided by some registered component. */
  private void a() {
    for (b_2<?> component : a) {
      for (f dependency : component.b()) {
        // Only dependencies whose b() is true must be bound. An unbound one makes a(Class) return
        // null.
        if (dependency.b() && !b.containsKey(dependency.a())) {
          throw new i(
              String.format(
                  "Unsatisfied dependency for component %s: %s", component, dependency.a()));
        }
      }
    }
  }

  /** Binds every interface the component provides to one shared lazy provider. */
  private <T> void a(b_2<T> component) {
    r<T> provider = new r<>(component.c(), new t(component, this));
    for (Class<? super T> anInterface : component.a()) {
      // A later component that provides the same interface replaces the earlier binding.
      b.put(anInterface, provider);
    }
  }

  public final void a(boolean isDefaultApp) {
    for (b_2<?> component : a) {
      if (component.e() || (component.f() && isDefaultApp)) {

        // Go through a public API to trigger the creation of the component.
        a(component.a().iterator().next());
      }
    }
    // Queued events are published only after eager creation has finished.
    c.a();
  }

  @Override
  public final <T> b.c.b.b.a_2<T> b(Class<T> anInterface) {
    com.google.android.gms.common.internal.q.a(anInterface, "Null interface requested.");
    @SuppressWarnings("unchecked")
    b.c.b.b.a_2<T> result = (b.c.b.b.a_2<T>) b.get(anInterface);
    return result;
  }
}
