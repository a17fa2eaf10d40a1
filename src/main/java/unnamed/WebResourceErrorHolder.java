/*
 * Holds a WebResourceError in one of two forms: a framework object or a support-library boundary
 * interface, each in its own field.
 */
package unnamed;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public final class WebResourceErrorHolder extends BaseErrorHolder {
    public WebResourceError frameworkError;
    public WebResourceErrorBoundaryInterface supportError;
}
