/*
 * Coroutine state holder for ChatBotHelper.uploadImage: it keeps the step label, two saved locals
 * and the last result, and on resumption calls uploadImage again with itself so the function can
 * carry on from the saved step.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "se.elnefen.carealot.internal.chat.ChatBotHelper", f = "ChatBotHelper.kt", l = {160, 171}, m = "uploadImage")
public final class UploadImageContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final ChatBotHelper this$0;

    public UploadImageContinuation(ChatBotHelper chatBotHelper, Continuation<? super UploadImageContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = chatBotHelper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, so uploadImage gets the saved
        // step plus a flag it can test, and receives null as its second argument.
        this.label |= Integer.MIN_VALUE;
        return ChatBotHelper.uploadImage(this.this$0, null, this);
    }
}
