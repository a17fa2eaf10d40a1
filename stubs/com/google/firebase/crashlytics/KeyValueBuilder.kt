// Stand-in for the crash reporting SDK's custom keys builder (the SDK is not served here). Keys
// set on it go nowhere.
package com.google.firebase.crashlytics

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) {}
}

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}
