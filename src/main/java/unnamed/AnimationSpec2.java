/*
 * Builds the layer animations for one enter/exit transition from up to three optional deferred
 * animations. createAnimations starts the enter and exit animations only when their specs are
 * present. It then picks a transform origin from the scale data of whichever side the current
 * phase favours and feeds that origin into the overlay animation's value selector. The three
 * handles, any of which may be null, are bundled into one LayerAnimations.
 */
package unnamed;

public final class AnimationSpec2 implements ProviderHolder {
    public final PopupSession.Deferred enterSpec;
    public final PopupSession.Deferred exitSpec;
    public final PopupSession transitionState;
    public final EnterTransition enterData;
    public final ExitState exitData;
    public final PopupSession.Deferred overlay;

    public AnimationSpec2(
        PopupSession.Deferred enterSpec,
        PopupSession.Deferred exitSpec,
        PopupSession transitionState,
        EnterTransition enterData,
        ExitState exitData,
        PopupSession.Deferred overlay) {
        this.enterSpec = enterSpec;
        this.exitSpec = exitSpec;
        this.transitionState = transitionState;
        this.enterData = enterData;
        this.exitData = exitData;
        this.overlay = overlay;
    }

    @Override
    public final LayerAnimations createAnimations() {
        PopupSession.Deferred enterSpec = this.enterSpec;
        EnterTransition enterData = this.enterData;
        ExitState exitData = this.exitData;
        // Stays null unless overlay is non-null, in which case it receives the overlay's handle
        // and becomes the third LayerAnimations argument.
        PopupSession.Deferred.Handle enterResult = null;
        PopupSession.Deferred.Handle enter = enterSpec != null
            ? enterSpec.animate(new EnterSpecSelector(enterData, exitData), new EnterValueSelector(enterData, 0, exitData))
            : null;
        PopupSession.Deferred exitSpec = this.exitSpec;
        PopupSession.Deferred.Handle exit = exitSpec != null
            ? exitSpec.animate(new ExitSpecSelector(enterData, exitData), new ExitValueSelector(enterData, 1, exitData))
            : null;
        // The origin depends on the phase. In PreEnter the enter side's scale wins and the exit
        // side is the fallback; in any other phase the order flips. If neither side has scale
        // data, spec stays null. transitionState must be non-null, and the favoured side's data is
        // always dereferenced.
        OriginBox spec;
        if (transitionState.stateHolder.getCurrentState() == EnterExitPhase.PreEnter) {
            ScaleParams scale = enterData.getData().scale;
            if (scale != null) {
                spec = new OriginBox(scale.transformOrigin);
            } else {
                ScaleParams fallbackScale = exitData.getData().scale;
                if (fallbackScale != null) {
                    spec = new OriginBox(fallbackScale.transformOrigin);
                } else {
                    spec = null;
                }
            }
        } else {
            ScaleParams scale = exitData.getData().scale;
            if (scale != null) {
                spec = new OriginBox(scale.transformOrigin);
            } else {
                ScaleParams fallbackScale = enterData.getData().scale;
                if (fallbackScale != null) {
                    spec = new OriginBox(fallbackScale.transformOrigin);
                } else {
                    spec = null;
                }
            }
        }
        PopupSession.Deferred overlay = this.overlay;
        if (overlay != null) {
            // The overlay value selector receives the chosen origin, which is null when neither
            // side has scale data.
            OverlayValueSelector overlayParams = new OverlayValueSelector(spec, enterData, exitData);
            enterResult = overlay.animate(OverlaySpecSelector.INSTANCE, overlayParams);
        }
        return new LayerAnimations(enter, exit, enterResult);
    }
}
