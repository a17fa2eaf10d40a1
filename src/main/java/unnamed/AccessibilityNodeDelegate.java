package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class AccessibilityNodeDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeNodeInfo(View view, @NonNull NodeInfo nodeInfo) {
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        // Runs after the original delegate so that its clickable flag is overridden to false.
        nodeInfo.setClickable(false);
    }
}
