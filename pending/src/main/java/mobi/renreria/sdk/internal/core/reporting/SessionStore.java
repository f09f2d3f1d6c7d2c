package mobi.renreria.sdk.internal.core.reporting;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method is a Kotlin suspend function seen from Java: the result comes through the
 * continuation, and the returned Object may be the suspension marker rather than a value. T is the
 * store's item handle: poll methods pair it with a report, and the mark, remove, retry, reset and
 * update methods take it back.
 */
public interface SessionStore<T> {
    @Nullable
    Object insertItem(T item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object startSession(@NotNull String sessionId, @NotNull SessionReport sessionReport, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object pollEventRecord(@NotNull Continuation<? super Pair<? extends T, UntimedReport>> continuation);

    /**
     * Save and poll methods pair up by report type, not by name: saveClickEvent stores a
     * BaseReport and pollClickEvent returns a BaseReport.
     */
    @Nullable
    Object saveClickEvent(@NotNull BaseReport baseReport, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveImpressionEvent(@NotNull EventReport eventReport, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveRequestEvent(@NotNull ClickReport clickReport, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveErrorEvent(@NotNull ImpressionReport impressionReport, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveLoadEvent(@NotNull ViewReport viewReport, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveShowEvent(@NotNull TimedReport timedReport, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveEventRecord(@NotNull UntimedReport untimedReport, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object saveCompletionEvent(@NotNull CompletionReport completionReport, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object markItemSent(T item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object pollErrorEvent(@NotNull Continuation<? super Pair<? extends T, ImpressionReport>> continuation);

    @Nullable
    Object markItemFailed(T item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object pollShowEvent(@NotNull Continuation<? super Pair<? extends T, TimedReport>> continuation);

    @Nullable
    Object markItemAcked(T item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object pollClickEvent(@NotNull Continuation<? super Pair<? extends T, BaseReport>> continuation);

    @Nullable
    Object removeItem(T item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object pollCompletionEvent(@NotNull Continuation<? super Pair<? extends T, CompletionReport>> continuation);

    @Nullable
    Object retryItem(T item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object pollImpressionEvent(@NotNull Continuation<? super Pair<? extends T, EventReport>> continuation);

    @Nullable
    Object resetItem(T item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object pollRequestEvent(@NotNull Continuation<? super Pair<? extends T, ClickReport>> continuation);

    @Nullable
    Object updateItem(T item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object pollLoadEvent(@NotNull Continuation<? super Pair<? extends T, ViewReport>> continuation);

    /**
     * Yields the session id together with its stored report.
     */
    @Nullable
    Object getLatestClosedSession(@NotNull Continuation<? super Pair<String, SessionReport>> continuation);

    @Nullable
    Object closeSessionIfOpen(@NotNull String sessionId, long value, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object deleteSession(@NotNull String sessionId, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object incrementSessionImpressions(@NotNull String sessionId, long value, @NotNull Continuation<? super Unit> continuation);
}
