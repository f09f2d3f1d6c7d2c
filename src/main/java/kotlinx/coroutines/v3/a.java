package kotlinx.coroutines.v3;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The test context that b's test helper runs a test body in: coroutines started in it report their
 * unhandled exceptions here, and b() lists them. No served kotlinx-coroutines-test (1.6.4 and later)
 * holds such a context any more, so it is written here with the members b calls.
 */
public final class a extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  @Nullable
  private final String name;
  private final List<Throwable> exceptions = new ArrayList<>();

  public a(@Nullable String name) {
    super(CoroutineExceptionHandler.Key);
    this.name = name;
  }

  // Default-argument bridge: bit 1 of the mask leaves the name unset.
  public a(String name, int mask, DefaultConstructorMarker marker) {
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
  public List<Throwable> b() {
    synchronized (exceptions) {
      return new ArrayList<>(exceptions);
    }
  }

  @Override
  public String toString() {
    return name != null ? name : "TestCoroutineContext@" + Integer.toHexString(hashCode());
  }
}
