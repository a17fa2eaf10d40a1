package unnamed

/**
 * What a failed password login needs to report itself: the tracker the failure is counted on and
 * the mapper that turns any other error into dialog texts.
 */
class LoginExceptionHandler(
    val analytics: Analytics,
    val errorMapper: ErrorMapper,
)
