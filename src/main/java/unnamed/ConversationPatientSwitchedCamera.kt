/*
 * Named attribute set whose only attribute, camera_type, holds the given camera type.
 */
package unnamed

data class ConversationPatientSwitchedCamera(
    val cameraType: String,
) : NamedAttributes(
    "conversation.video.patient_switched_camera",
    mapOf("camera_type" to cameraType)
)
