/*
 * Throwable list of errors whose message is the list encoded as JSON.
 */
package se.elnefen.network.json.api.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

@Serializable
data class Errors(val errors: List<Error>): Exception() {

    /**
     * The encoding runs on first read and is cached after that.
     */
    override val message:String by lazy {
        json.encodeToString(this)
    }

}
