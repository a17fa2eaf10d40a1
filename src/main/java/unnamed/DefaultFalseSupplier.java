package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class DefaultFalseSupplier extends Lambda implements Function0 {

    public static final DefaultFalseSupplier INSTANCE = new DefaultFalseSupplier(0);

    public DefaultFalseSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // Each call creates a new state that starts at false and is compared with the structural equality policy.
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
