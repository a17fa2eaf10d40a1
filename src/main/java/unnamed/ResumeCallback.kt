/*
 * Bridges MapCallback to a coroutine: each result resumes the suspended continuation with the
 * wrapper.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeCallback(private val continuation: Continuation<MapWrapper>) : MapCallback {
    override fun onResult(wrapper: MapWrapper) = continuation.resume(wrapper)
}
