package se.elnefen.metadata.conversation

/** The clinic the user is listed at, as a new conversation's metadata names it. */
data class ListedAtMetadata(
    val clinicId: String,
    val clinicName: String,
)
