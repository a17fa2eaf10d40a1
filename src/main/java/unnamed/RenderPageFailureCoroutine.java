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
 * Coroutine body that reports a failed page render. It keeps an optional three-argument callback
 * and the page index. create binds a copy of both to a new continuation, and invoke creates and
 * runs one with Unit. It runs on whatever dispatcher launched it.
 */
@DebugMetadata(c = "com.rajat.pdfviewer.PdfRendererCore$renderPage$2$1$1$3", f = "PdfRendererCore.kt", l = {}, m = "invokeSuspend")
public final class RenderPageFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function3<Boolean, Integer, Bitmap, Unit> $callback;
    public final int $pageIndex;

    public RenderPageFailureCoroutine(Function3<? super Boolean, ? super Integer, ? super Bitmap, Unit> function3, int i, Continuation<? super RenderPageFailureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function3<Boolean, Integer, Bitmap, Unit>) function3;
        this.$pageIndex = i;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RenderPageFailureCoroutine(this.$callback, this.$pageIndex, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenderPageFailureCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            // The arguments are false for failure, the boxed page index, and a null bitmap, so
            // listeners must not expect an image here.
            function3.invoke(Boolean.FALSE, new Integer(this.$pageIndex), null);
        }
        return Unit.INSTANCE;
    }
}
