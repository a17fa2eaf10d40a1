/*
 * Runnable that dispatches on kind: 0 calls BrazeFeedFragment.i on the target, 1 calls e() on the
 * target, and any other value calls SurfaceTextureHelper.Z. The target must have the type matching
 * the kind, or the cast throws.
 */
package unnamed;

import com.braze.ui.BrazeFeedFragment;
import com.vonage.webrtc.SurfaceTextureHelper;

public final class RunnableTask2 implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                BrazeFeedFragment.i((BrazeFeedFragment) this.target);
                break;
            case 1:
                ((androidx.media3.ui.I) this.target).e();
                break;
            default:
                SurfaceTextureHelper.Z(((SurfaceTextureHelper) this.target));
                break;
        }
    }
}
