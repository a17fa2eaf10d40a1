package unnamed

import coil.ImageLoader
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Stateless screen. State decides which dialogs and sheet content are shown, and every user action
 * is passed up through handleAction as a ChatEvent2.
 */
@Composable
fun ConversationEditScreen(
    modifier: Modifier = Modifier,
    state: ChatScreenState,
    scaffoldState: ScaffoldState,
    bannerManager: BannerManager,
    imageLoader: ImageLoader,
    handleAction: (ChatEvent2) -> Unit,
) {
    // Dismissing the confirm dialog sends nothing. Only OK produces an event.
    AlertDialog(alertDialog = state.dialogs.errorDialogData, onDismiss = {}, onConfirm = { handleAction(ChatEvent2.UserPressedOkOnFailedDialog) })

    // Dismissing counts as answering No, so state can close the dialog.
    AlertDialog(alertDialog = state.dialogs.conversationCancelDialog, onDismiss = { handleAction(ChatEvent2.UserPressedNoConversationCancelDialog) }, onConfirm = { handleAction(ChatEvent2.UserPressedYesOnConversationCancelDialog) })

    // Dismissing counts as Deny, so the permission request is answered either way.
    AlertDialog(alertDialog = state.dialogs.callPermissionDialog, onDismiss = { handleAction(ChatEvent2.UserPressedDenyOnCallPermissionDialog) }, onConfirm = { handleAction(ChatEvent2.UserPressedAllowOnCallPermissionDialog) })

    // Dismissal is reported so state can clear the picker flag.
    ImagePickerDialog(isVisible = state.dialogs.cameraOrGallerySelectionVisible, onCameraClicked = { handleAction(ChatEvent2.OpenCamera) }, onGalleryClicked = { handleAction(ChatEvent2.OpenGallery) }, onDismissRequest = { handleAction(ChatEvent2.DismissCameraGalleryDialog) })

    // The whole chat scaffold is drawn as the sheet's background, with the sheet shown over it.
    // Any content type not matched leaves the sheet empty.
    ChatBottomSheet(
        isOpen = state.bottomSheetDialog.isExpanded,
        hideBottomSheet = { handleAction(ChatEvent2.DismissBottomSheetDialogClicked) },
        sheetContent = {
            when (state.bottomSheetDialog.type) {
                // A failed upload: send the picked images again, or close the sheet
                is ChatScreenState.ImageUploadState.ImageUploadFailed,
                is ChatScreenState.ImageUploadState.BotImageUploadFailed -> ErrorActions(
                    onRetryClicked = { handleAction(ChatEvent2.LocalImageUploadClick) },
                    onCloseClicked = { handleAction(ChatEvent2.DismissBottomSheetDialogClicked) },
                )

                // Cancelling the queued conversation: agree goes on to the reasons
                ChatScreenState.ImageUploadState.ShowConversationCancel -> CancelConversationDialog(
                    onCancelConversationClicked = { handleAction(ChatEvent2.CancelConversationAgreeClicked) },
                    onDismissClicked = { handleAction(ChatEvent2.DismissBottomSheetDialogClicked) },
                )

                ChatScreenState.ImageUploadState.ShowConversationCancelReason -> CancelReasonSheet(
                    onCancelConversationReasonClicked = { handleAction(it) },
                )

                else -> {}
            }
        },
        background = {
            Scaffold(
                modifier = modifier,
                scaffoldState = scaffoldState,
                topBar = { ChatTopBar(state, bannerManager, imageLoader, handleAction) },
                bottomBar = { ChatBottomBar(state, imageLoader, handleAction) },
            ) { paddingValues ->
                ChatContent(paddingValues, state, imageLoader, handleAction)
            }
        },
    )
}
