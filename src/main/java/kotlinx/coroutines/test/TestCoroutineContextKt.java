/*
 * Runs a test body against a TestCoroutineContext and fails if any coroutine reported an exception
 * other than a cancellation. The body runs to completion on the calling thread before the
 * collected list is read, so exceptions reported after that read are not checked. The $default
 * entry point supplies a new unnamed context when the caller leaves it out.
 */
package kotlinx.coroutines.test;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TestCoroutineContextKt {
  // Default-argument bridge: bit 1 of the mask creates a fresh test context.
  public static void withTestContext$default(TestCoroutineContext testContext, Function1 testBody, int mask, Object marker) {
    // When bit 1 is set, the given testContext is ignored.
    withTestContext((mask & 1) != 0 ? new TestCoroutineContext(null, 1, null) : testContext, testBody);
  }

  @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "This API has been deprecated to integrate with Structured Concurrency.", replaceWith = @ReplaceWith(expression = "testContext.runBlockingTest(testBody)", imports = {"kotlin.coroutines.test"}))
  public static final void withTestContext(@NotNull TestCoroutineContext testContext, @NotNull Function1<? super TestCoroutineContext, Unit> testBody) {
    // An exception thrown by the body itself propagates from here and skips the check below.
    testBody.invoke(testContext);
    List<Throwable> exceptions = testContext.getExceptions();
    // Only cancellation exceptions are tolerated.
    boolean allCancelled = true;
    // An empty list skips the scan and passes.
    if (!(exceptions instanceof Collection) || !exceptions.isEmpty()) {
      Iterator<Throwable> iterator = exceptions.iterator();
      while (true) {
        if (!iterator.hasNext()) {
          allCancelled = true;
          break;
        } else if (!(iterator.next() instanceof CancellationException)) {
          allCancelled = false;
          break;
        }
      }
    }
    // Example: a list holding one CancellationException passes, while a CancellationException
    // followed by an IllegalStateException stops the scan at the second one and throws.
    if (!allCancelled) {
      // The message reads testContext.getExceptions() again rather than reusing exceptions.
      throw new AssertionError("Coroutine encountered unhandled exceptions:\n" + testContext.getExceptions());
    }
  }
}
