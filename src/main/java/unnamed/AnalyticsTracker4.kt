/*
 * Translates app and chat tracking events into named attribute objects and sends them to an
 * Amplitude client. trackEvent(AnalyticsEvent3) and track(ChatTrackingEvent) each pick one
 * NamedAttributes per event type and pass its name and attributes to the client. The string-based
 * trackEvent forwards a name and map unchanged. Every outgoing call goes through the nullable
 * tracker field with a safe call, so nothing is sent, stored or queued while it is null.
 * Construction launches AmplitudeInitCoroutine on mainDispatcher with this instance, and screen
 * tracking does nothing here.
 */
package unnamed

import android.content.Context
import com.amplitude.android.Amplitude
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnalyticsTracker4(
  val context: Context,
  val commonLogoutUseCase: Provider4<LogoutUseCase>,
  val mainDispatcher: CoroutineDispatcher
) : Analytics {

  /**
   * Null until something outside this class assigns it. User ids, opt-out changes and events given
   * while it is null are discarded, so callers that need them must repeat them once the client is
   * set.
   */
  var tracker: Amplitude? = null
  override val type: Analytics.Type = Analytics.Type.TRACKING

  /**
   * The scope is created inline and not kept, so this class holds no handle to cancel the launched
   * coroutine; it runs on mainDispatcher and receives this tracker itself.
   */
  init {
    // Resets the analytics client after every logout.
    CoroutineScope(mainDispatcher).launch(block = AmplitudeInitCoroutine(this))
  }

  override fun trackScreen(screen: HomeSection) {
    // Screen views are not tracked by this tracker
  }

  override fun trackScreen(screen: Route3) {
    // Screen exits are not tracked by this tracker
  }

  /**
   * Each branch yields one of three shapes: a shared object such as SignUpFailedAttributes, a
   * named constant such as INSTANCE or SETTINGS_PRESSED, or a new object built from the event's
   * fields. StatusVerified is passed through as its own attributes, so that type must itself be a
   * NamedAttributes. FindNearestClinicEvent is handed whole to its attributes class.
   * Status1177PostError receives value then other, while Status1177QueryError receives other then
   * value, so check each constructor's parameter order before editing these lines.
   */
  override fun trackEvent(event: AnalyticsEvent3) {
    // Branches are tested top to bottom and the first matching type wins, so a subtype must come
    // before any supertype listed. Types without a branch map to null and are dropped without
    // error, so a new event needs its own line here. ListingTrackingEvent.Viewed and
    // PatientListingEvent.Viewed share ListingEventAttributes and differ only in withPatient.
    // Event.CategoryPressed always sends 0 and two nulls, while the chat variant passes its
    // own values.
    val eventData: NamedAttributes? = when (event) {
      is Event.BusinessHoursReminderAsked -> BusinessHoursReminderAskedAttributes
      is Event.BusinessHoursClosedPopUpShowed -> BusinessHoursClosedPopUpShowedAttributes
      is Event.TurnOnNotifications -> HomeTurnOnNotifications.INSTANCE
      is Event.BookingEditClicked -> BookingEditClickedAttributes(event.conversationId)
      is Event.LocaleChanged -> LocaleChangedAttributes(event.appLocale, event.deviceLocale)
      is Event.SignUpFailed -> SignUpFailedAttributes
      is Event.EmptyEvent -> EmptyEventAttributes
      is Event.LoginSucceeded -> LoginSucceededAttributes
      is Event.EmergencyBannerDismissedEvent -> EmergencyBannerDismissed.INSTANCE
      is Event.CategoryPressed -> HomeCategoryPressed(0, null, null)
      is Event.SupportEmailClicked -> SupportEmailClickedAttributes
      is Event.EmailVerificationBannerShowed -> EmailVerificationBannerShowedAttributes
      is Event.EmailVerificationSent -> EmailVerificationSendEvent.INSTANCE
      is Event.SignUpSucceeded -> SignUpSucceededAttributes
      is Event.SignUpClosed -> SignUpClosedAttributes
      is CareEvent.VaccineAddDose -> VaccineAddDosePressed(event.value)
      is CareEvent.VaccineAddDoseSecond -> VaccineAddDoseSecondPressedAttributes(event.value)
      is CareEvent.VaccineItem -> VaccineItemPressed(event.value)
      is CareEvent.UrgentCareCtaFirst -> UrgentCareCtaFirstAttributes
      is CareEvent.UrgentCareCtaSecond -> UrgentCareCtaSecondAttributes
      is CareEvent.UrgentCareCtaThird -> UrgentCareCtaThirdAttributes
      is CareEvent.ListingClicked -> ListingPressed(event.clinic, event.numberOfPeople)
      is CareEvent.ListingDetailClicked -> ListingDetailPressed(event.clinic, event.numberOfPeople)
      is CareEvent.ListingShareClicked -> ListingShareActionPressed(event.clinic, event.numberOfPeople)
      is CareEvent.ListingCtaClicked -> ListingCtaPressedEvent(event.value, event.other)
      is CareEvent.SessionLanguageChangedEvent -> SessionLanguageChanged(event.value, event.other)
      is ListingTrackingEvent.Viewed -> ListingEventAttributes(
        event.value,
        event.number,
        withPatient = false
      )

      is ListingTrackingEvent.Shown -> ListingShownAttributes(event.value)
      is ListingTrackingEvent.Selected -> ListingSelectedAttributes(event.value)
      is ListingTrackingEvent.Completed -> ListingCompletedAttributes
      is PatientListingEvent.Viewed -> ListingEventAttributes(
        event.value,
        event.number,
        withPatient = true
      )

      is AccountEvent.RemovalRequested -> AccountRemovalRequested.REMOVAL_REQUESTED
      is CareEvent.UrgentCareInfoShown -> UrgentCareInfoShownAttributes
      is CareEvent.UrgentCareInfoClosed -> UrgentCareInfoClosedAttributes
      is FindNearestClinicEvent -> ListingListingWallFindNearestClinic(event)
      is Listing1177StatusEvent -> PatientListingStatus1177(event.value, event.success)
      is Status1177PostFailed -> Status1177PostError(event.value, event.other)
      is Status1177QueryFailed -> Status1177QueryError(event.other, event.value)
      is StatusVerified -> event
      is ListingStatusEvent -> PatientListingStatusEvent(event.value, event.success)
      is TermsAcceptedEvent -> TermsAcceptedAttributes(event.value, event.other)
      is ListingSelectionOpened -> ListingSelectionOpenedAttributes
      is ListingSelectionClosed -> ListingSelectionClosedAttributes
      is ListingSelectionSkipped -> ListingSelectionSkippedAttributes
      is ListingSelectionMade -> ListingSelectionMadeAttributes(event.value)
      is ListingSelectionFailed -> ListingSelectionFailedAttributes(event.value, event.other)
      is ListingSelectionConfirmed -> ListingSelectionConfirmedAttributes(event.value)
      is ListingSelectionChanged -> ListingSelectionChangedAttributes(event.value, event.other)
      is PatientSelectionShown -> PatientSelectionShownAttributes
      is PatientSelectionAddChild -> PatientSelectionAddChildEvent.ADD_CHILD_PRESSED
      is PatientsSelectionCtaPressed -> ListingPatientsSelectionCtaPressed.INSTANCE
      is CareEvent.NightUrgentCareClicked -> NightUrgentCareClickEvent(event.value)
      is CareEvent.UrgentCareAppointmentClicked -> UrgentCareAppointmentClickEvent(event.value)
      is CareEvent.SettingToggled -> SettingToggledAttributes(event.value)
      is CareEvent.UrgentCareNoClinicAvailable -> UrgentCareListedClinicNoAvailable.INSTANCE
      is CareEvent.UrgentCareListedClinicShown -> UrgentCareListedClinicShownAttributes
      is CareEvent.UrgentCareAppointmentConfirmed -> UrgentCareAppointmentConfirmedAttributes
      is CareEvent.UrgentCareAppointmentOpened -> UrgentCareAppointmentOpenedAttributes
      is CareEvent.UrgentCareAppointmentShown -> UrgentCareAppointmentShownAttributes
      is CareEvent.UrgentCareAppointmentCalled -> UrgentCareAppointmentCall.INSTANCE
      is CareEvent.MyClinicProfileToggled -> MyClinicProfileToggleEvent.PROFILE_TOGGLE_PRESSED
      is CareEvent.MyHealthPrescriptionClicked -> MyHealthPrescriptionPressed.INSTANCE
      is CareEvent.MyHealthVaccinationClicked -> MyHealthVaccinationCtaEvent.CTA_PRESSED
      is CareEvent.MyHealthRecordsPressed -> MyHealthRecordsPressedAttributes
      is CareEvent.SettingsPressed -> HomeHeaderSettingsPressed.SETTINGS_PRESSED
      is CareEvent.SeekCareCtaPressed -> HomeSeekCareCtaPressed.INSTANCE
      is CareEvent.RenewPrescriptionPressed -> HomeRenewPrescriptionPressed.instance
      is CareEvent.ShortcutPressed -> HomeShortcutPressedAttributes
      is CareEvent.LatestArticleCtaPressed -> HomeLatestArticleCtaPressed.INSTANCE
      is CareEvent.DiseasesAndSymptomsPressed -> HomeDiseasesAndSymptomsPressedEvent.INSTANCE
      is CareEvent.UnlistedUspCtaPressed -> HomeUnlistedUspCtaPressedEvent.LISTING_PRESSED
      is CareEvent.NavigateHome -> BottomBarNavigateHome
      is CareEvent.NavigateMyClinic -> BottomBarNavigateMyClinic.INSTANCE
      is CareEvent.NavigateMyHealth -> BottomBarNavigateMyHealth
      is Event.OngoingConversationPressed -> HomeOngoingConversationPressedEvent(event.value)
      is CareEvent.BookingsBookingPressed -> HomeBookingsBookingPressed(event.value)
      is CareEvent.RedirectFromPartnerEvent -> RedirectFromKollarna(event.value)
      is TypeAheadQueryFound -> TypeAheadQueryWasFound(event.number, event.value, event.other)
      is TypeAheadQueryNotFound -> QueryWasNotFound(event.value)
      is QueryFoundEvent -> QueryWasFoundEventAttributes(event.value, event.number)
      is TypeAheadOthersClicked -> TypeAheadCategoryOthersClicked(event.value)
      is PremiumHomeWidgetPressed -> PremiumHomeWidgetPressedEvent.INSTANCE
      is CategoryClicked -> CategoryPressedEvent(event.number, event.value)
      else -> null
    }

    // The event name sent to Amplitude comes from the chosen attributes object, not from the event
    // class. Two event types mapped to the same object, for example Event.LoginSucceeded here and
    // ChatTrackingEvent.LoginSucceeded in track, therefore produce identical events. A dropped
    // event and a null client both leave no trace.
    if (eventData != null) {
      tracker?.track(eventData.name, eventData.attributes)
    }
  }

  /**
   * Works like trackEvent but for chat interactions: a subtype must be listed before any
   * supertype, and an unlisted ChatTrackingEvent maps to null and is not sent. Paired toggles
   * share one attributes type with a string argument, so MicrophoneOff becomes
   * ConversationPatientSoundEvent("off") and MicrophoneOn the same type with "on". The same holds
   * for camera and speaker ("on"/"off"), camera side ("back"/"front") and ThumbUp/ThumbDown
   * through FeedbackGivenAttributes.
   */
  override fun track(interaction: ChatTrackingEvent) {
    // ConversationClosed passes its fields in the order number, third, fourth, other, second.
    // Reordering them changes which attribute each value fills without a compile error wherever
    // the parameter types match.
    val eventData: NamedAttributes? = when (interaction) {
      is ChatTrackingEvent.BusinessHoursReminderAsked -> BusinessHoursReminderAskedAttributes
      is ChatTrackingEvent.BusinessHoursClosedPopUpShowed -> BusinessHoursClosedPopUpShowedAttributes
      is ChatTrackingEvent.ConversationStarted -> ConversationStartedAttributes
      is ChatTrackingEvent.BookingEditPolicyShown -> BookingEditDisplayPolicy(interaction.value)
      is ChatTrackingEvent.BookingNewPolicyShown -> BookingNewDisplayPolicy(interaction.value)
      is ChatTrackingEvent.BookingCancelRequested -> BookingCancelRequestedAttributes(interaction.value)
      is ChatTrackingEvent.BookingCancelled -> BookingCancelledAttributes(interaction.value)
      is ChatTrackingEvent.BookingCreateFailed -> BookingCreatedFailed(interaction.value)
      is ChatTrackingEvent.BookingCreationSucceeded -> BookingCreationSucceededAttributes(interaction.value)
      is ChatTrackingEvent.BookingEditError -> BookingEditFailed(interaction.value)
      is ChatTrackingEvent.BookingEditSucceeded -> BookingEditSuccess(interaction.value)
      is ChatTrackingEvent.BookingEditCancelled -> BookingEditCancel(interaction.value)
      is ChatTrackingEvent.BookingEditConfirmed -> BookingEditConfirmed(interaction.value)
      is ChatTrackingEvent.BookingEditStarted -> BookingEditStartedAttributes(interaction.value)
      is ChatTrackingEvent.BookingEditRequested -> BookingEditRequestedAttributes(interaction.value)
      is ChatTrackingEvent.BookingConfirmed -> BookingNewConfirmed(interaction.value)
      is ChatTrackingEvent.BookingNewCancelled -> BookingNewCancelAttributes(interaction.value)
      is ChatTrackingEvent.BookingNewStarted -> BookingNewStartedAttributes(interaction.value)
      is ChatTrackingEvent.ConversationRatingShown -> ConversationRatingShownAttributes
      is ChatTrackingEvent.ConversationClosed -> ConversationClosedByPatient(
        interaction.number,
        interaction.third,
        interaction.fourth,
        interaction.other,
        interaction.second
      )

      is ChatTrackingEvent.EmptyEvent -> EmptyEventAttributes
      is ChatTrackingEvent.LoginSucceeded -> LoginSucceededAttributes
      is ChatTrackingEvent.ThumbUp -> FeedbackGivenAttributes("thumb_up")
      is ChatTrackingEvent.ThumbDown -> FeedbackGivenAttributes("thumb_down")
      is ChatTrackingEvent.ConversationRatingSkipped -> ConversationRatingSkippedAttributes
      is ChatTrackingEvent.RatingSubmitted -> RatingSubmittedAttributes(interaction.value)
      is ChatTrackingEvent.RatingDismissed -> RatingDismissedAttributes
      is ChatTrackingEvent.CategoryPressed -> HomeCategoryPressed(
        interaction.value,
        interaction.other,
        interaction.second
      )

      is ChatTrackingEvent.CategoryListClosed -> CategoryListClosedAttributes
      is ChatTrackingEvent.PatientDeclined -> ConversationPatientDeclined.INSTANCE
      is ChatTrackingEvent.PatientEndedConversation -> PatientEndedConversationEvent.INSTANCE
      is ChatTrackingEvent.MicrophoneOff -> ConversationPatientSoundEvent("off")
      is ChatTrackingEvent.MicrophoneOn -> ConversationPatientSoundEvent("on")
      is ChatTrackingEvent.CameraOff -> ConversationPatientSetCamera("off")
      is ChatTrackingEvent.CameraOn -> ConversationPatientSetCamera("on")
      is ChatTrackingEvent.VideoCallStarted -> VideoCallStartedAttributes
      is ChatTrackingEvent.VideoCallEnded -> VideoCallEndedAttributes
      is ChatTrackingEvent.VideoCallMinimized -> VideoCallMinimizedAttributes
      is ChatTrackingEvent.SpeakerOn -> ConversationPatientSetSpeaker("on")
      is ChatTrackingEvent.SpeakerOff -> ConversationPatientSetSpeaker("off")
      is ChatTrackingEvent.BackCameraSelected -> ConversationPatientSwitchedCamera("back")
      is ChatTrackingEvent.FrontCameraSelected -> ConversationPatientSwitchedCamera("front")
      is ChatTrackingEvent.VideoCallExpanded -> VideoCallExpandedAttributes
      is ChatTrackingEvent.LogoutPressed -> MoreLogoutCtaPressed.INSTANCE
      else -> null
    }

    // Shared objects such as BusinessHoursReminderAskedAttributes, EmptyEventAttributes and
    // LoginSucceededAttributes are also produced by trackEvent, so the same event can arrive
    // through either method and is sent identically.
    if (eventData != null) {
      tracker?.track(eventData.name, eventData.attributes)
    }
  }

  /**
   * The id goes straight to the client and is not kept here, so an id set before tracker is
   * assigned is lost and must be set again.
   */
  override fun setUserId(userId: String) {
    tracker?.setUserId(userId)
  }

  /**
   * Bypasses both mapping tables: the name and property map reach Amplitude exactly as given, so
   * no type check or dropping applies and the caller chooses the event name.
   */
  override fun trackEvent(
    name: String,
    properties: Map<String, Any?>
  ) {
    tracker?.track(name, properties)
  }

  /**
   * Inverts the flag into Amplitude's optOut setting, so setEnabled(false) sets optOut to true,
   * which stops the SDK from logging events. Because of the safe calls, the setting is neither
   * applied nor remembered while tracker or its configuration is null.
   */
  override fun setEnabled(enabled: Boolean) {
    tracker?.configuration?.optOut = !enabled
  }
}
