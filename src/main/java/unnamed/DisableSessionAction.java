package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisableSessionAction extends LambdaBase implements Function0 {
	public final TabController tabController;

	public DisableSessionAction(TabController tabController) {
		super(0);
		this.tabController = tabController;
	}

	/**
	 * Disables the tab controller on every call and returns Unit for Kotlin callers.
	 */
	@Override
	public final Object invoke() {
		this.tabController.setEnabled(false);
		return Unit.INSTANCE;
	}
}
