package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import se.elnefen.models.preferences.PreferenceEditRequest;

public interface ClientConsentManager {
    Boolean validate(List<PreferenceEditRequest> list);

    /**
     * The consent codes the client asks for besides marketing and tracking.
     */
    @NotNull
    List<ConsentToggle> supportedConsents();
}
