/*
 * View model that loads FAQ entries from a JSON file when created, sorts them by index into a
 * StateFlow-backed UiState, and turns UI actions into one-off navigation effects sent through an
 * event channel. Loading reads the file from app assets or from the file system, depending on its
 * path, and decodes it with the injected Json. Any read or decode failure is logged and mapped to
 * an error dialog, leaving the item list empty.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.io.InputStream
import kotlinx.serialization.json.Json
import se.elnefen.models.faq.Faq
import kotlin.io.use

internal class FaqViewModel2(
    context: Context,
    private val assets: CommonAssets,
    private val analytics: EventDispatcher,
    private val json: Json,
    private val errorMessageFactory: ErrorMapper,
    private val clientConfiguration: ClientConfiguration,
) : ViewModel() {
    private val state = MutableStateFlow(UiState())
    val uiState = state.asStateFlow()

    private val effectChannel = EventChannel<Effect>()
    val effects = effectChannel.flow

    init {
        viewModelScope.launch {
            // Loading runs once, at construction; nothing here reloads the FAQs later.
            loadFaqs(context)
        }
    }

    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                Action.OnBackClicked -> effectChannel.send(Effect.NavigateBack)
                // Confirming the error dialog navigates back; errorDialogState is not reset to
                // Hidden.
                Action.OnErrorDialogConfirmed -> effectChannel.send(Effect.NavigateBack)
                is Action.OnFaqClicked -> {
                    effectChannel.send(Effect.NavigateToFaqScreen(action.faqData))
                    // Tracked after the navigation effect is sent, with the question text as the
                    // event payload.
                    analytics.track(FaqOpenedEvent(action.faqData.question))
                }
                Action.OnEmailClicked -> effectChannel.send(Effect.NavigateToEmailScreen(FAQ_SUPPORT_EMAIL_ADDRESS))
            }
        }
    }

    private fun loadFaqs(context: Context) {
        val faqUri = Uri.parse(assets.faqFileLoc)
        val faqJson = try {
            // A null URI path makes readFaqJson throw IllegalStateException, which this catch also
            // turns into the error dialog.
            readFaqJson(uri = faqUri, context = context)
        } catch (e: Exception) {
            Logger.logException(e)
            showErrorDialog(errorMessageFactory.map(e))
            // Returning here skips decoding, so faqItems keeps its empty default.
            return
        }

        val faqContent = try {
            json.decodeFromString<FaqContent>(faqJson)
        } catch (e: Exception) {
            Logger.logException(e)
            showErrorDialog(errorMessageFactory.map(e))
            return
        }
        // Indices 3, 1, 2 come out as 1, 2, 3; sortedBy is stable, so equal indices keep their
        // file order.
        val items = faqContent.faqs.sortedBy { it.index }
        state.update { it.copy(faqItems = items) }
    }

    private fun showErrorDialog(errorUiState: DialogData2) {
        state.update {
            it.copy(
                errorDialogState = VisibilityState.VisibleState(
                    errorUiState,
                ),
            )
        }
    }

    data class UiState(
        val faqItems: List<Faq> = emptyList(),
        val errorDialogState: VisibilityState = VisibilityState.Hidden,
    )

    sealed class Action {
        data object OnBackClicked : Action()
        data object OnErrorDialogConfirmed : Action()
        data class OnFaqClicked(val faqData: Faq) : Action()
        data object OnEmailClicked : Action()
    }

    sealed class Effect {
        data object NavigateBack : Effect()
        data class NavigateToFaqScreen(val faq: Faq) : Effect()
        data class NavigateToEmailScreen(val emailAddress: String) : Effect()
    }

    private fun readFaqJson(
        uri: Uri,
        context: Context,
    ): String {
        val stream: InputStream = checkNotNull(uri.path) { "FAQ json must have a path" }.run {
            if (this.contains("android_asset")) {
                // A path such as /android_asset/faq/faq.json becomes faq/faq.json, relative to the
                // assets root as AssetManager.open expects; any other path is opened as a file.
                val uriResource = this.replace("/android_asset/", "")
                context.assets.open(uriResource)
            } else {
                File(this).inputStream()
            }
        }
        // use closes the reader, and with it the stream, after the whole text is read.
        return stream.bufferedReader().use { it.readText() }
    }

    private companion object {
        const val FAQ_SUPPORT_EMAIL_ADDRESS = "support@mail.example"
    }
}
