/*
 * Runs one address update as a suspendable state machine for AddressDialogViewModel, using the
 * city, street, zip code, region and county captured at construction. invoke builds a fresh
 * instance through create and starts it with Unit. Label 0 calls the view model's
 * addressApi.updateAddress with this object as continuation, and label 1 is the re-entry point
 * when that call resumes. Either way, the resulting UpdateResult is turned into a navigation event
 * or a validation error on the view model.
 */
package unnamed

import se.elnefen.util.Region

class AddressUpdateCoroutine(
    @JvmField val viewModel: AddressDialogViewModel,
    @JvmField val city: String,
    @JvmField val street: String,
    @JvmField val zipCode: String,
    @JvmField val region: Region,
    @JvmField val county: String?,
    completion: ContinuationRef<in AddressUpdateCoroutine>?,
) : SuspendBlock(2, completion as ContinuationRef<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        // Holds either the resumed value or the direct return of updateAddress; both reach the
        // same branch below.
        var outcome = result
        val suspended = CoroutineStatus.COROUTINE_SUSPENDED
        val state = label
        val model = viewModel

        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 exist, so any other value is rejected.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed path: the value passed in is the result of updateAddress, and a failed
            // result is thrown here rather than mapped.
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            val api = model.addressApi
            val regionCode = region.code
            // The label is set before the call so that a resume after suspension enters the label
            // 1 branch instead of issuing the request again.
            label = 1
            outcome = api.updateAddress(
                model.conversationId,
                model.consultationId,
                city,
                street,
                zipCode,
                regionCode,
                county,
                this,
            )
            // A suspended call returns the marker at once, and the rest runs when the continuation
            // is resumed.
            if (outcome === suspended) {
                return suspended
            }
        }

        // Any result that is not Success, Error or Invalid is ignored, and no loading state or
        // event is set for it.
        when (val updateResult = outcome as UpdateResult) {
            is UpdateResult.Success -> {
                val event = AddressDialogViewModel.NavigationEvent.Success
                // Success is not emitted here directly: NavigationEventSender is launched in the
                // view model's scope to deliver it.
                CoroutineLaunchers.launch(
                    Support.viewModelScope(model),
                    null,
                    null,
                    NavigationEventSender(model, event, null),
                    3,
                )
            }
            is UpdateResult.Error -> {
                // Error keeps only the result's code.
                model.updateLoadingState(AddressForm.ValidationError.Error(updateResult.code))
            }
            is UpdateResult.Invalid -> {
                // Invalid becomes a one-element field list pairing the result's code with its
                // value.
                model.updateLoadingState(
                    AddressForm.ValidationError.Invalid(
                        Lists.listOf(
                            AddressForm.ValidationError.Invalid.Field(
                                updateResult.code, updateResult.value
                            )
                        )
                    )
                )
            }
            else -> {}
        }
        return Unit
    }

    /**
     * Copies every captured field into a new instance bound to the given completion, so each start
     * begins at label 0.
     */
    override fun create(value: Any?, completion: ContinuationRef<*>): ContinuationRef<Unit> {
        return AddressUpdateCoroutine(
            viewModel,
            city,
            street,
            zipCode,
            region,
            county,
            completion as ContinuationRef<in AddressUpdateCoroutine>,
        ) as ContinuationRef<Unit>
    }

    /**
     * The first argument must be an AppCoroutineScope and the second a continuation; the casts
     * throw otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AppCoroutineScope, p2 as ContinuationRef<*>) as AddressUpdateCoroutine).invokeSuspend(Unit)
    }
}
