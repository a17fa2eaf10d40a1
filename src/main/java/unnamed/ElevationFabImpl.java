/*
 * Floating action button elevation handling built on a StateListAnimator. L builds one animator
 * per view state from the resting elevation and two translationZ values, then installs it on the
 * button. C computes the padding inset, and createElevationAnimator supplies the per-state
 * animations. stateAnimator remembers what L last installed, so L rebuilds only its own animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.Z;

import java.util.ArrayList;

public final class ElevationFabImpl extends Z {
    public StateListAnimator stateAnimator;

    public ElevationFabImpl(FloatingActionButton view, FloatingActionButton.V shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public float B() {
        return this.g.getElevation();
    }

    @Override
    public void C(@NonNull Rect rect) {
        if (((FloatingActionButton.V) this.h).this$0.c) {
            super.C(rect);
            return;
        }
        // Padding is added only when V is set and the button's size dimension is negative.
        // Otherwise the rect is cleared to zero.
        boolean zShouldAddPadding = this.V && this.g.getSizeDimension() < 0;
        if (!zShouldAddPadding) {
                rect.set(0, 0, 0, 0);
                return;
        }
        // Half the negated size on every side: a size dimension of -40 gives (0 - (-40)) / 2 = 20.
        int sizeDimension = (0 - this.g.getSizeDimension()) / 2;
        rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
    }

    @Override
    public void D(int[] iArr) {
    }

    @Override
    public void L(float f, float f2, float f3) {
        FloatingActionButton floatingActionButton = this.g;
        // Rebuilds only while the button still holds the animator this object last set, which on
        // the first call means no animator at all. An animator set by other code is left in place.
        if (floatingActionButton.getStateListAnimator() == this.stateAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            AnimatorSet animatorSetCreateElevationAnimator = createElevationAnimator(f, f3);
            // State Z.s animates translationZ to f3, while Z.t, Z.u and Z.v animate it to f2, all
            // with elevation f.
            stateListAnimator.addState(Z.s, animatorSetCreateElevationAnimator);
            stateListAnimator.addState(Z.t, createElevationAnimator(f, f2));
            stateListAnimator.addState(Z.u, createElevationAnimator(f, f2));
            stateListAnimator.addState(Z.v, createElevationAnimator(f, f2));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();

            // For Z.w, the elevation jump and the 100 ms translationZ drop to 0 run one after the
            // other, not together.
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", f).setDuration(0L));

            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, 0.0f).setDuration(100L));

            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(Z.n);
            stateListAnimator.addState(Z.w, animatorSet);
            stateListAnimator.addState(Z.x, createElevationAnimator(0.0f, 0.0f));
            this.stateAnimator = stateListAnimator;
            floatingActionButton.setStateListAnimator(stateListAnimator);
        }
        if (shouldUseFallback()) {
                b();
                throw null;
        }
    }

    /**
     * True in the cases where C does not clear the rect: the delegate's c flag, or V with a
     * negative size dimension.
     */
    public final boolean shouldUseFallback() {
        return ((FloatingActionButton.V) this.h).this$0.c || this.V && this.g.getSizeDimension() < 0;
    }

    @Override
    public void F() {
        b();
        throw null;
    }

    @Override
    public void S() {
    }

    /**
     * Elevation is set instantly (0 ms) while translationZ animates over 100 ms at the same time,
     * both with Z.n as interpolator.
     */
    @NonNull
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton floatingActionButton = this.g;
        animatorSet.play(ObjectAnimator.ofFloat(floatingActionButton, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, translationZ).setDuration(100L));

        animatorSet.setInterpolator(Z.n);
        return animatorSet;
    }
}
