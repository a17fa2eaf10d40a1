/*
 * Holds a single login API mapper so it can be passed around as one value.
 */
package unnamed

class LoginApiHolder(
    val loginApi: CallStateMapper
)
