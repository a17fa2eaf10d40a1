/*
 * Static pass-throughs to WebView, Context and service worker framework calls, forwarding
 * arguments and results unchanged except in the two methods that wrap objects. All of these
 * framework methods were added in API level 24, so callers need at least that level.
 */
package unnamed;

import android.content.Context;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.webkit.ServiceWorkerClientCompat;
import androidx.webkit.internal.FrameworkServiceWorkerClient;
import androidx.webkit.internal.ServiceWorkerWebSettingsImpl;

import java.io.File;

public final class WebSettingsHelper {

   
   @NonNull
   public static File getDataDirectory(@NonNull Context context) {
      return context.getDataDir();
   }

   
   /**
    * The result is a bit set of WebSettings MENU_ITEM flags, where 0 means no menu item is
    * disabled.
    */
   public static int getDisabledActionModeMenuItems(@NonNull WebSettings webSettings) {
      return webSettings.getDisabledActionModeMenuItems();
   }

   
   public static boolean getAllowContentAccess(@NonNull ServiceWorkerWebSettings serviceWorkerWebSettings) {
      return serviceWorkerWebSettings.getAllowContentAccess();
   }

   
   @NonNull
   public static ServiceWorkerWebSettingsImpl createServiceWorkerClient(@NonNull ServiceWorkerController serviceWorkerController) {
      return new ServiceWorkerWebSettingsImpl(getServiceWorkerWebSettings(serviceWorkerController));
   }

   
   @NonNull
   public static ServiceWorkerWebSettings getServiceWorkerWebSettings(@NonNull ServiceWorkerController serviceWorkerController) {
      return serviceWorkerController.getServiceWorkerWebSettings();
   }

   
   public static boolean getBlockNetworkLoads(@NonNull ServiceWorkerWebSettings serviceWorkerWebSettings) {
      return serviceWorkerWebSettings.getBlockNetworkLoads();
   }

   
   public static boolean isRedirect(@NonNull WebResourceRequest request) {
      return request.isRedirect();
   }

   
   @NonNull
   public static ServiceWorkerController getServiceWorkerController() {
      return ServiceWorkerController.getInstance();
   }

   
   public static boolean getAllowFileAccess(@NonNull ServiceWorkerWebSettings serviceWorkerWebSettings) {
      return serviceWorkerWebSettings.getAllowFileAccess();
   }

   
   /**
    * The mode is one of the WebSettings LOAD_ constants such as LOAD_DEFAULT.
    */
   public static int getCacheMode(@NonNull ServiceWorkerWebSettings serviceWorkerWebSettings) {
      return serviceWorkerWebSettings.getCacheMode();
   }

   
   public static void setAllowContentAccess(@NonNull ServiceWorkerWebSettings serviceWorkerWebSettings, boolean allow) {
      serviceWorkerWebSettings.setAllowContentAccess(allow);
   }

   
   public static void setAllowFileAccess(@NonNull ServiceWorkerWebSettings serviceWorkerWebSettings, boolean allow) {
      serviceWorkerWebSettings.setAllowFileAccess(allow);
   }

   
   public static void setBlockNetworkLoads(@NonNull ServiceWorkerWebSettings serviceWorkerWebSettings, boolean flag) {
      serviceWorkerWebSettings.setBlockNetworkLoads(flag);
   }

   
   /**
    * Accepts the same WebSettings LOAD_ constants that getCacheMode returns.
    */
   public static void setCacheMode(@NonNull ServiceWorkerWebSettings serviceWorkerWebSettings, int mode) {
      serviceWorkerWebSettings.setCacheMode(mode);
   }

   
   public static void setDisabledActionModeMenuItems(@NonNull WebSettings webSettings, int menuItems) {
      webSettings.setDisabledActionModeMenuItems(menuItems);
   }

   
   /**
    * The client is passed unwrapped, so it must already be a framework ServiceWorkerClient.
    */
   public static void setServiceWorkerClient(@NonNull ServiceWorkerController serviceWorkerController, ServiceWorkerClient serviceWorkerClient) {
      serviceWorkerController.setServiceWorkerClient(serviceWorkerClient);
   }

   
   public static void setDefaultServiceWorkerClient(@NonNull ServiceWorkerController serviceWorkerController, @NonNull ServiceWorkerClientCompat serviceWorkerClient) {
      // Installs a new FrameworkServiceWorkerClient around the given client on each call, replacing
      // any client set before.
      serviceWorkerController.setServiceWorkerClient(new FrameworkServiceWorkerClient(serviceWorkerClient));
   }
}
