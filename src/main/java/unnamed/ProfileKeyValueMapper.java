/*
 * Coroutine body that turns a list of profile entries into a list of key-value string pairs.
 * create stores the input list on a new instance, and invokeSuspend converts it in one pass
 * without suspending.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.clinic.repository.CachedResponseListingRepository$carealotProfiles$childrenKeyValue$1", f = "ListingRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class ProfileKeyValueMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object bufferedSource;

    // Not meant to be called; always throws.
    public ProfileKeyValueMapper() {
        super(0, null);
        throw null;
    }

    public ProfileKeyValueMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Arity 2 matches Function2; the input stays in bufferedSource until invokeSuspend reads
        // it.
        ProfileKeyValueMapper mapper = new ProfileKeyValueMapper(2, continuation);
        mapper.bufferedSource = obj;
        return (Continuation<Unit>) (Continuation) mapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) { return ((ProfileKeyValueMapper)(Continuation)create((List)obj, (Continuation<?> )obj2)).invokeSuspend(Unit.INSTANCE); }

    @Override public final Object invokeSuspend(@NotNull Object obj/*result*/) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(obj);
        Iterable<ProfileEntry> bufferedSource = (Iterable<ProfileEntry>)this.bufferedSource;
        // The list is pre-sized from the input. Entry order is kept with one pair per entry,
        // duplicate keys are kept, and an empty input gives an empty list.
        Collection<Pair<String, String>> arraylist = new ArrayList<>(CollectionSizes.sizeOf(bufferedSource, 10));
        for (final ProfileEntry n : bufferedSource) {
            arraylist.add(new Pair<String, String>(n.key, n.value));
        }
        return arraylist;
    }
}
