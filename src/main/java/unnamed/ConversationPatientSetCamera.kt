/*
 * Named attributes recording a patient's video camera state under camera_state.
 */
package unnamed

internal data class ConversationPatientSetCamera(val cameraState: String) : NamedAttributes(
    "conversation.video.patient_set_camera",
    mutableMapOf("camera_state" to cameraState),
)
