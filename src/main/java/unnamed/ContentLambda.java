/*
 * Composable content lambda that draws the icon of a video-content UI state, tinted with the icon
 * color from the current AppColors.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    public final ExerciseVideoViewModel.UiState.VideoContent state;

     public ContentLambda(ExerciseVideoViewModel.UiState.VideoContent videoContent) {
        super(2);
        state = videoContent;
    }

     @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = ((Number) object2).intValue();
        // When the changed bits under mask 0xb equal 2 and the composer may skip, the group is
        // skipped and the icon is not redrawn.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconPainter icon = PainterResources.load(state.videoState.iconRes, composer, 0);
            // AppColors is read from ColorKey.LOCAL inside its own replaceable group with a fixed
            // key, so the read sits in a stable group.
            composer.startReplaceableGroup(1911301531);
            AppColors colors = (AppColors) composer.consume(ColorKey.LOCAL);
            composer.endReplaceableGroup();
            IconRenderer.render(icon, null, null, colors.getIconColor(), composer, 56, 4);
        }
        return Unit.INSTANCE;
    }
}
