/*
 * Composable body for a staff bubble. It turns an optional profile into a display name, avatar URL
 * and initials and decides whether the image animates. It then passes those, with the call's start
 * time and duration, the callbacks and the image loader, to FileBubble.show.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.elnefen.carealot.internal.data.models.StaffProfile;

public final class StaffProfileContent extends Lambda implements Function2 {
    public final ComposeViewHolder4 formState;

    public final ViewCallStatusMessage schedule;

    public final BubblePosition callbacks;

    public final StaffProfile profile;

    public StaffProfileContent(StaffProfile staff, ComposeViewHolder4 form, ViewCallStatusMessage schedule, BubblePosition callbacks) {
        super(2);
        this.profile = staff;
        this.formState = form;
        this.schedule = schedule;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer $composer = (Composer) obj1;
        int i = ((Number) obj2).intValue();
        // The whole body is skipped when the changed mask gives 2 and the composer may skip.
        if ((i & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String name = profile != null ? profile.getDisplayName() : null;
            // A missing profile or name becomes an empty string, so FileBubble.show always gets
            // text for the name, while the avatar URL may stay null.
            if (name == null) {
                name = "";
            }

            String avatarUrl = profile != null ? profile.getAvatarUrl() : null;
            // Initials come from JsonNetHelpers.initials and fall back to an empty string in the
            // same way.
            String str = profile != null ? JsonNetHelpers.initials(profile) : null;
            if (str == null) {
                str = "";
            }

            ComposeViewHolder4 form = formState;
            // The image animates only when initials are enabled, there is no avatar URL and the role
            // is STAFF. A null profile always fails the role check.
            boolean animateImage = form.carealotConfig.isInitialsEnabled() && (profile != null ? profile.getAvatarUrl() : null) == null && (profile != null ? profile.getRole() : null) == AssignmentState.STAFF;

            // The start time and the duration both come from schedule and are read on each
            // recomposition.
            ZonedDateTime startTime = schedule.getCreated();
            FileBubble.show(
                    name, avatarUrl, str, animateImage, startTime, schedule.getCallDurationSeconds(), callbacks, form.imageLoader, null, $composer, 16809984, 256);
        }
        return Unit.INSTANCE;
    }
}
