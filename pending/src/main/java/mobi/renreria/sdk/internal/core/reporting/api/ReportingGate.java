package mobi.renreria.sdk.internal.core.reporting.api;

import kotlin.coroutines.Continuation;

import mobi.renreria.sdk.internal.core.reporting.BaseReport;
import mobi.renreria.sdk.internal.core.reporting.ClickReport;
import mobi.renreria.sdk.internal.core.reporting.CompletionReport;
import mobi.renreria.sdk.internal.core.reporting.EventReport;
import mobi.renreria.sdk.internal.core.reporting.ImpressionReport;
import mobi.renreria.sdk.internal.core.reporting.SessionReport;
import mobi.renreria.sdk.internal.core.reporting.TimedReport;
import mobi.renreria.sdk.internal.core.reporting.UntimedReport;
import mobi.renreria.sdk.internal.core.reporting.ViewReport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Asks, per report type, whether a report may be stored; the Boolean comes back through the Kotlin
 * continuation. Names and report types match SessionStore's save methods, e.g. canSaveErrorEvent
 * and saveErrorEvent both take an ImpressionReport.
 */
public interface ReportingGate {
    @Nullable
    Object canSaveErrorEvent(@NotNull ImpressionReport impressionReport, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object canSaveClickEvent(@NotNull BaseReport baseReport, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object canSaveCompletionEvent(@NotNull CompletionReport completionReport, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object canSaveEventRecord(@NotNull UntimedReport untimedReport, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object canSaveImpressionEvent(@NotNull EventReport eventReport, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object canSaveLoadEvent(@NotNull ViewReport viewReport, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object canSaveRequestEvent(@NotNull ClickReport clickReport, @NotNull Continuation<? super Boolean> continuation);

    /**
     * Covers the SessionReport that SessionStore.startSession stores.
     */
    @Nullable
    Object canSaveSessionRecord(@NotNull SessionReport sessionReport, @NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object canSaveShowEvent(@NotNull TimedReport timedReport, @NotNull Continuation<? super Boolean> continuation);
}
