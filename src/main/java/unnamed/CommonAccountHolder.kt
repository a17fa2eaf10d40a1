/*
 * Holds one EmailVerificationApi, exposed read-only as the commonAccountApi property.
 */
package unnamed

class CommonAccountHolder(
    val commonAccountApi: EmailVerificationApi
)
