/*
 * Saves the suspended state of DataStoreImpl.handleUpdate so that the coroutine can resume:
 * invokeSuspend stores the resumed result and re-enters handleUpdate with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {245, 251, 254}, m = "handleUpdate")
public final class DataStoreUpdateContinuation extends ContinuationImpl {
    // The spilled fields keep the store, value and state alive across suspension points.
    public DataStoreImpl spilledStore;
    public Object spilledValue;
    public DataStoreState spilledState;
    // Records which suspension point to resume at.
    public int label;
    public Object result;
    public final DataStoreImpl<Object> dataStore;

    public DataStoreUpdateContinuation(DataStoreImpl<Object> dataStoreImpl, Continuation<? super DataStoreUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.dataStore = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // flags the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // handleUpdate gets this continuation, so it reads the saved label and spilled fields
        // instead of the null argument.
        return DataStoreImpl.handleUpdate(this.dataStore, null, this);
    }
}
