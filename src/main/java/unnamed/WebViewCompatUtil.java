/*
 * Most helpers pass a call straight to the matching platform WebView, WebMessagePort,
 * WebResourceError or WebSettings method. The two message converters map PortableWebMessage and
 * the platform WebMessage into each other, carrying the data unchanged and translating the port
 * array element by element, with WebMessagePortApi23Impl as the wrapper that holds a platform
 * port. The callback setters register a platform WebMessageCallback whose onMessage first turns
 * each incoming message into its portable form through fromWebMessage.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebResourceError;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Static helpers around the platform WebKit message, error and settings APIs.
 */
public final class WebViewCompatUtil {

    /**
     * Utility method to get the error description for {@link WebResourceError}.
     */
    @androidx.annotation.NonNull
    public static java.lang.CharSequence getErrorDescription(@androidx.annotation.NonNull android.webkit.WebResourceError webResourceError) {
        return webResourceError.getDescription();
    }

    /**
     * Utility method to get the error code for {@link WebResourceError}.
     */
    public static int getErrorCode(@androidx.annotation.NonNull android.webkit.WebResourceError webResourceError) {
        return webResourceError.getErrorCode();
    }

    /**
     * Utility method to run {@link WebMessagePort#close}.
     */
    public static void close(@androidx.annotation.NonNull android.webkit.WebMessagePort webMessagePort) {
        webMessagePort.close();
    }

    /**
     * Utility method to run {@link WebMessagePort#postMessage(WebMessage)}.
     */
    public static void postMessage(@androidx.annotation.NonNull android.webkit.WebMessagePort webMessagePort, @androidx.annotation.NonNull android.webkit.WebMessage webMessage) {
        webMessagePort.postMessage(webMessage);
    }

    /**
     * Utility method to run {@link WebView#createWebMessageChannel()}.
     */
    @androidx.annotation.NonNull
    public static android.webkit.WebMessagePort[] createWebMessageChannel(@androidx.annotation.NonNull android.webkit.WebView webView) {
        return webView.createWebMessageChannel();
    }

    /**
     * Utility method to run {@link WebView#postWebMessage(WebMessage, Uri)}.
     */
    public static void postWebMessage(@androidx.annotation.NonNull android.webkit.WebView webView, @androidx.annotation.NonNull android.webkit.WebMessage webMessage, @androidx.annotation.NonNull android.net.Uri uri) {
        webView.postWebMessage(webMessage, uri);
    }

    /**
     * Utility method to run {@link WebView#postVisualStateCallback(long, WebView.VisualStateCallback)}.
     */
    public static void postVisualStateCallback(
            @androidx.annotation.NonNull android.webkit.WebView webView,
            long requestId,
            @androidx.annotation.NonNull VisualStateSupport.Callback callback
    ) {
        webView.postVisualStateCallback(
                requestId,
                new android.webkit.WebView.VisualStateCallback() {
                    @Override
                    public void onComplete(long requestId) {
                        throw null;
                    }
                }
        );
    }

    /**
     * Utility method to run {@link WebSettings#getOffscreenPreRaster}.
     */
    public static boolean getOffscreenPreRaster(@androidx.annotation.NonNull android.webkit.WebSettings settings) {
        return settings.getOffscreenPreRaster();
    }

    /**
     * Utility method to run {@link WebSettings#setOffscreenPreRaster}.
     */
    public static void setOffscreenPreRaster(@androidx.annotation.NonNull android.webkit.WebSettings settings, boolean raster) {
        settings.setOffscreenPreRaster(raster);
    }

