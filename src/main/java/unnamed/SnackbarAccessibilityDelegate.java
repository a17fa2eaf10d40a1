package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Accessibility delegate that marks a snackbar's view as dismissable and exposes one action, id
 * 1048576, which dismisses the snackbar; every other action goes to the default handling.
 */
public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {
   public final BaseTransientBottomBar currentSnackbar;

   public SnackbarAccessibilityDelegate(BaseTransientBottomBar snackbar) {
      this.currentSnackbar = snackbar;
   }

   @Override
   public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
      // This id must match the one added in onInitializeAccessibilityNodeInfo, and the action
      // reports itself as handled.
      if (action == 1048576) {
         this.currentSnackbar.dismiss();
         return true;
      } else {
         return super.performAccessibilityAction(host, action, arguments);
      }
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, @NonNull AccessibilityNodeInfoCompat nodeInfo) {
      AccessibilityNodeInfo info = nodeInfo.unwrap();
      super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
      // The action is added after the base setup has filled in the node.
      nodeInfo.addAction(1048576);
      info.setDismissable(true);
   }
}
