/*
 * Hosts a chat screen in its child container, choosing one of two chat fragments by a feature flag
 * on first creation, and opens booking, queue, image-viewer and prescription screens as children
 * on request. Prescription results that a child posts under "prescription_close" are forwarded
 * into a conflated channel exposed as eventFlow. Back presses go to a callback that pops the child
 * back stack; BackCallbackHandler is given that callback and this fragment as a back stack
 * listener, and is removed when the view is destroyed. startConversation and the view-bound
 * members need the view to exist.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

open class ChatContainerFragment : BaseInfoDialogFragment(R.layout.carealot_fragment_chat_container) {
  private val binding by FragmentViewBindingDelegate(this, CarealotFragmentChatContainerBinding::bind)
  // The SDK, which hands the chat's events on to the app (a chat view model needs its conversation's arguments)
  private val viewModel: CarealotApi by ChatKoinContext.get().inject()
  /**
   * CONFLATED keeps only the newest unreceived result, so a send never suspends and an uncollected
   * result is overwritten by the next one.
   */
  private val events = Channel<PrescriptionResult>(Channel.CONFLATED)
  /**
   * receiveAsFlow hands each result to one collector only; several collectors would split the
   * results between them.
   */
  val eventFlow = events.receiveAsFlow()

  /**
   * Always null, and final so subclasses cannot supply a banner.
   */
  final override val banner: HomeSection?
    get() = null

  fun startConversation(draftId: Int, conversationId: String) {
    // viewLifecycleOwner throws before the view is created or after it is destroyed, and the
    // launched job is cancelled with the view.
    viewLifecycleOwner.lifecycleScope.launch {
      val viewModel = viewModel
      // The address of the message draftId is edited in the app, which this event asks for.
      viewModel.dispatchEvent(ChatEvent.OnAddressUpdateRequested(conversationId, draftId))
    }
  }

  fun showCreateBookingDialog(parentId: Int, conversationId: String, filter: String) {
    BookingDialogFragment().apply {
      // Create mode passes filter and parent_id; edit mode passes the booking id under "booking"
      // instead, and both dialogs share the "booking_dialog" tag.
      arguments = bundleOf(
        "booking_mode" to BookingViewModel.BookingMode.CREATE,
        "conversationId" to conversationId,
        "filter" to filter,
        "parent_id" to parentId
      )
    }.show(childFragmentManager, "booking_dialog")
  }

  fun showEditBookingDialog(bookingId: String, conversationId: String) {
    BookingDialogFragment().apply {
      arguments = bundleOf(
        "booking_mode" to BookingViewModel.BookingMode.EDIT,
        "conversationId" to conversationId,
        "booking" to bookingId
      )
    }.show(childFragmentManager, "booking_dialog")
  }

  fun showImageViewer(currentImageKey: String, images: List<FullscreenableImage>) {
    val viewer = ImageViewerFragment().apply {
      arguments = bundleOf("parameters" to ImageViewerFragment.Parameters(images, currentImageKey))
    }

    // The viewer replaces the chat in the container and joins the back stack, so popping it brings
    // the chat back; allowing state loss means the change can be dropped if state was already
    // saved.
    childFragmentManager.beginTransaction()
      .setReorderingAllowed(true)
      .setCustomAnimations(
        R.anim.carealot_enter,
        R.anim.carealot_exit,
        R.anim.carealot_pop_enter,
        R.anim.carealot_pop_exit
      )
      .replace(R.id.container, viewer)
      .addToBackStack(ImageViewerFragment::class.java.simpleName)
      .commitAllowingStateLoss()
  }

  fun showWidgetDialog(widgetId: Int) {
    val dialog = PrescriptionFragment().apply {
      arguments = bundleOf("widgetId" to widgetId)
    }

    // The pop animations are 0, so leaving the prescription screen is not animated.
    childFragmentManager.beginTransaction()
      .setCustomAnimations(
        R.anim.carealot_enter,
        R.anim.carealot_exit,
        0,
        0
      )
      .addToBackStack(PrescriptionFragment::class.java.simpleName)
      .replace(R.id.container, dialog)
      .commitAllowingStateLoss()
  }

  fun showQueueDialog(queueName: String) {
    QueueNameDialog().apply {
      arguments = bundleOf("EXTRA_QUEUE_NAME" to queueName)
    }.show(childFragmentManager, QueueNameDialog::class.java.simpleName)
  }

  fun setProgressVisible(visible: Boolean) {
    if (visible) {
      binding.progress.show()
    } else {
      binding.progress.hide()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // After recreation the fragment manager restores the existing child, so a new chat fragment is
    // only added when the container is empty.
    if (childFragmentManager.findFragmentById(R.id.container) == null) {
      // conversationId is required and the call throws if it is missing; the boolean arguments
      // fall back to false.
      val conversationId = requireArguments().getString("conversationId")!!
      val isNewConversation = requireArguments().getBoolean("isNewConversation")
      val useCustomTheme = requireArguments().getBoolean("use_custom_theme")
      val closeWhenBooked = requireArguments().getBoolean("close_when_booked", false)

      childFragmentManager.beginTransaction().run {
        when {
          // The flag value is cast, so a non-Boolean value throws; the V2 chat gets
          // "closeWhenBooked" and no theme argument, while the older chat gets "use_custom_theme"
          // and "close_when_booked".
          FeatureFlags.get(FeatureFlags.chatFunctionV2) as Boolean -> {
            ChatV2Fragment().apply {
              arguments = bundleOf(
                "conversationId" to conversationId,
                "isNewConversation" to isNewConversation,
                "closeWhenBooked" to closeWhenBooked
              )
            }
          }
          else -> {
            ChatFragment().apply {
              arguments = bundleOf(
                "conversationId" to conversationId,
                "isNewConversation" to isNewConversation,
                "use_custom_theme" to useCustomTheme,
                "close_when_booked" to closeWhenBooked
              )
            }
          }
        }.also {
          // The when expression yields the chosen fragment, which is placed and committed inside
          // the same transaction.
          replace(R.id.container, it)
          commitAllowingStateLoss()
        }
      }
    }

    // Registered on every onCreate, outside the first-creation check, so the listener is set again
    // after recreation; tied to this fragment's lifecycle.
    childFragmentManager.setFragmentResultListener("prescription_close", this) { _, result ->
      lifecycleScope.launch { sendPrescriptionResult(result.getParcelableNotNull("result")) }
    }
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Starts disabled, so back presses reach other handlers until something enables it.
    val backCallback = object : OnBackPressedCallback(false) {
      override fun handleOnBackPressed() {
        childFragmentManager.popBackStack()
      }
    }
    // Bound to the view lifecycle, so the dispatcher drops the callback when the view is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    val backStackListener = BackCallbackHandler(backCallback, this)
    childFragmentManager.addOnBackStackChangedListener(backStackListener)
    // A new listener is added in each onViewCreated, so the old one must be removed on view
    // destroy or listeners would pile up.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY) {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
      }
    })
  }

  private suspend fun sendPrescriptionResult(result: PrescriptionResult) =
    events.send(result)
}
