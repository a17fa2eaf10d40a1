package unnamed

/** The name of one {name} placeholder in a deep link's uri pattern. */
data class UriVariable(val name: String)
