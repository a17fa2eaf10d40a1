/*
 * Holds the AppVersionService used as the login API, as a read-only property.
 */
package unnamed

class LoginContext(val loginApi: AppVersionService)
