package unnamed

/**
 * cameraState is sent unchanged under the data key camera_state.
 */
internal data class ConversationPatientSetCamera(val cameraState: String) : CallType(
    name = "conversation.video.patient_set_camera",
    data = mutableMapOf("camera_state" to cameraState),
)
