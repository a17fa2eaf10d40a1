/*
 * Loads the current video from the exercise-video UI state into a player. create copies the player
 * and content into a new instance for each launch, and invoke runs it straight away. invokeSuspend
 * has no suspension points and finishes synchronously. It assembles a MediaItem from default-built
 * clipping, DRM, live and request-metadata parts plus the video URL, then sets the item on the
 * player and moves to the saved position.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.util.Assertions;

import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "se.elnefen.premium.exercisevideo.videodetail.ExerciseVideoScreenKt$ExerciseVideoContent$1$2$1",
        f = "ExerciseVideoScreen.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ExerciseVideoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExerciseVideoContract.UiState content;
    public final PlayerWrapper player;

    public ExerciseVideoLoader(PlayerWrapper player, ExerciseVideoContract.UiState content, Continuation<? super ExerciseVideoLoader> completion) {
        super(2, (Continuation) completion);
        this.player = player;
        this.content = content;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
        // The passed value is ignored; only the player, the content and the new completion reach
        // the copy.
        return (Continuation<Unit>) (Continuation) new ExerciseVideoLoader(this.player, this.content, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExerciseVideoLoader) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MediaItem.ClippingConfiguration.Builder clippingConfigurationBuilder = new MediaItem.ClippingConfiguration.Builder();
        MediaItem.DrmConfiguration.Builder drmConfigurationBuilder = new MediaItem.DrmConfiguration.Builder();
        List streamKeys = Collections.emptyList();
        ResultKey subtitleConfigurations = ResultKey.EMPTY;
        MediaItem.LiveConfiguration.Builder liveConfigurationBuilder = new MediaItem.LiveConfiguration.Builder();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        // Content must be a VideoContent; any other UiState throws ClassCastException here.
        ExerciseVideoContract.UiState.VideoContent item = (ExerciseVideoContract.UiState.VideoContent) this.content;
        String videoUrl = item.videoUrl;
        Uri uri;
        // A null URL leaves uri null, so the item is built with no local playback configuration.
        if (videoUrl == null) {
            uri = null;
        } else {
            uri = Uri.parse(videoUrl);
        }

        // The check fails only when a license URI is set without a DRM scheme.
        Assertions.checkState(drmConfigurationBuilder.licenseUri == null || drmConfigurationBuilder.scheme != null);
        MediaItem.PlaybackProperties localConfiguration = null;
        if (uri != null) {
            localConfiguration = new MediaItem.PlaybackProperties(uri, null,
                    drmConfigurationBuilder.scheme != null ? new MediaItem.DrmConfiguration(drmConfigurationBuilder) : null,
                    streamKeys, null, subtitleConfigurations, null, -9223372036854775807L);
        }

        // The item gets an empty id, clipping and live settings from their builders, and empty
        // metadata.
        MediaItem mediaItem = new MediaItem("", new MediaItem.ClippingProperties(clippingConfigurationBuilder), localConfiguration, new MediaItem.LiveConfiguration(liveConfigurationBuilder), MediaMetadata.EMPTY, requestMetadata);
        PlayerApi playerApi = this.player;
        playerApi.setMediaItem(mediaItem);
        // The saved position from the UI state is applied only after the new item has been set.
        playerApi.setContentPosition(item.videoState.positionMs);
        return Unit.INSTANCE;
    }
}
