package unnamed

import android.content.Context

/**
 * Forwards app and chat events to the analytics client under fixed names. Every call is a no-op
 * while tracker is null, so events sent before it is assigned are lost rather than queued.
 */
class AnalyticsTracker4(
  val context: Context,
  val commonLogoutUseCase: Provider4<LogoutUseCase>,
  val mainDispatcher: Dispatcher2
) : Analytics {

  /**
   * Assigned from outside after construction; nothing in this class sets it.
   */
  var tracker: AnalyticsClient? = null
  /**
   * Screen callbacks are empty, so this tracker handles events only.
   */
  override val type: Analytics.Type = Analytics.Type.TRACKING

  override fun onScreenEntered(screen: HomeSection) {
    // Screen views are not tracked by this tracker
  }

  override fun onScreenExited(screen: Route3) {
    // Screen exits are not tracked by this tracker
  }

  override fun trackEvent(event: AnalyticsEvent3) {
    // Branches are tested top to bottom and the first matching type wins, so a subtype must come
    // before any supertype listed. Types without a branch map to null and are dropped without
    // error, so a new event needs its own line here. ListingEvent.Viewed and
    // PatientListingEvent.Viewed share ListingEventAttributes and differ only in withPatient.
    // GeneralEvent.CategoryPressed always sends 0 and two nulls, while the chat variant passes its
    // own values.
    val eventData: NamedAttributes? = when (event) {
      is GeneralEvent.BusinessHoursReminderAsked -> BusinessHoursReminderAskedAttributes
      is GeneralEvent.BusinessHoursClosedPopUpShowed -> BusinessHoursClosedPopUpShowedAttributes
      is GeneralEvent.TurnOnNotifications -> HomeTurnOnNotifications
      is GeneralEvent.BookingEditClicked -> BookingEditClickedAttributes(event.value)
      is GeneralEvent.LocaleChanged -> LocaleChangedAttributes(event.appLocale, event.value)
      is GeneralEvent.SignUpFailed -> SignUpFailedAttributes
      is GeneralEvent.EmptyEvent -> EmptyEventAttributes
      is GeneralEvent.LoginSucceeded -> LoginSucceededAttributes
      is GeneralEvent.EmergencyBannerDismissedEvent -> EmergencyBannerDismissed
      is GeneralEvent.CategoryPressed -> HomeCategoryPressed(0, null, null)
      is GeneralEvent.SupportEmailClicked -> SupportEmailClickedAttributes
      is GeneralEvent.EmailVerificationBannerShowed -> EmailVerificationBannerShowedAttributes
      is GeneralEvent.EmailVerificationSent -> EmailVerificationSendEvent
      is GeneralEvent.SignUpSucceeded -> SignUpSucceededAttributes
      is GeneralEvent.SignUpClosed -> SignUpClosedAttributes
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
      is ListingEvent.Viewed -> ListingEventAttributes(
        event.value,
        event.number,
        withPatient = false
      )

      is ListingEvent.Shown -> ListingShownAttributes(event.value)
      is ListingEvent.Selected -> ListingSelectedAttributes(event.value)
      is ListingEvent.Completed -> ListingCompletedAttributes
      is PatientListingEvent.Viewed -> ListingEventAttributes(
        event.value,
        event.number,
        withPatient = true
      )

      is AccountEvent.RemovalRequested -> AccountRemovalRequested
      is CareEvent.UrgentCareInfoShown -> UrgentCareInfoShownAttributes
      is CareEvent.UrgentCareInfoClosed -> UrgentCareInfoClosedAttributes
      is FindNearestClinicEvent -> ListingFindNearestClinicEvent(event)
      is Listing1177StatusEvent -> PatientListingStatus1177(event)
      is Status1177PostFailed -> Status1177PostError(event)
      is Status1177QueryFailed -> Status1177QueryError(event)
      is StatusVerified -> StatusVerifiedEvent(event)
      is ListingStatusEvent -> PatientListingStatusEvent(event)
      is TermsAcceptedEvent -> TermsAccepted(event)
      is ListingSelectionOpened -> ListingSelectionOpenedAttributes
      is ListingSelectionClosed -> ListingSelectionClosedAttributes
      is ListingSelectionSkipped -> ListingSelectionSkippedAttributes
      is ListingSelectionMade -> ListingSelectionMadeAttributes(event)
      is ListingSelectionFailed -> ListingSelectionFailedAttributes(event)
      is ListingSelectionConfirmed -> ListingSelectionConfirmedAttributes(event)
      is ListingSelectionChanged -> ListingSelectionChangedAttributes(event)
      is PatientSelectionShown -> PatientSelectionShownAttributes
      is PatientSelectionAddChild -> PatientSelectionAddChildEvent
      is PatientsSelectionCtaPressed -> ListingPatientsSelectionCtaPressed
      is CareEvent.NightUrgentCareClicked -> NightUrgentCareClickEvent(event.value)
      is CareEvent.UrgentCareAppointmentClicked -> UrgentCareAppointmentClickEvent(event.value)
      is CareEvent.SettingToggled -> SettingToggledAttributes(event.value)
      is CareEvent.UrgentCareNoClinicAvailable -> UrgentCareListedClinicNoAvailable
      is CareEvent.UrgentCareListedClinicShown -> UrgentCareListedClinicShownAttributes
      is CareEvent.UrgentCareAppointmentConfirmed -> UrgentCareAppointmentConfirmedAttributes
      is CareEvent.UrgentCareAppointmentOpened -> UrgentCareAppointmentOpenedAttributes
      is CareEvent.UrgentCareAppointmentShown -> UrgentCareAppointmentShownAttributes
      is CareEvent.UrgentCareAppointmentCalled -> UrgentCareAppointmentCall
      is CareEvent.MyClinicProfileToggled -> MyClinicProfileToggleEvent
      is CareEvent.MyHealthPrescriptionClicked -> MyHealthPrescriptionPressed
      is CareEvent.MyHealthVaccinationClicked -> MyHealthVaccinationCtaEvent
      is CareEvent.MyHealthRecordsPressed -> MyHealthRecordsPressedAttributes
      is CareEvent.SettingsPressed -> HomeSettingsPressed
      is CareEvent.SeekCareCtaPressed -> HomeSeekCareCtaPressed
      is CareEvent.RenewPrescriptionPressed -> HomeRenewPrescriptionPressed
      is CareEvent.ShortcutPressed -> HomeShortcutPressedAttributes
      is CareEvent.LatestArticleCtaPressed -> HomeLatestArticleCtaPressed
      is CareEvent.DiseasesAndSymptomsPressed -> HomeDiseasesAndSymptomsPressedEvent
      is CareEvent.UnlistedUspCtaPressed -> HomeUnlistedUspCtaPressedEvent
      is CareEvent.NavigateHome -> BottomBarNavigateHome
      is CareEvent.NavigateMyClinic -> BottomBarNavigateMyClinic
      is CareEvent.NavigateMyHealth -> BottomBarNavigateMyHealth
      is GeneralEvent.OngoingConversationPressed -> HomeOngoingConversationPressedEvent(event.value)
      is CareEvent.BookingsBookingPressed -> HomeBookingsBookingPressed(event.value)
      is CareEvent.RedirectFromPartnerEvent -> RedirectFromPartner(event.value)
      is TypeAheadQueryFound -> TypeAheadQueryWasFound(event.number, event.value, event.other)
      is TypeAheadQueryNotFound -> QueryWasNotFound(event.value)
      is QueryFoundEvent -> QueryWasFoundEventAttributes(event.value, event.number)
      is TypeAheadOthersClicked -> TypeAheadOthersClickedEvent(event.value)
      is PremiumHomeWidgetPressed -> PremiumHomeWidgetPressedEvent
      is CategoryClicked -> CategoryPressedEvent(event.number, event.value)
      else -> null
    }

    // Only mapped events reach the client, and only while tracker is set.
    if (eventData != null) {
      tracker?.track(eventData.name, eventData.attributes)
    }
  }

  override fun trackInteraction(interaction: ChatTrackingEvent) {
    // Same first-match rules as trackEvent. Several chat types reuse the attribute objects of
    // their general counterparts, so both paths report under one name. Paired toggles such as
    // ThumbUp/ThumbDown or MicrophoneOn/Off share one attribute type and differ only in the string
    // passed. ConversationClosedByPatient takes its arguments positionally, so their order must
    // follow its constructor.
    val eventData: NamedAttributes? = when (interaction) {
      is ChatTrackingEvent.BusinessHoursReminderAsked -> BusinessHoursReminderAskedAttributes
      is ChatTrackingEvent.BusinessHoursClosedPopUpShowed -> BusinessHoursClosedPopUpShowedAttributes
      is ChatTrackingEvent.ConversationStarted -> ConversationStartedAttributes
      is ChatTrackingEvent.BookingEditPolicyShown -> BookingEditDisplayPolicy(interaction.value)
      is ChatTrackingEvent.BookingNewPolicyShown -> BookingNewDisplayPolicy(interaction.value)
      is ChatTrackingEvent.BookingCancelRequested -> BookingCancelRequestedAttributes(interaction.value)
      is ChatTrackingEvent.BookingCancelled -> BookingCancelledAttributes(interaction.value)
      is ChatTrackingEvent.BookingCreateFailed -> BookingCreationFailed(interaction.value)
      is ChatTrackingEvent.BookingCreationSucceeded -> BookingCreationSucceededAttributes(interaction.value)
      is ChatTrackingEvent.BookingEditError -> BookingEditFailed(interaction.value)
      is ChatTrackingEvent.BookingEditSucceeded -> BookingEditSuccess(interaction.value)
      is ChatTrackingEvent.BookingEditCancelled -> BookingEditCancel(interaction.value)
      is ChatTrackingEvent.BookingEditConfirmed -> BookingEditConfirmedEvent(interaction.value)
      is ChatTrackingEvent.BookingEditStarted -> BookingEditStartedAttributes(interaction.value)
      is ChatTrackingEvent.BookingEditRequested -> BookingEditRequestedAttributes(interaction.value)
      is ChatTrackingEvent.BookingConfirmed -> BookingConfirmedEvent(interaction.value)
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
      is ChatTrackingEvent.PatientDeclined -> ConversationPatientDeclined
      is ChatTrackingEvent.PatientEndedConversation -> PatientEndedConversationEvent
      is ChatTrackingEvent.MicrophoneOff -> MicrophoneToggledAttributes("off")
      is ChatTrackingEvent.MicrophoneOn -> MicrophoneToggledAttributes("on")
      is ChatTrackingEvent.CameraOff -> CameraToggledAttributes("off")
      is ChatTrackingEvent.CameraOn -> CameraToggledAttributes("on")
      is ChatTrackingEvent.VideoCallStarted -> VideoCallStartedAttributes
      is ChatTrackingEvent.VideoCallEnded -> VideoCallEndedAttributes
      is ChatTrackingEvent.VideoCallMinimized -> VideoCallMinimizedAttributes
      is ChatTrackingEvent.SpeakerOn -> SpeakerToggledAttributes("on")
      is ChatTrackingEvent.SpeakerOff -> SpeakerToggledAttributes("off")
      is ChatTrackingEvent.BackCameraSelected -> CameraSwitchedAttributes("back")
      is ChatTrackingEvent.FrontCameraSelected -> CameraSwitchedAttributes("front")
      is ChatTrackingEvent.VideoCallExpanded -> VideoCallExpandedAttributes
      is ChatTrackingEvent.LogoutPressed -> MoreLogoutCtaPressed
      else -> null
    }

    // Unmapped interactions stop here; nothing is logged for them.
    if (eventData != null) {
      tracker?.track(eventData.name, eventData.attributes)
    }
  }

  /**
   * With tracker null the id is neither set nor kept, so it must be passed again once the client
   * exists.
   */
  override fun identify(userId: String) {
    tracker?.setUserId(userId)
  }

  /**
   * Bypasses the event mapping: name and properties go to the client unchanged, so callers own the
   * naming and any null values.
   */
  override fun trackCustomEvent(
    name: String,
    properties: Map<String, Any?>
  ) {
    tracker?.track(name, properties)
  }

  /**
   * optOut is the inverse of enabled: enabled = false sets optOut = true. If tracker or its
   * configuration is null the call does nothing and the choice is not stored for later.
   */
  override fun setEnabled(enabled: Boolean) {
    tracker?.configuration?.optOut = !enabled
  }
}
