package unnamed

/** The app's Logger under the name the resource sync and the uploads use. */
typealias AppLogger = Logger
