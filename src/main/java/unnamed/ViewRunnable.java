/*
 * Runnable whose variant picks the action. Variant 0 passes the stored object, cast to WebView, to
 * InAppMessageHtmlBaseView.Code. Any other value passes it, cast to SubscriberKit, to
 * SubscriberKit.s.
 */
package unnamed;

import android.webkit.WebView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.opentok.android.SubscriberKit;

public final class ViewRunnable implements Runnable
{
   public final int variant;
   public final Object any;

   public ViewRunnable(int variant, Object target)
   {
      this.variant = variant;
      this.any = target;
   }

   @Override
   public final void run()
   {
      switch (variant)
      {
      case 0:
         InAppMessageHtmlBaseView.Code((WebView)this.any);
         break;

      default:
         SubscriberKit.s((SubscriberKit)this.any);
      }
   }
}
