/*
 * Groups a client, main dispatcher, session store provider, listing repository, auth state and
 * session clearer as read-only properties.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

internal class ListingDependencies(
  val carealot: CarealotClient,
  val mainDispatcher: CoroutineDispatcher,
  val doktorSeRepositoryProvider: ValueProvider2<SessionStateStore>,
  val listingRepository: ListingRepository,
  val metadataPlugin: AuthState,
  val premiumHealthRepository: SessionClearer,
)
