/*
 * Holds the suspended state of ListingOfferViewModel.updateStateWithPatient between resumptions:
 * label, the saved UiState and patient, and the last result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(c = "se.elnefen.listing.enlist.offer.ListingOfferViewModel", f = "ListingOfferViewModel.kt", l = {352, 353}, m = "updateStateWithPatient")
public final class UpdateStateWithPatientContinuation extends ContextContinuation
{
    public int label;
    public ListingOfferViewModel.UiState state;
    public Object patient;
    public Object result;
    public final ListingOfferViewModel viewModel;

    public UpdateStateWithPatientContinuation(final ListingOfferViewModel viewModel, final Continuation<? super UpdateStateWithPatientContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Resumption records result, sets the sign bit of label, and re-enters
        // updateStateWithPatient with null arguments, passing this object as the carrier of the
        // saved fields.
        this.label |= Integer.MIN_VALUE;
        return ListingOfferViewModel.updateStateWithPatient(this.viewModel, null, null, null, this);
    }
}
