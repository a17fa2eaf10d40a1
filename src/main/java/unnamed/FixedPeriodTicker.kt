package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/**
 * Sends [Unit] to the channel every [period] milliseconds, starting after the
 * first period has passed. Runs until the producer is cancelled.
 */
suspend fun ProducerScope<Unit>.fixedPeriodTicker(period: Long) {
	// No tick at time zero; the first send comes only after one full period.
	delay(period)
	while (true) {
		channel.send(Unit)
		delay(period)
	}
}
