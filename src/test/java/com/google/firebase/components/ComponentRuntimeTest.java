/*
 * Checks how components handed over through a registrar and as extra arguments are created and
 * guarded, using factories that count their runs. The cases cover creation once and only on first
 * request, creation at start when marked eager, refusal at construction when a required dependency
 * is absent or two components depend on each other, and limits to the interfaces and events each
 * component declares. Every container runs tasks inline through Runnable::run, so only the
 * subscriber's own executor delays event delivery.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class ComponentRuntimeTest {

  /** Builds the container as a program does: an executor, one registrar, extra components. */
  private static n container(List<b_2<?>> registered, b_2<?>... extra) {
    e registrar = () -> registered;
    return new n(Runnable::run, Collections.singletonList(registrar), extra);
  }

  /**
   * Wraps value in a factory that increments runs on each call, so a test can tell whether and how
   * often the component was built.
   */
  private static <T> b_2.Builder<T> counting(Class<T> type, T value, AtomicInteger runs) {
    return b_2.builder(type).factory(container -> {
      runs.incrementAndGet();
      return value;
    });
  }

  @Test
  public void createsOneInstanceLazilyOnFirstRequest() {
    AtomicInteger runs = new AtomicInteger();
    n runtime = container(Arrays.asList(counting(String.class, "text", runs).build()));
    // The count is read before any request and must still be 0.
    assertEquals(0, runs.get());

    String first = runtime.a(String.class);
    assertSame(first, runtime.b(String.class).get());
    // Two requests in different forms must yield the same object from a single factory run.
    assertEquals(1, runs.get());
  }

  @Test
  public void refusesMissingRequiredDependencyAndCycle() {
    b_2<String> needsInteger =
        b_2.builder(String.class).add(new f(Integer.class, true, true)).factory(c -> "").build();
    // needsInteger alone is expected to fail while the container is still being built, since
    // nothing supplies Integer.
    assertThrows(i.class, () -> container(Arrays.asList(needsInteger)));

    b_2<Integer> needsString =
        b_2.builder(Integer.class).add(new f(String.class, true, false)).factory(c -> 1).build();
    // Adding needsString supplies Integer but makes it depend on String, closing a loop; the
    // failure message must name the cycle.
    i cycle = assertThrows(i.class, () -> container(Arrays.asList(needsInteger), needsString));
    assertTrue(cycle.getMessage().contains("cycle"));
  }

  @Test
  public void createsEagerComponentsOnInit() {
    AtomicInteger always = new AtomicInteger();
    AtomicInteger defaultApp = new AtomicInteger();
    List<b_2<?>> components =
        Arrays.asList(
            counting(String.class, "a", always).alwaysEager().build(),
            counting(Integer.class, 1, defaultApp).eagerInDefaultApp().build());

    // Each call builds a new container, so the alwaysEager count reaches 2 after two builds, while
    // the eagerInDefaultApp count rises only when true is passed.
    container(components).a(false);
    assertEquals(1, always.get());
    assertEquals(0, defaultApp.get());

    container(components).a(true);
    assertEquals(2, always.get());
    assertEquals(1, defaultApp.get());
  }

  @Test
  public void deliversEventQueuedBeforeInitOnSubscriberExecutor() {
    b_2<Integer> publisher =
        b_2.builder(Integer.class)
            .publishes(String.class)
            .factory(c -> {
              c.a(b.c.b.a.c.class).a(new b.c.b.a.a_2<>(String.class, "hello"));
              return 1;
            })
            .build();
    n runtime = container(Collections.emptyList(), publisher);
    List<Runnable> tasks = new ArrayList<>();
    List<String> received = new ArrayList<>();
    // tasks::add takes the place of the subscriber's executor, keeping each delivery as a Runnable
    // so the test decides when it runs.
    runtime.a(b.c.b.a.d.class).a(String.class, tasks::add, event -> received.add(event.a()));

    runtime.a(Integer.class);
    // Requesting the publisher runs its factory, which sends the event, yet nothing may reach the
    // executor before a(true).
    assertTrue(tasks.isEmpty());

    runtime.a(true);
    assertEquals(1, tasks.size());
    tasks.get(0).run();
    assertEquals(Arrays.asList("hello"), received);
  }

  @Test
  public void restrictsComponentToDeclaredInterfacesAndEvents() {
    b_2<Integer> undeclaredInterface =
        b_2.builder(Integer.class).factory(c -> c.a(String.class).length()).build();
    b_2<Long> undeclaredEvent =
        b_2.builder(Long.class)
            .publishes(String.class)
            .factory(c -> {
              c.a(b.c.b.a.c.class).a(new b.c.b.a.a_2<>(Integer.class, 1));
              return 1L;
            })
            .build();
    n runtime =
        container(Arrays.asList(b_2.a("text", String.class)), undeclaredInterface, undeclaredEvent);

    // String is registered, yet both requests fail with IllegalArgumentException: one factory
    // reads String without declaring it, and the other sends an Integer event though it declares
    // only String.
    assertThrows(IllegalArgumentException.class, () -> runtime.a(Integer.class));
    assertThrows(IllegalArgumentException.class, () -> runtime.a(Long.class));
  }
}
