/*
 * Tracks the measured size of content for each transition state and animates a container between
 * those sizes. session supplies the current and target states, and cache maps each state to a
 * State holding its IntSize. On each measure, CachedMeasurePolicy builds a size animation from the
 * cached sizes of the current and target states, keeps its handle in measureState, and lays out at
 * the animated size, placing the content with the alignment held in animationSpec. In a lookahead
 * pass it reports the content's measured size instead of the animated one.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.IntSizeKt;

public final class TransitionStateCache<S> implements StateSource<S> {

    @NotNull
    public final PopupSession<S> session;
    /**
     * Used during placement as the alignment that positions the content inside the container size.
     */
    @NotNull
    public Measurement animationSpec;
    @NotNull
    public final MutableState currentSize;
    /**
     * Looked up by state; a state with no entry counts as size zero in both animation callbacks.
     */
    @NotNull
    public final Listener5<S, State<IntSize>> cache;
    /**
     * Holds the animation handle from the latest measure pass, replaced on each pass.
     */
    public State<IntSize> measureState;

    public final class CachedMeasurePolicy extends BaseMeasurePolicy {
        @NotNull
        public final State<SpecProvider> offsetState;
        @NotNull
        public final PopupSession<S>.Transition<IntSize, FloatSize2D> transitionAnimation;

        public CachedMeasurePolicy(@NotNull PopupSession.Transition transition, @NotNull MutableStateRecord stateRecord) {
            this.transitionAnimation = transition;
            this.offsetState = stateRecord;
        }

        @Override
        @NotNull
        public final MeasureResult measure(@NotNull SurfaceFactory surfaceFactory, @NotNull Measurable measurable, long j) {
            final BoundsNode boundsNode = measurable.measureFor(j);
            final TransitionStateCache<S> thisRef = TransitionStateCache.this;
            // The first callback picks the animation spec for a state change from the from and to
            // sizes.
            PopupSession.Transition.Handle handle = this.transitionAnimation.animate(new Function1<Object, Object>() {
                @Override
                public final Object invoke(Object obj) {
                    AnimationSpec tween;
                    PopupSession.StatePair statePair = (PopupSession.StatePair) obj;
                    Listener5 listener5 = thisRef.cache;

                    // Missing sizes default to 0L, which packs width 0 and height 0.
                    long j2 = 0;
                    State sizeState = (State) listener5.get(statePair.getCurrent());
                    long packedValue = sizeState != null ? ((IntSize) sizeState.getValue()).packedValue : j2;
                    Listener5 listener52 = thisRef.cache;
                    State sizeState2 = (State) listener52.get(statePair.getTarget());
                    if (sizeState2 != null) {
                        j2 = ((IntSize) sizeState2.getValue()).packedValue;
                    }
                    // A spec from the SpecProvider in offsetState wins when one is present and
                    // returns non-null; otherwise a no-bounce spring of medium stiffness is used.
                    SpecProvider specProvider = (SpecProvider) CachedMeasurePolicy.this.offsetState.getValue();
                    if (specProvider != null && (tween = specProvider.specFor(packedValue, j2)) != null) {
                        return tween;
                    }
                    return AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null);
                }
            }, new Function1<Object, Object>() {
                // The second callback maps a state to its size for the animation, again falling
                // back to IntSize(0) for states not in cache.
                @Override
                public final Object invoke(Object obj) {
                    Listener5 listener5 = thisRef.cache;
                    State stateRecord2 = (State) listener5.get(obj);
                    long j2 = 0;
                    if (stateRecord2 != null) {
                        j2 = ((IntSize) stateRecord2.getValue()).packedValue;
                    }
                    return new IntSize(j2);
                }
            });
            thisRef.measureState = handle;
            long size;
            // In lookahead the content's measured size is used directly; only the main pass
            // follows the animated value.
            if (surfaceFactory.isInLookahead()) {
                size = IntSizeKt.IntSize(boundsNode.layoutWidth, boundsNode.layoutHeight);
            } else {
                IntSize intSize = (IntSize) handle.getValue();
                size = intSize.packedValue;
            }
            final long targetSize = size;
            // Places the measured content aligned within the (possibly animated) size.
            return SurfaceFactory.createSurfaceDefault(surfaceFactory, (int) (targetSize >> 32), (int) (targetSize & 4294967295L), new Function1<Object, Object>() {
                @Override
                public final Object invoke(Object obj) {
                    Measurement alignment = thisRef.animationSpec;
                    long contentSize = IntSizeKt.IntSize(boundsNode.layoutWidth, boundsNode.layoutHeight);
                    // Alignment is always computed left-to-right, whatever the actual layout
                    // direction.
                    BoundsNode.Placement.place((BoundsNode.Placement) obj, boundsNode, alignment.align(contentSize, targetSize, LayoutDirection.Ltr));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Keeps an enabled flag in snapshot state so Compose readers of it are told of changes;
     * resolve returns the holder itself for any density.
     */
    public static final class EnabledHolder implements LayoutModifier {
        @NotNull
        public final MutableState enabled;

        public EnabledHolder(boolean z) {
            this.enabled = SnapshotStateKt.mutableStateOf(z, SnapshotStateKt.structuralEqualityPolicy());
        }

        @Override
        @NotNull
        public final Object resolve(@NotNull Density density) {
            return this;
        }
    }

    public TransitionStateCache(@NotNull PopupSession<S> popupSession, @NotNull Measurement measurement) {
        this.session = popupSession;
        this.animationSpec = measurement;
        // Starts at IntSize(0L), that is zero width and height.
        this.currentSize = SnapshotStateKt.mutableStateOf(new IntSize(0L), SnapshotStateKt.structuralEqualityPolicy());
        this.cache = HashMath.newMap();
    }

    @Override
    public final S getCurrent() {
        // Both getters read session state on each call rather than caching it.
        return session.getState().getCurrent();
    }

    @Override
    public final S getTarget() {
        return session.getState().getTarget();
    }
}
