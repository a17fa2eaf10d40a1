package unnamed

/**
 * The application's holder of events that wait for the main activity: the application component
 * provides one and the activity component hands it to the activity. No member of it is read in
 * the app's code.
 */
class PendingEventHandler
