/*
 * Produces a new random UUID every time it is invoked.
 */
package unnamed

import java.util.UUID

object UuidFactory : () -> UUID {
    override fun invoke(): UUID = java.util.UUID.randomUUID()
}
