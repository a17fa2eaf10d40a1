/*
 * Zero-argument callback that, when run, wraps the captured item's key in an UndoImageClicked
 * event and hands it to the captured event handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BuilderBlockRunner extends Lambda implements Function0 {
	public final Function1<ChatEvent2, Unit> $block;
	public final PatientMessage $source;

	public BuilderBlockRunner(Function1 function1, PatientMessage.Item item) {
		super(0);
		this.$block = function1;
		this.$source = item;
	}

	@Override
	public final Object invoke() {
		Function1 function1 = this.$block;
		// The key is read each time the callback runs, not when it is constructed.
		ChatEvent2.UndoImageClicked undoImageClicked = new ChatEvent2.UndoImageClicked(this.$source.getKey());
		function1.invoke(undoImageClicked);
		return Unit.INSTANCE;
	}
}
