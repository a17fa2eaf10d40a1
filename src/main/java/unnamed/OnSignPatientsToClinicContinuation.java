/*
 * Holds the suspended state of signPatientsToClinic: the resume label, the saved patients and view
 * model, and the last result. On resume it stores the result, sets the sign bit of label, and
 * calls signPatientsToClinic again with null arguments and itself as the continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.listing.enlist.start.StartListingViewModel", f = "StartListingViewModel.kt", l = {51, 52}, m = "onSignPatientsToClinic")
public final class OnSignPatientsToClinicContinuation extends ContinuationImpl {
    public int label;
    public List patients;
    public Object result;
    public ListingViewModel viewModel;
    public final ListingViewModel owner;

    public OnSignPatientsToClinicContinuation(ListingViewModel listingViewModel, Continuation<? super OnSignPatientsToClinicContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = listingViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The set sign bit is what lets the called method tell a resumption apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.signPatientsToClinic(null, null, this);
    }
}
