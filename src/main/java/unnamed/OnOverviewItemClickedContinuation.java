/*
 * Holds the state of a suspended call to OverviewViewModel.onOverviewItemClicked: the value passed
 * on resume, the step label, and the item, view model and state kept between suspension points.
 * invokeSuspend records the value, flags the label and calls onOverviewItemClicked again with this
 * object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c="se.elnefen.overview.DoktorOverviewViewModel", f="DoktorOverviewViewModel.kt", l={245, 257, 262, 264, 280, 291, 293, 304, 319, 320, 339, 344, 346, 351}, m="onOverviewItemClicked")
public final class OnOverviewItemClickedContinuation extends ContextContinuation {
  public Object result;
  public int label;
  public OverviewItem item;
  public OverviewViewModel viewModel;
  public OverviewState state;
  public final OverviewViewModel owner;

  public OnOverviewItemClickedContinuation(OverviewViewModel parent, Continuation<? super OnOverviewItemClickedContinuation> viewModel2) {
    super((Continuation) viewModel2);
    owner = parent;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // The top bit marks a resume, and the remaining bits keep the step reached.
    this.label |= 0x80000000;
    Object object = OverviewViewModel.onOverviewItemClicked(owner, null, this);
    return object;
  }
}
