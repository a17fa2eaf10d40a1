/*
 * Carries the suspended state of AsyncFontListLoader.load across its suspension points. The public
 * fields keep the loader's locals between resumptions, and invokeSuspend re-enters load with this
 * same object once the awaited value arrives.
 */
package unnamed;

import androidx.compose.ui.text.font.AsyncFontListLoader;
import androidx.compose.ui.text.font.Font;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.ui.text.font.AsyncFontListLoader", f = "FontListFontFamilyTypefaceAdapter.kt", l = {272, 285}, m = "load")
public final class AsyncFontLoadContinuation extends ContinuationImpl {
    public final AsyncFontListLoader adapter;
    public int fontLoader;
    public List index;
    public int loadedCount;
    public Object result;
    public AsyncFontListLoader signBits;
    public Font font;
    public int typefaceRequest;

    public AsyncFontLoadContinuation(AsyncFontListLoader asyncFontListLoader, Continuation<? super AsyncFontLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.adapter = asyncFontListLoader;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the top bit of typefaceRequest before re-entering tells load that it is being
        // resumed with this continuation rather than called afresh.
        this.typefaceRequest |= Integer.MIN_VALUE;
        return this.adapter.load(this);
    }
}
