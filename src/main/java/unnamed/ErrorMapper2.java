/*
 * Maps a throwable to dialog data. An Errors value is turned into a title and a description taken
 * from its first entry, using string-resource fallbacks. Every other throwable goes to the parent
 * mapper.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import se.elnefen.network.json.api.models.Errors;

/**
 * A custom implementation that handles {@link Errors} specially and shows the error title from
 * backend.
 *
 * @see Errors
 */
public final class ErrorMapper2 extends ErrorMapper {

    @NotNull
    @Override
    public final CommonDialogData map(Throwable throwable) {
        if (throwable instanceof Errors) {
            Errors errors = (Errors) throwable;
            List<se.elnefen.network.json.api.models.Error> clinics = errors.getErrors();

            // An Errors value with no entries falls back to the inherited default dialog, which
            // also keeps first() below from throwing on an empty list.
            if (clinics.isEmpty()) {
                return buildDefaultError();
            }

            // Only the first entry is shown; any further errors in the list are ignored.
            se.elnefen.network.json.api.models.Error error = kotlin.collections.CollectionsKt.first(clinics);

            String errorTitle = error.getTitle();
            UiText title;
            // A null title or detail is replaced by a fixed string resource, so the dialog never
            // gets empty text.
            if (errorTitle != null) {
                title = new UiText.PlainText(errorTitle);
            } else {
                title = new UiText.ResourceText(2131952543);
            }

            String errorDetail = error.getDetail();
            UiText description;
            if (errorDetail != null) {
                description = new UiText.PlainText(errorDetail);
            } else {
                description = new UiText.ResourceText(2131952133);
            }

            return new CommonDialogData(title, description);
        }
        return super.map(throwable);
    }
}
