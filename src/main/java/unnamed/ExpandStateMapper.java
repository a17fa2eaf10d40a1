package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds anchors for a new size and passes them to the owner's anchored state.
 */
public final class ExpandStateMapper extends Lambda implements Function1
{
    public final ExpandStateOwner owner;
    public final Function1<IntSize, Anchors<ExpandState>> mapper;

    /**
     * @param mapper Builds the anchors for a size.
     * @param owner  Holds the anchored state to update.
     */
    public ExpandStateMapper(Function1<? super IntSize, ? extends Anchors<ExpandState>> mapper, ExpandStateOwner owner)
    {
        super(1);

        this.mapper = (Function1<IntSize, Anchors<ExpandState>>) (Function1) mapper;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o)
    {
        final long packedSize = ((IntSize) o).packedValue;
        final IntSize size;
        Anchors<ExpandState> newAnchors;
        ExpandStateOwner owner;
        ExpandState target;

        // Map the size to anchors.

        size       = new IntSize(packedSize);
        newAnchors = this.mapper.invoke(size);
        owner      = this.owner;
        target     = ExpandState.Collapsed;

        // Keep Expanded only when the current value allows it and the new anchors contain it.

        switch (owner.anchoredState.currentValue().ordinal())
        {
            case 0:
                break;

            case 1:
                if (newAnchors.hasAnchorFor(ExpandState.Expanded))
                {
                    target = ExpandState.Expanded;
                }
                break;

            default:
                throw new IllegalBranchException(0);
        }

        // Set new anchors and target.

        owner.anchoredState.updateAnchors(newAnchors, target);

        return Unit.INSTANCE;
    }
}
