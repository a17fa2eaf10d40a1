package unnamed;

import androidx.compose.runtime.Composer;

import java.time.ZonedDateTime;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.elnefen.carealot.internal.data.models.ProfileEntity;

/**
 * Compose content for a profile widget message. It maps the ProfileWidgetModel state onto
 * ChildProfileList and wires the listener callbacks.
 */
public final class ProfileContentLambda extends LambdaBase implements Function2 {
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
        // When the changed bits report no change and the composer is skipping, the whole group is
        // skipped.
        if ((((Number) changed).intValue() & 11) != 2 || !$composer.getSkipping()) {
            // $message must be a ProfileWidgetModel, otherwise these casts throw
            // ClassCastException.
            boolean hasProfile = ((ProfileWidgetModel) this.$message).selectedProfileId != null;
            String name = ((ProfileWidgetModel) this.$message).selectedProfileName;
            // A missing profile name is shown as an empty string.
            if (name == null) {
                name = "";
            }
            ZonedDateTime timestamp = this.$message.getTimestamp();
            Iterable childProfiles = ((ProfileWidgetModel) this.$message).childProfiles;
            // Pre-sizes the list from the collection's size, falling back to 10 when the size is
            // unknown.
            ArrayList<UiChildProfile> uiProfiles = new ArrayList<>(CollectionSizes.sizeOrDefault(childProfiles, 10));
            for (ProfileEntity profile : (Iterable<ProfileEntity>) childProfiles) {
                uiProfiles.add(new UiChildProfile(profile.name, profile.profileId));
            }
            boolean undoFailed = ((ProfileWidgetModel) this.$message).undoFailed;
            boolean dateShown = ((ProfileWidgetModel) this.$message).dateShown;
            ChatMessageState message = this.$message;
            ProfileWidgetViewHolder listener = this.$listener;
            ChildProfileListKt.ChildProfileList(hasProfile, name, timestamp, uiProfiles, this.$editable, undoFailed, dateShown, null, new ProfileEditLambda(listener, message), new ProfileActionLambda(2, listener), new ProfileEventEmitter(listener, message), new ProfileMessageLambda(listener, 1, message), new DispatchingLambda(2, listener), $composer, 4608, 0, 128);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
