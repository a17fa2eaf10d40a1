/*
 * Declares one suspending call that sends a push token string.
 */
package unnamed

interface PushTokenApi {
    @DT1
    @ApiCall
    suspend fun sendToken(
        @Param token: String
    ): zA1
}
