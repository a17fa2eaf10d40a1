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

/**
 * Coroutine body that starts the page-cache write in the background. When run, it launches a
 * WriteCacheCoroutine on an IO-dispatcher scope with the same renderer core, page index and
 * bitmap, and returns without waiting for it. create builds a fresh copy bound to the given
 * continuation, and invoke creates and runs one.
 */
@DebugMetadata(c = "com.rajat.pdfviewer.PdfRendererCore$renderPage$2$1$1$1", f = "PdfRendererCore.kt", l = {}, m = "invokeSuspend")
public final class RenderPageCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final int $pageIndex;
    public final PdfRendererCore this$0;

    public RenderPageCacheCoroutine(PdfRendererCore pdfRendererCore, int i, Bitmap bitmap, Continuation<? super RenderPageCacheCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = pdfRendererCore;
        this.$pageIndex = i;
        this.$bitmap = bitmap;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RenderPageCacheCoroutine(this.this$0, this.$pageIndex, this.$bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenderPageCacheCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any work starts.
        ResultKt.throwOnFailure(obj);
        PdfRendererCore pdfRendererCore = this.this$0;
        // The final 3 leaves the launch's context and start arguments at their defaults. The
        // launched job is not kept, so nothing here can cancel or join it.
        BuildersKt__Builders_commonKt.launch(ScopeUtils.scopeOf(AppDispatchers.IO), null, null, new WriteCacheCoroutine(pdfRendererCore, this.$pageIndex, this.$bitmap, null), 3);
        return Unit.INSTANCE;
    }
}
