package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders components so that each comes after the components it depends on.
 */
final class ComponentSorter {

  /**
   * Returns the components, each one after the components providing its dependencies and in
   * registration order otherwise. Dependencies nobody provides are ignored here.
   *
   * @throws i when the dependencies form a cycle
   */
  static List<b_2<?>> sort(List<b_2<?>> components) {
    Map<Class<?>, List<b_2<?>>> providers = new HashMap<>();
    for (b_2<?> component : components) {
      for (Class<?> anInterface : component.a()) {
        providers.computeIfAbsent(anInterface, key -> new ArrayList<>()).add(component);
      }
    }
    List<b_2<?>> sorted = new ArrayList<>();
    Map<b_2<?>, Boolean> done = new HashMap<>();
    for (b_2<?> component : components) {
      visit(component, providers, done, sorted);
    }
    return sorted;
  }

  // Depth-first: done maps a component to false while its dependencies are being visited.
  private static void visit(
      b_2<?> component,
      Map<Class<?>, List<b_2<?>>> providers,
      Map<b_2<?>, Boolean> done,
      List<b_2<?>> sorted) {
    Boolean state = done.get(component);
    if (state != null) {
      if (!state) {
        throw new i("Dependency cycle found at component providing " + component.a());
      }
      return;
    }
    done.put(component, false);
    for (f dependency : component.b()) {
      for (b_2<?> provider :
          providers.getOrDefault(dependency.a(), Collections.<b_2<?>>emptyList())) {
        visit(provider, providers, done, sorted);
      }
    }
    done.put(component, true);
    sorted.add(component);
  }
}
