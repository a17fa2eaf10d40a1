package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisableSessionAction extends Lambda implements Function0 {
	public final FocusManager tabController;

	public DisableSessionAction(FocusManager tabController) {
		super(0);
		this.tabController = tabController;
	}

	/**
	 * Clears the focus on every call and returns Unit for Kotlin callers.
	 */
	@Override
	public final Object invoke() {
		this.tabController.clearFocus(false);
		return Unit.INSTANCE;
	}
}
