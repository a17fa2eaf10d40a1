package unnamed

typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias StartMode = kotlinx.coroutines.CoroutineStart
