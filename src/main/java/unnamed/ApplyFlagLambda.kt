package unnamed

class ApplyFlagLambda(val tabController: TabController) : (ApplyScope) -> Unit {

    override fun invoke(scope: ApplyScope) {
        // Ignores the scope and always applies the same fixed flags value.
        this.tabController.applyFlags(6)
    }
}
