package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class SelectableItem extends BaseMessage {
    @Override
    public int getViewType() {
        // Every subclass that does not override this reports -1.
        return -1;
    }

    public abstract void setSelected(boolean selected);

    public abstract boolean isEnabled();

    @NotNull
    public abstract String getLabel();
}
