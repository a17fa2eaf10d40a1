/*
 * Composable block that reads a profile chat message and renders it through ChildProfileList. It
 * casts the captured message to ProfileWidgetModel, derives the display values, maps the child
 * profiles to UiChildProfile, and builds callbacks that capture the listener and message. The
 * captured fields are fixed at construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.time.ZonedDateTime;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.elnefen.carealot.internal.data.models.ProfileEntity;

public final class ProfileContentLambda extends Lambda implements Function2 {
    public final boolean $editable;
    public final ProfileWidgetViewHolder $listener;
    public final ChatMessageState $message;

    public ProfileContentLambda(ChatMessageState message, boolean editable, ProfileWidgetViewHolder listener) {
        super(2);
        this.$message = message;
        this.$editable = editable;
        this.$listener = listener;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        // The work is skipped only when the masked change flags equal 2 and the composer allows
        // skipping. Any other case renders.
        if ((((Number) changed).intValue() & 11) != 2 || !$composer.getSkipping()) {
            // A profile counts as selected whenever its id is non-null, even if its name is
            // missing.
            boolean hasProfile = ((ProfileWidgetModel) this.$message).getSelectedProfileId() != null;
            String name = ((ProfileWidgetModel) this.$message).getSelectedProfileName();
            // A missing name becomes an empty string, so the list always receives non-null text.
            if (name == null) {
                name = "";
            }
            ZonedDateTime timestamp = this.$message.getCreated();
            Iterable childProfiles = ((ProfileWidgetModel) this.$message).getChildProfiles();
            // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when
            // the iterable is not a Collection.
            ArrayList<UiChildProfile> uiProfiles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(childProfiles, 10));
            for (ProfileEntity profile : (Iterable<ProfileEntity>) childProfiles) {
                uiProfiles.add(new UiChildProfile(profile.getName(), profile.getId()));
            }
            boolean undoFailed = ((ProfileWidgetModel) this.$message).getUndoFailed();
            boolean dateShown = ((ProfileWidgetModel) this.$message).isDateShown();
            ChatMessageState message = this.$message;
            ProfileWidgetViewHolder listener = this.$listener;
            // The message and listener are copied to locals before the callbacks capture them. The
            // eighth argument is passed as null.
            ChildProfileListKt.ChildProfileList(hasProfile, name, timestamp, uiProfiles, this.$editable, undoFailed, dateShown, null, new ProfileEditLambda(listener, message), new ProfileActionLambda(2, listener), new ProfileEventEmitter(listener, message), new ProfileMessageLambda(listener, 1, message), (Function1) new DispatchingLambda(2, listener), $composer, 4608, 0, 128);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
