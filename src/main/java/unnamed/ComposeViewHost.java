/*
 * Contract for a measurable node that exposes its parent, attachment state, alignment lines and
 * inner coordinator. It supports layout requests, dispose, resume and R, which takes a callback
 * receiving a host.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;

public interface ComposeViewHost extends Measurable {
    void R(@NotNull Function1<? super ComposeViewHost, Unit> block);

    void dispose();

    @NotNull
    AlignmentLineSet getAlignmentLines();

    @NotNull
    InnerCoordinator getInnerCoordinator();

    ComposeViewHost getParent();

    boolean isAttached();

    void requestLayout();

    void resume();
}
