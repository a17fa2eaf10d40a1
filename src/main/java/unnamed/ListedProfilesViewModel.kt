package unnamed

import androidx.lifecycle.ViewModel

/**
 * The listed profiles' view model as the app graph builds it: the error mapper, the chat SDK and
 * the account mapper.
 */
class ListedProfilesViewModel internal constructor(
    private val errorMapper: ErrorMapper2,
    private val carealot: CarealotApi,
    private val accountItemsMapper: AccountItemsMapper,
) : ViewModel()
