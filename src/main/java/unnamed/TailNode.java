/*
 * Modifier node that prints as <tail>; removed is set true on attach and false on detach.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class TailNode extends Modifier.Node {
	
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
