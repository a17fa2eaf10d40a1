/*
 * Accessors for WebView support-library boundary objects: the supported feature names, the statics
 * interface and the converter, each declared non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebkitBoundary
{
    @NonNull
    String[] getSupportedFeatures();

    @NonNull
    StaticsBoundaryInterface getStatics();

    @NonNull
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
