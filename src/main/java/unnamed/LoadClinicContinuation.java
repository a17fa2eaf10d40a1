/*
 * Saved state for resuming the suspended loadClinic of ClinicDetailViewModel. Its fields hold the
 * resume result, the state label, and the clinic id and view model kept across suspension.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "se.elnefen.listing.enlist.clinicdetail.ClinicDetailViewModel", f = "ClinicDetailViewModel.kt", l = {109, 110}, m = "loadClinic")
public final class LoadClinicContinuation extends ContinuationImpl {
    public final ClinicDetailViewModel owner;
    public int continuationState;
    public Object result;


    public String clinicId;
    public ClinicDetailViewModel viewModel;

    public LoadClinicContinuation(ClinicDetailViewModel owner, Continuation<? super LoadClinicContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks this object as a resumption, so loadClinic reuses it and its
        // saved fields instead of building a new one.
        this.continuationState |= Integer.MIN_VALUE;
        return ClinicDetailViewModel.access$loadClinic(this.owner, null, this);
    }
}
