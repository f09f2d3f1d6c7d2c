package mobi.renreria.sdk.internal.core.api.bid;

import kotlin.coroutines.Continuation;

import mobi.renreria.sdk.internal.common.Result;
import mobi.renreria.sdk.internal.core.ortb.model.BidRequest;
import mobi.renreria.sdk.internal.core.ortb.model.BidResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BidClient {
    /**
     * Suspends for the request; the outcome is a Result typed over BidResponse and a String.
     */
    @Nullable
    Object requestBid(@NotNull BidRequest bidRequest, @NotNull Continuation<? super Result<BidResponse, String>> continuation);
}
