package unnamed;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function3;

/**
 * Coroutine body that reports a successful page render. It keeps an optional three-argument
 * callback, the page index and the rendered bitmap. create binds a copy of all three to a new
 * continuation, and invoke creates and runs one with Unit. It runs on whatever dispatcher launched
 * it.
 */
@DebugMetadata(c = "com.rajat.pdfviewer.PdfRendererCore$renderPage$2$1$1$2", f = "PdfRendererCore.kt", l = {}, m = "invokeSuspend")
public final class RenderPageSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final Function3<Boolean, Integer, Bitmap, Unit> $callback;
    public final int $pageIndex;

    public RenderPageSuccessCoroutine(Function3<? super Boolean, ? super Integer, ? super Bitmap, Unit> function3, int i, Bitmap bitmap, Continuation<? super RenderPageSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function3<Boolean, Integer, Bitmap, Unit>) function3;
        this.$pageIndex = i;
        this.$bitmap = bitmap;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RenderPageSuccessCoroutine(this.$callback, this.$pageIndex, this.$bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenderPageSuccessCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the coroutine was resumed with is rethrown here, so the callback is not
        // called.
        ResultKt.throwOnFailure(obj);
        Function3<Boolean, Integer, Bitmap, Unit> function3 = this.$callback;
        // A null callback means nobody listens, and the coroutine just finishes.
        if (function3 != null) {
            // The arguments are true for success, the boxed page index and the same bitmap that
            // was rendered into, not a copy.
            function3.invoke(Boolean.TRUE, new Integer(this.$pageIndex), this.$bitmap);
        }
        return Unit.INSTANCE;
    }
}
