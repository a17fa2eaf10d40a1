/*
 * One Function1 that does one of three things chosen by kind: reads a list element by index,
 * returns a fixed value, or copies graphics-layer settings onto a scope. The payload's type
 * depends on kind, and the argument is cast to match.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappingFunction extends Lambda implements Function1 {
    public final int kind;
    public final Object payload;

    public MappingFunction(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The element is read and discarded, so this case returns null but still throws
                // for an index outside the list.
                int index = ((Number) obj).intValue();
                ((List) this.payload).get(index);
                return null;
            case 1:
                ((Number) obj).intValue();
                return this.payload;
            default:
                // Every other kind expects a LayerPropertyScope argument and a
                // LayerPropertyModifier payload.
                LayerPropertyScope scope = (LayerPropertyScope) obj;
                LayerPropertyModifier modifier = (LayerPropertyModifier) this.payload;
                // Copies each stored layer property onto the scope in turn, replacing any earlier
                // values on it.
                scope.setScaleX(modifier.scaleX);
                scope.setScaleY(modifier.scaleY);
                scope.setAlpha(modifier.alpha);
                scope.setTranslationX(modifier.translationX);
                scope.setTranslationY(modifier.translationY);
                scope.setShadowElevation(modifier.shadowElevation);
                scope.setRotationX(modifier.rotationX);
                scope.setRotationY(modifier.rotationY);
                scope.setRotationZ(modifier.rotationZ);
                scope.setCameraDistance(modifier.cameraDistance);
                scope.setTransformOrigin(modifier.transformOrigin);
                scope.setShape(modifier.shape);
                scope.setClip(modifier.clip);
                scope.setRenderEffect(modifier.renderEffect);
                scope.setAmbientShadowColor(modifier.ambientShadowColor);
                scope.setSpotShadowColor(modifier.spotShadowColor);
                scope.setCompositingStrategy(modifier.compositingStrategy);
                return Unit.INSTANCE;
        }
    }
}
