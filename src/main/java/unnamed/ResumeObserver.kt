package unnamed

class ResumeObserver(val viewModel: UrgentCareDetailViewModel) : LifecycleEventListener {

    override fun onStateChanged(source: LifecycleHolder, event: AppLifecycle.Event) {
        // Only ON_RESUME reaches the view model. Every other lifecycle event is ignored.
        if (event === AppLifecycle.Event.ON_RESUME) {
            viewModel.handleAction(UrgentCareDetailAction.OnResume)
        }
    }
}
