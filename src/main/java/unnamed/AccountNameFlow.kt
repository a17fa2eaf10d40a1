package unnamed

import kotlinx.coroutines.flow.FlowCollector

class AccountNameFlow(val upstream: FlowSource<UserAccount?>) : FlowSource<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every upstream value produces exactly one emission, and a null account emits null.
        upstream.collect { account ->
            collector.emit(account?.name)
        }
    }
}
