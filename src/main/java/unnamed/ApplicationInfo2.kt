/*
 * Holds an app's identity together with device model, OS version and Android app details, and
 * compares, hashes and prints itself by value. Two fields are fixed for every instance, yet they
 * still take part in equality, hashing and the text form alongside the four constructor values.
 */
package unnamed

class ApplicationInfo2(
    val appId: String,
    val deviceModel: String,
    val osVersion: String,
    val androidAppInfo: AndroidApplicationInfo
) {
    val logEnvironment: LogEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD
    val sessionSdkVersion: String = "2.0.0"

    /**
     * Compares all six properties, the same ones hashCode mixes, so equal instances always hash
     * alike; the two fixed fields can never differ between instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApplicationInfo2) {
            return false
        }

        val that = other

        if (appId != that.appId) {
            return false
        }
        if (deviceModel != that.deviceModel) {
            return false
        }
        if (sessionSdkVersion != that.sessionSdkVersion) {
            return false
        }
        if (osVersion != that.osVersion) {
            return false
        }
        if (logEnvironment != that.logEnvironment) {
            return false
        }
        if (androidAppInfo != that.androidAppInfo) {
            return false
        }
        return true
    }

    /**
     * Each step multiplies by 31 before adding the next property's hash, so the same values in
     * different properties give different results.
     */
    override fun hashCode(): Int {
        val tmpHash = appId.hashCode()
        val tmpHash0 = tmpHash * 31 + deviceModel.hashCode()
        val tmpHash1 = tmpHash0 * 31 + sessionSdkVersion.hashCode()
        val tmpHash2 = tmpHash1 * 31 + osVersion.hashCode()
        val tmpHash3 = tmpHash2 * 31 + logEnvironment.hashCode()
        return tmpHash3 * 31 + androidAppInfo.hashCode()
    }

    override fun toString(): String {
        return "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, sessionSdkVersion=$sessionSdkVersion, " +
            "osVersion=$osVersion, logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"
    }
}
