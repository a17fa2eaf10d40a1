/*
 * A Runnable that acts on its target according to kind: kind 0 lays out player controls for the
 * layout manager's minimal mode and UX state, kind 1 calls PublisherKit.F, and any other kind
 * calls SubscriberKit.h. The kind 0 branch adjusts the minimal controls, the time bar's bottom
 * margin and scrubber, and the visibility of each shown button. It reads all of these from the
 * layout manager's fields at the moment it runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.opentok.android.PublisherKit;
import com.opentok.android.SubscriberKit;

import java.util.ArrayList;

public final class DispatchRunnable9 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable9(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ControlViewLayoutManager layoutManager = (ControlViewLayoutManager)this.target;
                final View minimalControls = layoutManager.minimalControls;
                if (minimalControls != null) {
                    // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden minimal
                    // controls keep their space in the layout.
                    minimalControls.setVisibility(layoutManager.minimalMode ? 0 : 4);
                }
                final View timeBarView = layoutManager.timeBar;
                if (timeBarView != null) {
                    // The dimension is looked up from the control view's resources on each run.
                    final int dimensionPixelSize = layoutManager.controlView.getResources().getDimensionPixelSize(2131165474);
                    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)timeBarView.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // Minimal mode drops the bottom margin to zero; otherwise it uses the
                        // looked-up dimension.
                        marginLayoutParams.bottomMargin = (layoutManager.minimalMode ? 0 : dimensionPixelSize);
                        // Reassigning the layout params makes the view pick up the new margin.
                        timeBarView.setLayoutParams(marginLayoutParams);
                    }
                    // Scrubber: hidden in minimal mode, hidden with padding for state 1,
                    // left as is for state 3, shown otherwise.
                    if (timeBarView instanceof DefaultTimeBar) {
                        final DefaultTimeBar timeBar = (DefaultTimeBar)timeBarView;
                        final boolean minimalMode = layoutManager.minimalMode;
                        final Rect seekBounds = timeBar.seekBounds;
                        if (minimalMode) {
                            final ValueAnimator animator = timeBar.scrubberScalingAnimator;
                            // Cancelling any running scale animation first keeps it from
                            // overwriting the scale set below.
                            if (animator.isStarted()) {
                                animator.cancel();
                            }
                            timeBar.scrubberPaddingDisabled = true;
                            timeBar.scrubberScale = 0.0f;
                            // Only the seek area is redrawn, since only the scrubber changed.
                            timeBar.invalidate(seekBounds);
                        }
                        else {
                            final int uxState = layoutManager.uxState;
                            // Scale 0 hides the scrubber while padding stays enabled, unlike
                            // minimal mode.
                            if (uxState == 1) {
                                final ValueAnimator animator2 = timeBar.scrubberScalingAnimator;
                                if (animator2.isStarted()) {
                                    animator2.cancel();
                                }
                                timeBar.scrubberPaddingDisabled = false;
                                timeBar.scrubberScale = 0.0f;
                                timeBar.invalidate(seekBounds);
                            }
                            else if (uxState != 3) {
                                final ValueAnimator animator3 = timeBar.scrubberScalingAnimator;
                                if (animator3.isStarted()) {
                                    animator3.cancel();
                                }
                                timeBar.scrubberPaddingDisabled = false;
                                timeBar.scrubberScale = 1.0f;
                                timeBar.invalidate(seekBounds);
                            }
                        }
                    }
                }
                for (final View view : (ArrayList<View>)layoutManager.shownButtons) {
                    // In minimal mode, buttons flagged by hiddenInMinimalMode become invisible;
                    // the rest, and every button outside minimal mode, are made visible.
                    view.setVisibility((layoutManager.minimalMode && ControlViewLayoutManager.hiddenInMinimalMode(view)) ? 4 : 0);
                }
                break;
            }
            case 1: {
                PublisherKit.F((PublisherKit)this.target);
                break;
            }
            default: {
                SubscriberKit.h((SubscriberKit)this.target);
                break;
            }
        }
    }
}
