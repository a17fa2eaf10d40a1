/*
 * Suspend lambda that logs a remote-settings fetch failure at error level under the tag
 * SessionConfigFetcher. invoke goes through create, which makes a fresh instance holding the
 * message, and then runs invokeSuspend with Unit. It never suspends.
 */
package unnamed;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2", f = "RemoteSettings.kt", l = {}, m = "invokeSuspend")
public final class UpdateSettingsError extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object message;

    public UpdateSettingsError() {
        super(0, null);
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a String throws ClassCastException.
        return ((UpdateSettingsError) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Every call makes a new instance of arity 2, so message is per invocation.
        UpdateSettingsError error = new UpdateSettingsError(2, continuation);
        error.message = obj;
        return (Continuation<Unit>) (Continuation) error;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        // The stored message is cast to String and appended to the fixed error text.
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.message));
        return Unit.INSTANCE;
    }

    // Used by create to set the arity and the completion continuation.
    public UpdateSettingsError(int i, Continuation continuation) {
        super(i, continuation);
    }
}
