package unnamed

/** The app's JSON format: kotlinx.serialization's Json under the name the code uses. */
typealias AbstractJsonFormat = kotlinx.serialization.json.Json
