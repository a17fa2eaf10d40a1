/*
 * Continuation that holds the suspended locals of the image loader's executeMain and resumes that
 * method. On resume it stores the result, sets the resume flag and calls Host.executeMain with
 * itself, so that method can restore its state from these fields.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "coil.RealImageLoader", f = "RealImageLoader.kt", l = {162, 174, 178}, m = "executeMain")
public final class ExecuteMainContinuation extends ContextContinuation {
    public RequestEvents events;
    public Object result;
    public int resumeFlags;
    public RequestHandle requestHandle;
    public Bitmap bitmap;
    public Host owner;
    public LoadRequest loadRequest;
    public final Host imageLoader;

    public ExecuteMainContinuation(Host ix, Continuation<? super ExecuteMainContinuation> continuation) {
        super((Continuation) continuation);
        this.imageLoader = ix;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit tells executeMain that this call resumes an earlier one, so it
        // continues from its saved state instead of starting over.
        this.resumeFlags |= Integer.MIN_VALUE;
        return Host.executeMain(this.imageLoader, null, 0, this);
    }
}
