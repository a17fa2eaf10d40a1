package unnamed

/**
 * The cameraType value is sent unchanged under the camera_type attribute key.
 */
data class ConversationPatientSwitchedCamera(
    val cameraType: String,
) : NamedAttributes(
    name = "conversation.video.patient_switched_camera",
    attribs = mapOf("camera_type" to cameraType)
)
