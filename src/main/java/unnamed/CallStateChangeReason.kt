package unnamed

/**
 * Why a call of a conversation changed state, as the server names it ("callback", "hangup",
 * "error", "no_connect", "busy", "answered", "no_answer", "declined", "dialing", "initial");
 * UNKNOWN stands for any other reason.
 */
enum class CallStateChangeReason {
    CALLBACK,
    HANGUP,
    ERROR,
    NO_CONNECT,
    BUSY,
    ANSWERED,
    NO_ANSWER,
    DECLINED,
    DIALING,
    INITIAL,
    UNKNOWN,
}

/** The same call state change reason as CallStateChangeReason: its callers use these names too. */
typealias CallOutcome = CallStateChangeReason

typealias CallMeta = CallStateChangeReason

typealias CallReason = CallStateChangeReason
