/*
 * Callback wrapper whose single target object is cast to whatever each interface method needs. For
 * saving state it is used as a StateSaver, and for applying an animation builder it is used as
 * view animation info.
 */
package unnamed;

import android.os.Bundle;

public final class ResultCallback5 implements SavedStateCallback, Updater.Callback, MapWrapper.OnPolylineClickListener {
    public final Object target;

    /**
     * The builder argument is not kept; only the animation info becomes the target.
     */
    public ResultCallback5(AnimationBuilder.Config builder, ViewAnimationInfo viewAnimationInfo) {
        this.target = viewAnimationInfo;
    }

    public ResultCallback5(Object target) {
        this.target = target;
    }

    /**
     * Throws ClassCastException unless the target is a StateSaver.
     */
    @Override
    public void onSaveState(Bundle outState) {
        ((StateSaver) this.target).delegate.onSaveState(outState);
    }

    @Override
    public void invoke(Object builder) {
        AnimationBuilder animationBuilder = (AnimationBuilder) builder;
        ViewAnimationInfo viewAnimationInfo = (ViewAnimationInfo) this.target;

        animationBuilder.apply(viewAnimationInfo);

        int fragmentIndex = viewAnimationInfo.id;
    }
}
