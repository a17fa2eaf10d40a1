/*
 * Exposes a single UserInfo created with default values when the provider is constructed.
 */
package unnamed

class UserInfoProvider(dataWriter: AsyncDataWriter) : UserInfoSource {
    override val userInfo: UserInfo = UserInfo()
}
