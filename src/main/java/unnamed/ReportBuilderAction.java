/*
 * No-argument callback that sends a LabelClick action carrying the stored label to the stored
 * ListingTermsViewModel and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportBuilderAction extends Lambda implements Function0 {
    public final String label;
    public final ListingTermsViewModel target;

    public ReportBuilderAction(String str, ListingTermsViewModel listingTermsViewModel) {
        super(0);
        this.label = str;
        this.target = listingTermsViewModel;
    }

    @Override
    public final Object invoke() {
        this.target.onAction(new ListingTermsViewModel.Action.LabelClick(this.label));
        return Unit.INSTANCE;
    }
}
