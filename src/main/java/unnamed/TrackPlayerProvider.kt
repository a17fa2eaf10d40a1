package unnamed

/** Handed to OutgoingIncomingTonePlayer; each lookup in the container builds a new one. */
class TrackPlayerProvider
