package unnamed

/**
 * A module of the application graph that holds the application, used as the graph's context.
 */
class AppContextModule(val application: android.app.Application)
