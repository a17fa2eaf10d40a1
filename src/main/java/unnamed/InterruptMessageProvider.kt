/*
 * Supplies the message that TaskExceptionLogger logs when a thread cannot set its own interrupted
 * flag again.
 */
package unnamed

object InterruptMessageProvider : Function0<String> {

    override fun invoke(): String = "Thread was unable to set its own interrupted state"
}
