package unnamed

data class CarealotConfig(
    val zoneUrl: String,
    val maintenanceJsonUrl: String,
    val isPostponedTimeEditable: Boolean,
    val queueConfig: QueueConfig,
    val canPatientStartCall: Boolean,
    val canPatientSendMessageWhenInQueue: Boolean,
    val widgetLevel: Int,
    val language: CarealotLanguage,
    val isInitialsEnabled: Boolean,
    val isPhotoPickerEnabled: Boolean,
    val showCompletedCallInChat: Boolean,
    val customThemeProvider: CustomThemeProvider?,
    val bookingInformationProvider: BookingInformationProvider,
    val legacy: Legacy,
    val callFilter: CallFilter? = null,
) {
    val defaultApiUrl = "https://fake.clinic-api.example"

    val patApiUrl: String

    val notificationsUrl: String

    /**
     * The SDK's API is read from the doktor.api.url setting, as the app's own API clients read
     * it; its notifications socket is on that same server.
     */
    init {
        patApiUrl = System.getProperty("doktor.api.url", "http://localhost:8080/")
        notificationsUrl = patApiUrl.replaceFirst("http", "ws")
    }

    data class Legacy(
        val isClosingSoonEnabled: Boolean = false,
        val showNotificationsContent: Boolean = false,
        val isCustomAttachmentLogic: Boolean = false
    )
}
