/*
 * Loads the FAQ list for the device language and publishes it into the view model's state flow.
 * create copies the view model and context into a new instance, and invoke runs it at once.
 * invokeSuspend resolves an asset URI, reads the JSON, decodes it into a FaqList and writes either
 * the items or an error. Each failure path, a missing URI, an empty list or a thrown exception,
 * ends in FaqViewModel.updateState with an error from the view model's ErrorMapper.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;

import org.jetbrains.annotations.NotNull;

import se.elnefen.models.faq.FaqList;

@DebugMetadata(
        c = "se.elnefen.profile.faq.FaqViewModel$loadFaq$1",
        f = "FaqViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FaqLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final FaqViewModel viewModel;

    public FaqLoadCoroutine(FaqViewModel viewModel, Context context, Continuation<? super FaqLoadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FaqLoadCoroutine(this.viewModel, this.context, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FaqLoadCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        FaqViewModel faqViewModel = viewModel;
        AssetStorage assetStorage = faqViewModel.assets;
        Object language = assetStorage.localeSource.getLocale().getLanguage();
        // The path depends on the locale's language code; for example "en" gives "text/en/faq".
        Uri uri = assetStorage.resolveUri("text/" + language + "/faq");
        ErrorMapper errorMapper = faqViewModel.errorMessageFactory;
        // With no URI the load stops after logging a warning and storing the default error.
        if (uri == null) {
            Logger.INSTANCE.warn("assets storage helper had null uri to FAQ");
            FaqViewModel.updateState(faqViewModel, ErrorMapper.buildDefaultError(errorMapper));
            return Unit.INSTANCE;
        }
        // Reading and decoding sit inside the try, so I/O and JSON failures both go through
        // errorMapper.map.
        try {
            Json json = faqViewModel.json;
            String faqJson = FaqViewModel.readFaqJson(faqViewModel, uri, context);
            json.getClass();
            FaqList faqList = json.decodeFromString(FaqList.Companion.serializer(), faqJson);
            if (!((Collection) faqList.items).isEmpty()) {
                MutableStateFlow stateFlow = faqViewModel.state;
                Object value;
                // Each attempt copies the freshly read value, and the loop retries until no other
                // write came in between, so concurrent changes to other fields are kept.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), FaqViewModel.UiState.copy((FaqViewModel.UiState) value, faqList.items, null, 2))) {
                }
            } else {
                // An empty list is treated like a missing file and shown as the default error.
                Logger.INSTANCE.info("FAQ collection empty");
                FaqViewModel.updateState(faqViewModel, ErrorMapper.buildDefaultError(errorMapper));
            }
        } catch (Exception e) {
            Logger.INSTANCE.error((Throwable) e, "Failed to load FAQ");
            FaqViewModel.updateState(faqViewModel, errorMapper.map(e));
        }
        return Unit.INSTANCE;
    }
}
