/*
 * Holds the suspended state of a call to TimelineViewModel.addToTimelineList: the value passed on
 * resume, the step label, and the items, view model and list kept across a suspension. On resume,
 * invokeSuspend stores the value, flags the label and calls addToTimelineList again with this
 * object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c="se.elnefen.timeline.TimelineViewModel", f="TimelineViewModel.kt", l={125}, m="addToTimelineList")
public final class AddToTimelineContinuation extends ContextContinuation {
  public Object result;
  public int label;
  public List items;
  public TimelineViewModel viewModel;
  public ArrayList timelineItems;
  public final TimelineViewModel owner;

  public AddToTimelineContinuation(TimelineViewModel parent, Continuation<? super AddToTimelineContinuation> viewModel2) {
    super((Continuation) viewModel2);
    owner = parent;
  }

  @Override
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // Setting the top bit marks this call as a resume. The lower bits still hold the step that was
    // reached.
    this.label |= 0x80000000;
    Object object = TimelineViewModel.addToTimelineList(owner, null, this);
    return object;
  }
}
