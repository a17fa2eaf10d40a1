/*
 * A single no-argument callback whose label picks one of seven actions on target: resolving a
 * ChatRepository through Koin, building one of two error messages, turning a rect's top-left
 * corner into a PackedIntPair, or handling a click from one of three view holder types. Each
 * branch casts target without checking, so a label must be paired with a target of the matching
 * type.
 */
package unnamed;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CallbackAction extends Lambda implements Function0 {
  public final int label;
  public final Object target;

  public CallbackAction(int label, Object target) {
    super(0);
    this.label = label;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.label) {
      case 0:
        KoinComponent bindings = (KoinComponent) this.target;
        // A component that owns its own scope resolves the repository there; any other component
        // falls back to the root scope of its Koin instance.
        return bindings instanceof KoinScopeComponent
            ? ((KoinScopeComponent) bindings).getScope().get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null)
            : bindings.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null);
      case 1:
        String utf16View = (String) this.target;
        return "Error parsing source type from NDK crash event: " + utf16View;
      case 2:
        File logsDirectory = (File) this.target;
        // A fixed Locale.US keeps the message format from following the device locale.
        Locale locale = Locale.US;
        return String.format(locale, "Unable to move files; file is not a directory: %s", logsDirectory.getPath());
      case 3:
        IntRect intRect = (IntRect) this.target;
        long x = PackedIntPair.pack(intRect.left, intRect.top);
        return new PackedIntPair(x);
      case 4:
        ComposeViewHolder9 vh = (ComposeViewHolder9) this.target;
        // The adapter position is read at click time and handed over as is, so it can be
        // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        vh.listener.onMessageClicked(vh.getBindingAdapterPosition());
        return Unit.INSTANCE;
      case 5:
        ComposeViewHolder3 vh2 = (ComposeViewHolder3) this.target;
        // Postponed times are cleared before scrolling, and the scroll is skipped when the
        // listener has no RecyclerView.
        vh2.listener.getCore().getChatSession().clearPostponedTimes();
        int index = vh2.getBindingAdapterPosition();
        RecyclerView recyclerView = vh2.listener.getRecyclerView();
        if (recyclerView != null) {
          recyclerView.scrollToPosition(index);
        }
        return Unit.INSTANCE;
      // Label 6 and any other unmatched label land here.
      default:
        ComposeViewHolder12 pvh = (ComposeViewHolder12) this.target;
        pvh.listener.onMessageClicked(pvh.getBindingAdapterPosition());
        return Unit.INSTANCE;
    }
  }
}
