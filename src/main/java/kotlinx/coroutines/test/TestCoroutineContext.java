/*
 * Collects the uncaught exceptions of coroutines run under a test. As a CoroutineExceptionHandler
 * element it receives each failure through handleException and stores it in a locked list.
 * getExceptions hands out copies of that list. withTestContext runs the body with this element,
 * then reads the list to decide whether the test passed, and the optional name only affects
 * toString.
 */
package kotlinx.coroutines.test;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The test context that withTestContext runs a test body in: coroutines started in it report their
 * unhandled exceptions here, and getExceptions() lists them. kotlinx-coroutines-core dropped it after
 * 1.5 and the build uses 1.7.3, so it is written here with the members withTestContext calls.
 */
public final class TestCoroutineContext extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  @Nullable
  private final String name;
  /**
   * Guarded by its own monitor because coroutines on other threads may report while the test reads
   * it; the code here only ever appends to it.
   */
  private final List<Throwable> exceptions = new ArrayList<>();

  public TestCoroutineContext(@Nullable String name) {
    // Registering under CoroutineExceptionHandler.Key lets handler lookups in a context find this
    // element, and a later handler with the same key added to that context replaces it.
    super(CoroutineExceptionHandler.Key);
    this.name = name;
  }

  // Default-argument bridge: bit 1 of the mask leaves the name unset.
  public TestCoroutineContext(String name, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : name);
  }

  @Override
  public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
    synchronized (exceptions) {
      exceptions.add(exception);
    }
  }

  /** The unhandled exceptions caught so far, oldest first. */
  @NotNull
  public List<Throwable> getExceptions() {
    synchronized (exceptions) {
      return new ArrayList<>(exceptions);
    }
  }

  @Override
  public String toString() {
    return name != null ? name : "TestCoroutineContext@" + Integer.toHexString(hashCode());
  }
}
