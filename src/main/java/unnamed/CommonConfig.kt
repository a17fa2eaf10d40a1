package unnamed

import javax.inject.Provider

/**
 * The app-wide setup as its readers see it; ApplicationSetup is the implementation.
 */
interface CommonConfig {
    val applicationInitialiser: Provider<ApplicationInitialiser>

    /**
     * The language the app currently speaks.
     */
    val language: AppLanguage
}
