package unnamed;

import kotlin.jdk7.AutoCloseableKt;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function3;

/**
 * Coroutine body that renders one PDF page into a caller's bitmap. It keeps the caller's bitmap,
 * the page index and an optional callback. While holding the renderer core's lock, it opens the
 * page, paints it, caches the bitmap, launches a background cache write and posts the result to
 * the main dispatcher. The callback gets true with the bitmap, or false without it if rendering
 * throws. create copies the captured values into a new instance bound to a continuation, and
 * invoke creates and runs one.
 */
@DebugMetadata(c = "com.rajat.pdfviewer.PdfRendererCore$renderPage$2", f = "PdfRendererCore.kt", l = {}, m = "invokeSuspend")
public final class RenderPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final Function3<Boolean, Integer, Bitmap, Unit> $callback;
    public final int $pageIndex;
    public final PdfRendererCore this$0;

    public RenderPageCoroutine(PdfRendererCore pdfRendererCore, int i, Bitmap bitmap, Function3<? super Boolean, ? super Integer, ? super Bitmap, Unit> function3, Continuation<? super RenderPageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = pdfRendererCore;
        this.$pageIndex = i;
        this.$bitmap = bitmap;
        this.$callback = (Function3<Boolean, Integer, Bitmap, Unit>) function3;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RenderPageCoroutine(this.this$0, this.$pageIndex, this.$bitmap, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenderPageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PdfRendererCore pdfRendererCore = this.this$0;
        int pageIndex = this.$pageIndex;
        Bitmap bitmap = this.$bitmap;
        Function3<Boolean, Integer, Bitmap, Unit> callback = this.$callback;
        // The core's lock is held for the whole render, so only one page renders per core at a
        // time. A closed core returns without calling the callback.
        synchronized (pdfRendererCore) {
            if (!pdfRendererCore.isOpen) {
                return Unit.INSTANCE;
            }
            PdfRenderer.Page page;
            // The nested block locks the same monitor again, which Java allows because intrinsic
            // locks are reentrant.
            synchronized (pdfRendererCore) {
                if (!pdfRendererCore.isOpen) {
                    page = null;
                } else {
                    // Every open page is closed first, because PdfRenderer allows only one page
                    // open at a time.
                    pdfRendererCore.closeAllPages();
                    PdfRenderer renderer = pdfRendererCore.renderer;
                    // A missing renderer or an unopened page leaves page null. Nothing is then
                    // rendered and the callback is never called.
                    if (renderer != null && (page = renderer.openPage(pageIndex)) != null) {
                        pdfRendererCore.pages.put(pageIndex, page);
                    } else {
                        page = null;
                    }
                }
            }
            if (page != null) {
                // The page is closed afterwards, also when rendering fails.
                try {
                    try {
                        // Fill with white before rendering the page onto the bitmap.
                        bitmap.eraseColor(-1);
                        // Mode 1 renders for display. The null clip and null transform scale the
                        // whole page to the bitmap.
                        page.render(bitmap, null, null, 1);
                        // The bitmap is cached right away, before the background cache write and
                        // the main-thread callback are launched.
                        PdfRendererCore.cacheBitmap(pdfRendererCore, pageIndex, bitmap);
                        BuildersKt__Builders_commonKt.launch(ScopeUtils.scopeOf(AppDispatchers.IO), null, null, new RenderPageCacheCoroutine(pdfRendererCore, pageIndex, bitmap, null), 3);
                        BuildersKt__Builders_commonKt.launch(ScopeUtils.scopeOf(MainDispatcherLoader.dispatcher), null, null, new RenderPageSuccessCoroutine(callback, pageIndex, bitmap, null), 3);
                    } catch (Exception unused) {
                        DefaultDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
                        BuildersKt__Builders_commonKt.launch(ScopeUtils.scopeOf(MainDispatcherLoader.dispatcher), null, null, new RenderPageFailureCoroutine(callback, pageIndex, null), 3);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        AutoCloseableKt.closeFinally(page, th);
                    }
                }
                // On the normal path the page is closed here, after the success or failure launch.
                AutoCloseableKt.closeFinally(page, null);
            }
        }
        return Unit.INSTANCE;
    }
}
