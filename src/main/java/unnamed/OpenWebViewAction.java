package unnamed;

import kotlin.jvm.internal.Lambda;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import se.elnefen.clinic.service.models.PatientType;

/**
 * Zero-argument callback that sends a UserIsListed event. The event carries the web view, the
 * portal's logout URL and the fragment's clinic, patient id and type and ignored profile count.
 */
public final class OpenWebViewAction extends Lambda implements Function0 {
    public final BankIdLoginFragment viewModel;
    public final WebView webView;

    public OpenWebViewAction(BankIdLoginFragment viewModel, WebView webView) {
        super(0);
        this.viewModel = viewModel;
        this.webView = webView;
    }

    @Override
    public final Object invoke() {
        BankIdLoginFragment viewModel = this.viewModel;
        // Parameters are read when the action runs, not when it is created.
        String clinicId = viewModel.getParameters().getClinicId();
        String logoutUrl = "https://e-tjanster.1177.se/mvk/logout";
        PatientType patientType = viewModel.getParameters().getPatientType();
        String patientId = viewModel.getParameters().getPatientId();
        int ignoredProfiles = viewModel.getParameters().getNumberIgnoredProfiles();
        viewModel.runWebAction(new AutomatedListingViewModel.Action.UserIsListed(this.webView, logoutUrl, clinicId, patientId, patientType, ignoredProfiles));
        return Unit.INSTANCE;
    }
}
