/*
 * Unchecked exception taking a message, or a nullable message and cause.
 */
package unnamed

class ServiceException : RuntimeException {
    constructor(message: String) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
