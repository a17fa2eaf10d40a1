/*
 * Singleton zero-argument function that supplies a fixed error message about failing to read the
 * NDK crash directory; the string is returned only when invoked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NdkCrashDirErrorMessage extends Lambda<String> implements Function0<String> {
    public static final NdkCrashDirErrorMessage INSTANCE = new NdkCrashDirErrorMessage(0);

    public NdkCrashDirErrorMessage(int i) {
        super(i);
    }

    public final String invoke() {
        return "Error while trying to read the NDK crash directory";
    }

}
