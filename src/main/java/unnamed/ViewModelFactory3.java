/*
 * Two-argument function whose behaviour depends on kind. Kind 0, used by INSTANCE, returns the
 * value an Index holds at an integer position. Any other kind treats the arguments as a Koin scope
 * and parameters and builds an AttachmentViewModel.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class ViewModelFactory3 extends Lambda implements Function2 {
    public static final ViewModelFactory3 INSTANCE = new ViewModelFactory3(2, 0);
    public final int kind;

    public ViewModelFactory3(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Index) obj).valueAt(((Number) obj2).intValue());
            default:
                Scope viewModel = (Scope) obj;
                // The uploader is resolved through ServiceDelegate.resolveClass with the given
                // parameters, while the ErrorMapper below is fetched with no qualifier and no
                // parameters.
                Object uploader = viewModel.get(ServiceDelegate.resolveClass(viewModel, "$this$viewModel", (ParametersHolder) obj2, "it", AttachmentUploader.class), null, null);
                ErrorMapper errorMapper = (ErrorMapper) viewModel.get(ClassReference.getKClass(ErrorMapper.class), null, null);
                return new AttachmentViewModel((AttachmentUploader) uploader, errorMapper);
        }
    }
}
