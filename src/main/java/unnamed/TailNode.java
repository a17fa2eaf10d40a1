package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TailNode extends Modifier2.Node {
	
	/**
	 * True while attached: set on attach, cleared on detach.
	 */
	public boolean removed;

	@Override
	public final void onAttach() {
		this.removed = true;
	}

	@Override
	public final void onDetach() {
		this.removed = false;
	}

    @Override
    @NotNull
    public final String toString() {
        return "<tail>";
    }
}
