/*
 * Accessibility delegate that copies a CheckableImageButton's state into accessibility output.
 * Events take their checked flag from the button's C field. Node info takes checkable from F and
 * checked from C.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableImageButtonAccessibilityDelegate extends AccessibilityDelegateBase {
    public final CheckableImageButton button;

    public CheckableImageButtonAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        super();
        this.button = checkableImageButton;
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityEvent(View view, @NonNull AccessibilityEvent accessibilityEvent) {
        // Base initialization runs first, and the checked flag is then overwritten from C.
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setChecked(this.button.C);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, @NonNull NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo info = nodeInfo.info;
        // The original delegate fills the raw node info first, so the checkable and checked values
        // set after it take precedence.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
        CheckableImageButton checkableImageButton = this.button;
        info.setCheckable(checkableImageButton.F);
        info.setChecked(checkableImageButton.C);
    }
}
