package unnamed

/** The app's JSON codec: kotlinx.serialization's Json under the name the code uses. */
typealias JsonSerializer = kotlinx.serialization.json.Json
