/*
 * Continuation state for the suspending verifyListing call. It keeps the resume label, the last
 * result and the fields saved across suspension, and each resume re-enters verifyListing with
 * itself so the function can continue from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.listing.stina.ui.models.views.ListingClinicInformationViewModel", f = "ListingClinicInformationViewModel.kt", l = {230, 235, 254}, m = "verifyListing")
public final class ListingVerifyContinuation extends ContextContinuation {
    public int label;
    public String pendingId;
    public ListingClinicInformationViewModel owner;
    public Object result;
    public final ListingClinicInformationViewModel viewModel;

    public ListingVerifyContinuation(ListingClinicInformationViewModel listingClinicInformationViewModel, Continuation<? super ListingVerifyContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = listingClinicInformationViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks this object as being resumed, so verifyListing reuses it
        // instead of creating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return ListingClinicInformationViewModel.verifyListing(this.viewModel, this);
    }
}
