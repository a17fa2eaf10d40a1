package unnamed;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import se.elnefen.clinic.service.models.PatientType;

/**
 * Zero-argument callback that sends a UserIsListed event. The event carries the web view plus the
 * fragment's clinic, logout URL, patient type and id.
 */
public final class OpenWebViewAction extends LambdaBase implements Function0 {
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
        String clinicId = viewModel.getParameters().clinicId;
        String logoutUrl = viewModel.getParameters().logoutUrl;
        PatientType patientType = viewModel.getParameters().patientType;
        int patientId = viewModel.getParameters().patientId;
        viewModel.runWebAction(new AutomatedListingViewModel.Event.UserIsListed(this.webView, clinicId, logoutUrl, patientType, patientId));
        return Unit.INSTANCE;
    }
}