    /**
     * Utility method to convert {@link PortableWebMessage} to
     * {@link WebMessage}.
     *
     * @param webMessageCompat the {@link PortableWebMessage} object which
     *     holds web message contents.
     * @return The converted platform {@link WebMessage} object.
     */
    @androidx.annotation.NonNull
    public static android.webkit.WebMessage toWebMessage(@androidx.annotation.NonNull PortableWebMessage webMessageCompat) {
        // Ports stay null when the portable message has none, and the platform message is then
        // built with null ports.
        android.webkit.WebMessagePort[] ports = null;
        MessagePortHandle[] portsCompat = webMessageCompat.ports;

        if (portsCompat != null) {
            // The output array keeps the input's length and order, so port i of the result comes
            // from handle i.
            ports = new android.webkit.WebMessagePort[portsCompat.length];
            for (int i = 0; i < portsCompat.length; i++) {
                // Each handle is cast to WebMessagePortApi23Impl; a handle of any other class
                // makes the cast throw ClassCastException.
                WebMessagePortApi23Impl compatPort = (WebMessagePortApi23Impl) portsCompat[i];
                // A wrapper that already holds a platform port is used as it is; otherwise the
                // port obtained through the converter's boundary is stored on the wrapper, so
                // later conversions of the same handle reuse it.
                if (compatPort.port == null) {
                    CompatConverter converter = WebkitGlue.Holder.converter;
                    java.lang.reflect.InvocationHandler invocationHandler = Proxy.getInvocationHandler(null);
                    compatPort.port = (android.webkit.WebMessagePort) ((WebkitToCompatConverterBoundaryInterface) converter.boundary)
                            .convertWebMessagePort(invocationHandler);
                }
                ports[i] = compatPort.port;
            }
        }
        // The data goes across unchanged; only the ports are translated.
        return new android.webkit.WebMessage(webMessageCompat.data, ports);
    }

    /**
     * Utility method to convert {@link WebMessage} to
     * {@link PortableWebMessage}.
     *
     * @param webMessage the framework {@link WebMessage} object which
     *     holds web message contents.
     * @return The converted {@link PortableWebMessage} object.
     */
    @androidx.annotation.NonNull
    public static PortableWebMessage fromWebMessage(@androidx.annotation.NonNull android.webkit.WebMessage webMessage) {
        // A platform message without ports gives a portable message with null ports rather than an
        // empty array.
        MessagePortHandle[] ports = null;
        android.webkit.WebMessagePort[] frameworkPorts = webMessage.getPorts();
        if (frameworkPorts != null) {
            ports = new MessagePortHandle[frameworkPorts.length];
            for (int i = 0; i < frameworkPorts.length; i++) {
                // Each platform port gets a new wrapper that already holds it, so converting the
                // same message twice yields distinct wrappers around the same ports, and
                // toWebMessage can use the stored port without converting.
                WebMessagePortApi23Impl compatPort = new WebMessagePortApi23Impl();
                compatPort.port = frameworkPorts[i];
                ports[i] = compatPort;
            }
        }
        // The data is passed on as getData returns it.
        return new PortableWebMessage(webMessage.getData(), ports);
    }

    /**
     * Registers on the platform port without a handler; each arriving message is converted with
     * fromWebMessage inside onMessage.
     */
    public static void setWebMessageCallback(
            @androidx.annotation.NonNull android.webkit.WebMessagePort webMessagePort,
            @androidx.annotation.NonNull MessagePortHandle.Callback callback) {
        webMessagePort.setWebMessageCallback(
                new android.webkit.WebMessagePort.WebMessageCallback() {
                    @Override
                    public void onMessage(android.webkit.WebMessagePort port,
                                          android.webkit.WebMessage message) {
                        fromWebMessage(message);
                        throw null;
                    }
                });
    }

    /**
     * Same as setWebMessageCallback, except the handler is handed to the platform along with the
     * callback.
     */
    public static void setWebMessageCallbackWithHandler(
            @androidx.annotation.NonNull android.webkit.WebMessagePort webMessagePort,
            @androidx.annotation.NonNull MessagePortHandle.Callback callback,
            android.os.Handler handler) {
        webMessagePort.setWebMessageCallback(
                new android.webkit.WebMessagePort.WebMessageCallback() {
                    @Override
                    public void onMessage(android.webkit.WebMessagePort port,
                                          android.webkit.WebMessage message) {
                        fromWebMessage(message);
                        throw null;
                    }
                },
                handler);
    }
}
