package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import se.elnefen.profile.edit.data.SaveChildData;

public interface EditProfileUseCase {


    ChannelFlowTransformLatest getChild(@NotNull String childId);

    Object saveChild(@NotNull String childId, @NotNull SaveChildData data, @NotNull Continuation<? super Result<Unit>> continuation);

    Object deleteChild(@NotNull String childId, @NotNull Continuation<? super Result<Unit>> continuation);

    Object getProfile(@NotNull ProfileRequest request, @NotNull Continuation<? super Result<? extends ValidationResult>> continuation);

}
