/*
 * Writes one bitmap as a JPEG at quality 75 into the cache directory of the captured
 * PdfCacheHolder, naming the file after the index. create copies the captured holder, index and
 * bitmap into a fresh instance bound to a new continuation, and invoke runs that copy straight
 * through invokeSuspend. invokeSuspend never returns the suspension marker, so the whole write
 * runs synchronously on the calling thread. Any failure, including the checked exception from
 * opening the file, reaches the caller unwrapped.
 */
package unnamed;

import kotlin.io.CloseableKt;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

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
        c = "com.rajat.pdfviewer.util.CacheManager$addBitmapToCache$1",
        f = "CacheManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AddBitmapToCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holder whose cache directory receives the file.
    public final PdfCacheHolder this$0;
    public final int $index;
    public final Bitmap $bitmap;

    public AddBitmapToCacheJob(PdfCacheHolder cache, int index, Bitmap bitmap, Continuation<? super AddBitmapToCacheJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = cache;
        this.$index = index;
        this.$bitmap = bitmap;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddBitmapToCacheJob(this.this$0, this.$index, this.$bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddBitmapToCacheJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any file is created.
            ResultKt.throwOnFailure(result);
            // The name is the decimal index, so index 3 writes to a file called 3 in the cache
            // directory, and a later call with the same index overwrites it.
            File file = new File(this.this$0.getCacheDir(), String.valueOf(this.$index));
            FileOutputStream stream = new FileOutputStream(file);
            Bitmap bitmap = this.$bitmap;

            try {
                // Quality 75 sits on the 0 to 100 scale that compress accepts for JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the stream and adds any close error to e as suppressed,
                    // so the write error is the one that propagates.
                    CloseableKt.closeFinally(stream, e);
                }
            }

            // On success the stream is closed with no pending cause, so a close error propagates
            // by itself.
            CloseableKt.closeFinally(stream, null);
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as FileNotFoundException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
