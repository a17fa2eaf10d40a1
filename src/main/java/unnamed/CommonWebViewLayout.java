package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The asset sheet's content in compiled form, as CommonWebViewContent calls it: it draws
 * AssetWebView, handing on the composer, the change flags and the defaults mask (bit 3: no
 * modifier given).
 */
public final class CommonWebViewLayout {

    private CommonWebViewLayout() {
    }

    public static void Content(WebViewConfigurator settings, Function1<? super String, Unit> onLinkClicked, Function0<Unit> onClose, Modifier modifier, Composer composer, int changed, int defaults) {
        // The view model argument is left to its default (bit 4).
        AssetWebViewKt.AssetWebView(settings, onLinkClicked, onClose, modifier, null, composer, changed, defaults | 16);
    }
}
