package unnamed

import coil.ImageLoader
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Stateless screen. State decides which dialogs and sheet content are shown, and every user action
 * is passed up through handleAction as a ChatEvent.
 */
@Composable
fun ConversationEditScreen(
    modifier: Modifier = Modifier,
    state: ChatScreenState,
    scaffoldState: ScaffoldState,
    bannerManager: BannerManager,
    imageLoader: ImageLoader,
    handleAction: (ChatEvent) -> Unit,
) {
    // Dismissing the confirm dialog sends nothing. Only OK produces an event.
    AlertDialog(alertDialog = state.dialogs.confirmDialog, onDismiss = {}, onConfirm = { handleAction(ChatEvent.UserPressedOkOnConfirmDialog) })

    // Dismissing counts as answering No, so state can close the dialog.
    AlertDialog(alertDialog = state.dialogs.cancelConversationDialog, onDismiss = { handleAction(ChatEvent.UserPressedNoConversationCancelDialog) }, onConfirm = { handleAction(ChatEvent.UserPressedYesOnConversationCancelDialog) })

    // Dismissing counts as Deny, so the permission request is answered either way.
    AlertDialog(alertDialog = state.dialogs.callPermissionDialog, onDismiss = { handleAction(ChatEvent.UserPressedDenyOnCallPermissionDialog) }, onConfirm = { handleAction(ChatEvent.UserPressedAllowOnCallPermissionDialog) })

    // Dismissal is reported so state can clear the picker flag.
    ImagePickerDialog(visible = state.dialogs.plusButtonDialog, onCameraClicked = { handleAction(ChatEvent.OpenCamera) }, onGalleryClicked = { handleAction(ChatEvent.OpenGallery) }, onDismiss = { handleAction(ChatEvent.DismissCameraGalleryDialog) })

    // The whole chat scaffold is drawn as the sheet's background, with the sheet shown over it.
    // Edit does nothing on read-only items, and any content type not matched leaves the sheet
    // empty.
    ChatBottomSheet(
        isOpen = state.bottomSheetDialog.isOpen,
        hideBottomSheet = { handleAction(ChatEvent.DismissBottomSheetDialogClicked) },
        sheetContent = {
            when (val content = state.bottomSheetDialog.content) {
                is ChatScreenState.BottomSheetContent.Error -> ErrorActions(
                    onRetryClicked = { handleAction(ChatEvent.RetryClicked) },
                    onCloseClicked = { handleAction(ChatEvent.CloseErrorClicked) },
                )

                is ChatScreenState.BottomSheetContent.CancelConversationReasons -> CancelReasonSheet(
                    onCancelConversationReasonClicked = { handleAction(it) },
                )

                is ChatScreenState.BottomSheetContent.EditableItem -> ChatActionsSheet(
                    isEditable = true,
                    onOpenClicked = { handleAction(ChatEvent.OpenItemClicked(content)) },
                    onEditClicked = { handleAction(ChatEvent.EditItemClicked(content)) },
                    onRemoveClicked = { handleAction(ChatEvent.RemoveItemClicked(content)) },
                )

                is ChatScreenState.BottomSheetContent.ReadOnlyItem -> ChatActionsSheet(
                    isEditable = false,
                    onOpenClicked = { handleAction(ChatEvent.OpenItemClicked(content)) },
                    // Read-only items cannot be edited
                    onEditClicked = {},
                    onRemoveClicked = { handleAction(ChatEvent.RemoveItemClicked(content)) },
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
