package se.elnefen.metadata.conversation

/** A clinic's listed-exempt value and the clinic's name, as a new conversation's metadata names them. */
data class ListedExemptMetadata(
    val listedExempt: String,
    val clinicName: String,
)
