package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import kotlinx.collections.immutable.toImmutableList

/**
 * A dialog of the chat's state: shown while its state is Visible, with the dialog's own texts;
 * the positive button calls [onConfirm], the negative one and dismissal [onDismiss].
 */
@Composable
fun AlertDialog(alertDialog: DialogState, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (alertDialog is DialogState.Visible) {
        val data = alertDialog.dialogData
        CommonDialog(
            dialogData = CommonDialogData(
                title = data.title,
                description = data.description,
                icon = data.icon,
                positiveButtonText = data.positiveButtonText,
                negativeButtonText = data.negativeButtonText,
                overrideThemeResId = data.overrideThemeResId,
            ),
            onDismissRequest = onDismiss,
            onConfirmed = onConfirm,
            descriptionContent = { Text(text = it) },
        )
    }
}

/**
 * The chat with a bottom sheet over it: the sheet shows while [isOpen]; when the user swipes or
 * taps it away, [hideBottomSheet] tells the state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChatBottomSheet(
    isOpen: Boolean,
    hideBottomSheet: () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
    background: @Composable () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    LaunchedEffect(isOpen) {
        if (isOpen) sheetState.show() else sheetState.hide()
    }
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden && isOpen) hideBottomSheet()
    }
    ModalBottomSheetLayout(sheetContent = sheetContent, sheetState = sheetState, content = background)
}

/**
 * What can be done about a failed step: try it again, or close the sheet.
 */
@Composable
fun ErrorActions(onRetryClicked: () -> Unit, onCloseClicked: () -> Unit) {
    Column(modifier = Modifier.padding(vertical = AppTheme.spacing.small)) {
        TertiaryTextButton(text = stringResource(R.string.try_again), onClick = onRetryClicked)
        TertiaryTextButton(text = stringResource(R.string.action_close), onClick = onCloseClicked)
    }
}

/**
 * The chat's top bar: back, the conversation's title and picture, and the call and cancel actions
 * while the state offers them.
 */
@Composable
fun ChatTopBar(
    state: ChatScreenState,
    bannerManager: BannerManager,
    imageLoader: ImageLoader,
    handleAction: (ChatEvent2) -> Unit,
) {
    // The chat SDK's banners sit under the top bar, in one column with it.
    Column {
        TopAppBar(
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = state.toolbarState.imageUri,
                        contentDescription = null,
                        imageLoader = imageLoader,
                        modifier = Modifier.size(32.dp).clip(CircleShape),
                    )
                    Text(
                        text = state.toolbarState.title,
                        modifier = Modifier.padding(start = AppTheme.spacing.small),
                    )
                }
            },
            navigationIcon = { BackButton({ handleAction(ChatEvent2.UserClickedTopNavigateBack) }) },
            actions = {
                // A session error hides the call and cancel actions.
                if (!state.carealotErrorState.isSessionError) {
                    if (state.actionMenuState.callButtonEnabled) {
                        IconButton(onClick = { handleAction(ChatEvent2.CallButtonClicked) }) {
                            Icon(imageVector = Icons.Filled.Call, contentDescription = null)
                        }
                    }
                    if (state.actionMenuState.cancelConversation) {
                        IconButton(onClick = { handleAction(ChatEvent2.CancelConversationClicked) }) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }
            },
            backgroundColor = AppTheme.colors.background,
        )
        BannerHost(bannerManager = bannerManager)
    }
}

/**
 * The input under the chat: the images picked for upload (a tap removes one), the attachment
 * button while the state shows it, and the text field with its send button. Text goes to the bot
 * while a care bot is assigned, else as a message; images are sent with the same button.
 */
@Composable
fun ChatBottomBar(
    state: ChatScreenState,
    imageLoader: ImageLoader,
    handleAction: (ChatEvent2) -> Unit,
) {
    val bot = state.botTextInputState
    var text by remember(bot.defaultText) { mutableStateOf(bot.defaultText) }
    val images = state.localImagesInputState.localImages
    Column(modifier = Modifier.fillMaxWidth()) {
        if (images.isNotEmpty()) {
            LazyRow(modifier = Modifier.padding(AppTheme.spacing.small)) {
                items(images) { image ->
                    AsyncImage(
                        model = image,
                        contentDescription = null,
                        imageLoader = imageLoader,
                        modifier = Modifier
                            .padding(end = AppTheme.spacing.small)
                            .size(64.dp)
                            .clickable { handleAction(ChatEvent2.LocalImageRemoved(image)) },
                    )
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (state.attachmentButton.isVisible) {
                IconButton(onClick = { handleAction(ChatEvent2.UploadClick) }) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
            }
            TextField(
                value = text,
                onValueChange = {
                    text = it
                    handleAction(ChatEvent2.Typing)
                },
                modifier = Modifier.weight(1f),
                enabled = bot.enabled || state.staffTextInputState.enabled,
                placeholder = { Text(text = bot.placeholderText.ifEmpty { stringResource(R.string.chat_view_message) }) },
            )
            IconButton(
                onClick = {
                    if (state.chatInputState.hasLocalImagesToUpload) handleAction(ChatEvent2.LocalImageUploadClick)
                    when {
                        text.isBlank() -> Unit
                        state.chatInputState.hasCareBotAssigned -> handleAction(ChatEvent2.SendBotMessage(text.trim()))
                        else -> handleAction(ChatEvent2.SendMessage(text.trim()))
                    }
                    text = ""
                },
            ) {
                Icon(imageVector = Icons.Filled.Send, contentDescription = stringResource(R.string.send))
            }
        }
    }
}

/**
 * The conversation's messages under the bars: the progress while the state is loading, else the
 * list; a booking card opens its booking for editing when it may be edited.
 */
@Composable
fun ChatContent(
    paddingValues: PaddingValues,
    state: ChatScreenState,
    imageLoader: ImageLoader,
    handleAction: (ChatEvent2) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // Each message's row is drawn by MessageComposable, by the message's kind
                val messages = state.messagesCollection.messages.toImmutableList()
                val rows = MessageComposable(messages, imageLoader, handleAction, scope, listState)
                items(messages.size) { index -> rows.apply(this, index, currentComposer, 0) }
                // The staff is typing: the chat's typing row under the messages
                if (state.messagesCollection.showTyping) item { TypingContent(ViewTypingIndicator(true)) }
            }
        }
    }
}
