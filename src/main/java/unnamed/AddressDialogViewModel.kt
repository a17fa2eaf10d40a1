package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import se.elnefen.util.Region

class AddressDialogViewModel(
    private val carealot: CarealotApi,
    private val commonConfig: ApplicationSetup,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The !! throws during construction if the conversation id argument is missing from the saved
     * state.
     */
    val conversationId: String = savedStateHandle[CONVERSATION_ID]!!
    /**
     * Read as Number so any stored numeric type converts to Int; a missing key throws.
     */
    val parentId: Int = savedStateHandle.get<Number>(PARENT_ID)!!.toInt()

    /**
     * Conflated: if a second event is sent before collection, it replaces the first one.
     */
    val eventChannel = Channel<NavigationEvent>(Channel.CONFLATED)
    val events = eventChannel.receiveAsFlow()

    val uiState = mutableStateOf(UiState3())

    init {
        viewModelScope.launch {
            updateLoadingState(UiState3.LoadingState.Loading)
            // Loading stays set until the first non-null account arrives.
            val account = carealot.observeAccount().filterNotNull().first()

            // With no stored address, a blank one in the account's region lets the form still
            // render.
            val address = account.address ?: CareAddress("", null, "", "", account.region)
            // Without configured regions, fall back to the region of the address itself.
            val supportedRegions = commonConfig.supportedRegions.ifEmpty {
                listOfNotNull(Region.fromCode(address.regionCode))
            }

            uiState.value = UiState3(address, supportedRegions, UiState3.LoadingState.Ready)
        }
    }

    /**
     * The address API: the chat bot's inputs, whose address answer this dialog sends, from the
     * chat SDK's container.
     */
    val addressApi: ChatBotService get() = (carealot as KoinComponent).get()

    /**
     * Saving sends the address as the answer to the widget parentId of the conversation; on
     * success the dialog is closed from a separate coroutine, a refused field shows its message
     * under that field and another failure is logged by the form.
     */
    fun onAction(event: AddressEvent) {
        when (event) {
            is AddressEvent.UpdateAddress -> viewModelScope.launch {
                updateLoadingState(UiState3.LoadingState.Loading)
                val address = event.newAddress
                val reply = ChatReply.AddressReply(
                    conversationId, parentId, address.careOf, address.address, address.zip, address.city, address.regionCode,
                )
                when (val result = addressApi.sendAddressInput(reply)) {
                    is SendResult.Success -> viewModelScope.launch(block = NavigateContinuation(this@AddressDialogViewModel, NavigationEvent.NavigateBack))
                    is SendResult.SendingError -> updateLoadingState(fieldError(result.error) ?: UiState3.LoadingState.Error(result.error))
                    else -> Unit
                }
            }
        }
    }

    /**
     * The server's refusal of one field (street, zip code or city), with its message under that
     * field; null for any other failure.
     */
    private fun fieldError(error: Throwable): UiState3.LoadingState.ValidationError? {
        val field = when ((error as? ServerError)?.errorCode) {
            "error.validation.address" -> ErrorType.ADDRESS
            "error.validation.zip_code" -> ErrorType.ZIP_CODE
            "error.validation.city" -> ErrorType.CITY
            else -> return null
        }
        return UiState3.LoadingState.ValidationError(listOf(UiState3.LoadingState.ValidationError.Item(field, UiText.PlainText(error.message.orEmpty()))))
    }

    /**
     * The copy keeps the address and regions and changes only the loading state.
     */
    fun updateLoadingState(state: UiState3.LoadingState) {
        uiState.value = uiState.value.copy(loadingState = state)
    }

    sealed class NavigationEvent {
        data object NavigateBack : NavigationEvent()
    }

    sealed class AddressEvent {
        data class UpdateAddress(val newAddress: CareAddress) : AddressEvent()
    }

    private companion object {
        private const val CONVERSATION_ID = "CONVERSATION_ID"
        private const val PARENT_ID = "PARENT_ID"
    }
}
