/*
 * Starts or resumes coroutines so that the first step goes through the continuation's dispatcher
 * and respects cancellation. A coroutine is built unintercepted from a block, wrapped by
 * intercepted, and then resumed with Unit via resumeCancellableWith. A throwable raised while
 * creating or dispatching is not rethrown. Instead it is delivered to the completion continuation
 * as a failure result. The receiver variant forwards an optional cancellation callback, which the
 * default-argument bridge can clear.
 */
package kotlinx.coroutines.u3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class a {
  @InternalCoroutinesApi
  public static final <T> void a(@NotNull Function1<? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> completion) {
    try {
      Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, completion));
      // A null third argument means no cancellation callback is supplied.
      DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
    } catch (Throwable e) {
      // Because the error is reported through completion, the caller of this start function
      // returns normally even when startup fails.
      completion.resumeWith(ResultKt.createFailure(e));
    }
  }

  // Default-argument bridge: bit 4 of the mask leaves onCancellation unset.
  public static void a(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
    // With mask 5, 5 & 4 is 4, so any passed onCancellation becomes null; with mask 1 it is kept.
    if ((mask & 4) != 0) {
      onCancellation = null;
    }
    a(block, receiver, completion, onCancellation);
  }

  public static final <R, T> void a(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, @NotNull Continuation<? super T> completion, @Nullable Function1<? super Throwable, Unit> onCancellation) {
    try {
      Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
      DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
    } catch (Throwable e) {
      completion.resumeWith(ResultKt.createFailure(e));
    }
  }

  // Runs the block and resumes the completion with the failure if it throws.
  private static final void a(Continuation<?> completion, Function0<Unit> block) {
    try {
      block.invoke();
    } catch (Throwable e) {
      completion.resumeWith(ResultKt.createFailure(e));
    }
  }

  /**
   * Resumes an already created continuation with Unit; a failure is reported to completion, which
   * can be a different continuation.
   */
  public static final void a(@NotNull Continuation<? super Unit> continuation, @NotNull Continuation<?> completion) {
    try {
      Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
      DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
    } catch (Throwable e) {
      completion.resumeWith(ResultKt.createFailure(e));
    }
  }
}
