/*
 * Shows the host's popup window, then reveals its content: a fade from transparent when animation
 * is requested and the anchor is laid out, otherwise at once. The running animator is stored on
 * the host so a later show can cancel it.
 */
package unnamed;

import android.view.View;

public final class PopupShowRunnable implements Runnable {
    public final PopupHost owner;

    public PopupShowRunnable(PopupHost host) {
        super();
        this.owner = host;
    }

    @Override
    public final void run() {
        PopupHost host = this.owner;
        host.popupWindow.showAtLocation(host.contentView, 55, 0, 0);
        // A fade left over from an earlier show is cancelled before anything new starts.
        ViewAnimatorWrapper current = host.animator;
        if (current != null) {
            current.cancelAnimation();
        }

        // A missing anchor, or one not yet laid out, skips the fade.
        boolean shouldEnter = host.animateOnShow && host.anchorView != null && host.anchorView.isLaidOut();
        if (shouldEnter) {
            host.contentView.setAlpha(0f);
            ViewAnimatorWrapper fadeIn = ViewTagCompat.animate(host.contentView);
            fadeIn.alpha(1f);
            host.animator = fadeIn;
            // Content becomes visible only when the fade starts; at its end alpha is pinned to 1
            // and the host's animator and listener are released.
            fadeIn.setAnimationListener(new Coroutines() {
                @Override
                public void onStart() {
                    PopupShowRunnable runnable = PopupShowRunnable.this;
                    runnable.owner.contentView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onEnd() {
                    PopupShowRunnable runnable = PopupShowRunnable.this;
                    runnable.owner.contentView.setAlpha(1f);
                    PopupHost popupHost = runnable.owner;
                    popupHost.animator.setAnimationListener(null);
                    popupHost.animator = null;
                }
            });
        } else {
            host.contentView.setAlpha(1f);
            host.contentView.setVisibility(View.VISIBLE);
        }
    }
}
