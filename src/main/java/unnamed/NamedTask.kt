package unnamed

import okhttp3.internal.concurrent.Task

/** okhttp's Task under the name the app's HTTP/2 and connection-pool tasks use. */
abstract class NamedTask(name: String, cancelable: Boolean = true) : Task(name, cancelable)
