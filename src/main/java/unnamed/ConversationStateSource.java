/*
 * Read-only view of conversation progress and position, plus a suspending awaitFrame that
 * completes through the supplied continuation.
 */
package unnamed;

import androidx.compose.ui.semantics.CollectionInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ConversationStateSource {
    Object awaitFrame(int i, @NotNull Continuation<? super Unit> continuation);

    int getCount();

    float getProgress();

    int getIndex();

    float getSpeed();

    @NotNull
    CollectionInfo getTimeline();
}
