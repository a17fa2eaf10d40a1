/*
 * Each data class pairs a fixed event name under listing.listening_mode with a map of its
 * attributes, passed to NamedAttributes. The clinic always goes under the key "clinic".
 */
package unnamed

// Attributes of the listening mode's events, as AmplitudeReporter sends them.

data class ProgressEvent(val clinic: String, val progress: Int) : NamedAttributes(
    "listing.listening_mode.progress",
    mapOf("clinic" to clinic, "progress" to progress),
)

data class StartEvent(val clinic: String) : NamedAttributes(
    "listing.listening_mode.started",
    mapOf("clinic" to clinic),
)

data class ParsingErrorEvent(val clinic: String) : NamedAttributes(
    "listing.listening_mode.parsing_error",
    mapOf("clinic" to clinic),
)

/**
 * message is sent verbatim under "message".
 */
data class GetDataErrorEvent(val clinic: String, val message: String) : NamedAttributes(
    "listing.listening_mode.get_data_error",
    mapOf("clinic" to clinic, "message" to message),
)

data class ScriptErrorEvent(val clinic: String, val message: String) : NamedAttributes(
    "listing.listening_mode.script_error",
    mapOf("clinic" to clinic, "message" to message),
)
