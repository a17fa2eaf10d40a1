package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat {
   public final BaseTransientBottomBar currentSnackbar;

   public SnackbarAccessibilityDelegate(BaseTransientBottomBar snackbar) {
      this.currentSnackbar = snackbar;
   }

   @Override
   public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
      if (action == 1048576) {
         this.currentSnackbar.dismiss();
         return true;
      } else {
         return super.performAccessibilityAction(host, action, arguments);
      }
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, @NonNull AccessibilityNodeInfoCompat nodeInfo) {
      View.AccessibilityDelegate delegate = this.originalDelegate;
      AccessibilityNodeInfo info = nodeInfo.info;
      delegate.onInitializeAccessibilityNodeInfo(host, info);
      nodeInfo.addAction(1048576);
      info.setDismissable(true);
   }
}
