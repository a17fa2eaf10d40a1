/*
 * Holds the suspend state of the listing-signing flow so it can resume. result holds the value
 * passed in on resume and label holds the state. The view model and the selected profile, the
 * signed items and the listing destination are kept as locals across suspension points. Resuming
 * re-enters SelectProfileToListViewModel.signSelectedProfiles with this frame as its continuation.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "se.elnefen.listing.stina.ui.models.views.SelectProfileToListViewModel",
        f = "SelectProfileToListViewModel.kt",
        l = {207, 212, 226, 230, 236},
        m = "signListing"
)
public final class SignListingContinuation extends ContextContinuation {
    public final SelectProfileToListViewModel viewModel;
    public Object result;
    public int label;
    public SelectProfileToListViewModel selectedProfile;
    public ArrayList signedItems;
    public ListingDestination listing;
    
    public SignListingContinuation(final SelectProfileToListViewModel viewModel, final Continuation<? super SignListingContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // The top bit of label marks a resume, so the re-entered function continues from this
        // frame's saved state instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return SelectProfileToListViewModel.signSelectedProfiles(this.viewModel, null, null, this);
    }
}
