/*
 * Continuation state for the JSON tree reader's suspending readObject. On resume it stores the
 * value, flags the label and calls readObject again with itself, passing null as the second
 * argument.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "kotlinx.serialization.json.internal.JsonTreeReader", f = "JsonTreeReader.kt", l = 24, m = "readObject")
public final class ReadObjectContinuation extends ContextContinuation {
    /**
     * The map, scope, key and reader fields keep the partly built object and the current key
     * across suspension.
     */
    public LinkedHashMap map;
    public final JsonTreeReader treeReader;
    public int label;
    public Object result;
    public RecursionScope scope;
    public String key;
    public JsonTreeReader reader;

    public ReadObjectContinuation(JsonTreeReader jsonTreeReader, Continuation<? super ReadObjectContinuation> continuation) {
        super((Continuation) continuation);
        this.treeReader = jsonTreeReader;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // mark the continuation as resumed
        this.label |= 0x80000000;
        // The result is returned unchanged, including the suspension marker if reading suspends
        // again.
        return JsonTreeReader.readObject(this.treeReader, null, this);
    }
}
