package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;
import org.jetbrains.annotations.NotNull;

import se.elnefen.clinic.models.listing.SignListingResponse;

public interface SignListingApi {
    @NotNull
    Object fetchSigns(@NotNull String str);

    ChannelFlowTransformLatest getSignDetails(@NotNull String str);

    /**
     * Suspending call; the listing arrives wrapped in a Result.
     */
    Object fetchSignListing(@NotNull String str, @NotNull Continuation<? super Result<SignListingResponse>> continuation);

    Flow listingsFlow();
}
