/*
 * Thin wrapper that puts Android's InputContentInfo behind an interface, so callers can request
 * content permission through the implementation.
 */
package unnamed;

import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;

public final class InputContentWrapper {
    public final InputContentApi api;

    public interface InputContentApi {
    }

    public InputContentWrapper(@NonNull InputContentApiImpl inputContentApiImpl) {
        this.api = inputContentApiImpl;
    }

    public static final class InputContentApiImpl implements InputContentApi {
        @NonNull
        public final InputContentInfo inputContentInfo;

        public InputContentApiImpl(@NonNull Object obj) {
            // The argument must be an InputContentInfo; any other type throws ClassCastException.
            this.inputContentInfo = (InputContentInfo) obj;
        }

        public final void requestPermission() {
            this.inputContentInfo.requestPermission();
        }
    }
}
