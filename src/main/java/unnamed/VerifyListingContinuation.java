/*
 * Continuation object for the suspend function verifyListing. It stores the value it is resumed
 * with in result and its resume point in label. Its other fields are slots that verifyListing can
 * use to keep a listing response, a view model and a listing id between suspensions. On resume,
 * invokeSuspend calls verifyListing again with the owning view model and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

import se.elnefen.clinic.service.models.PatientListingResponse;

@DebugMetadata(c = "se.elnefen.listing.stina.ui.models.views.SelectProfileToListViewModel", f = "SelectProfileToListViewModel.kt", l = {261,
        264, 309}, m = "verifyListing")
public final class VerifyListingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PatientListingResponse listingResponse;
    public SelectProfileToListViewModel viewModel;
    public String listingId;
    public final SelectProfileToListViewModel owner;

    public VerifyListingContinuation(SelectProfileToListViewModel selectProfileToListViewModel, Continuation<? super VerifyListingContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = selectProfileToListViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits, so the re-entered function can tell
        // that this object is being resumed.
        this.label |= Integer.MIN_VALUE;
        return SelectProfileToListViewModel.verifyListing(this.owner, this);
    }
}
