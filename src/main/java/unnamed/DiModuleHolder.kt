package unnamed

object DiModuleHolder {

    /**
     * Each viewModel block builds its model when requested. Every get() supplies one constructor
     * argument, resolved by that parameter's type, so each type must be available in the container
     * or creation fails at runtime.
     */
    val module = CrashlyticsLogger.buildModule {
        viewModel {
            // ChatViewModel and ChatSessionViewModel take the same 27 named dependencies. A
            // parameter added to one should be checked against the other.
            ChatViewModel(
                useBundleUseCase = get(),
                editAppointmentUseCase = get(),
                changeAppointmentStatusUseCase = get(),
                createThreadUseCase = get(),
                initFileUploadUseCase = get(),
                reportUseCase = get(),
                getRoomInfoUseCase = get(),
                imReadUseCase = get(),
                lookForThreadUseCase = get(),
                getTemplateUseCase = get(),
                isBellEnabledUseCase = get(),
                shouldInitVisitToolsUseCase = get(),
                getRateUseCase = get(),
                setRateUseCase = get(),
                getScoreEnabledInRoom = get(),
                initScoreInRoomUseCase = get(),
                updateScoreInRoomUseCase = get(),
                getCountryUseCase = get(),
                getIsSubscribed = get(),
                sendMessageToPhone = get(),
                isSmsEnabledUseCase = get(),
                isCompanyCodeEnabledUseCase = get(),
                getLimitsUseCase = get(),
                isPreRegisterFlowEnabledUseCase = get(),
                sendPreRegisterFormUseCase = get(),
                removePreRegisterFormUseCase = get(),
                getAppointmentByIdUseCaseObj = get()
            )
        }
        viewModel {
            // CallHistoryViewModel and MissedCallViewModel share these three dependencies;
            // MissedCallViewModel also takes reportUseCase.
            CallHistoryViewModel(
                getCallsForCounterpartUseCase = get(),
                getCountryUseCase = get(),
                dialUseCase = get()
            )
        }
        viewModel {
            CallViewModel(
                getDestinationUseCase = get(),
                getMicStateUseCase = get(),
                reportUseCase = get(),
                dateTimeHandler = get(),
                sendWsCommandUseCase = get()
            )
        }
        viewModel {
            ChatSessionViewModel(
                useBundleUseCase = get(),
                editAppointmentUseCase = get(),
                changeAppointmentStatusUseCase = get(),
                createThreadUseCase = get(),
                initFileUploadUseCase = get(),
                reportUseCase = get(),
                getRoomInfoUseCase = get(),
                imReadUseCase = get(),
                lookForThreadUseCase = get(),
                getTemplateUseCase = get(),
                isBellEnabledUseCase = get(),
                shouldInitVisitToolsUseCase = get(),
                getRateUseCase = get(),
                setRateUseCase = get(),
                getScoreEnabledInRoom = get(),
                initScoreInRoomUseCase = get(),
                updateScoreInRoomUseCase = get(),
                getCountryUseCase = get(),
                getIsSubscribed = get(),
                sendMessageToPhone = get(),
                isSmsEnabledUseCase = get(),
                isCompanyCodeEnabledUseCase = get(),
                getLimitsUseCase = get(),
                isPreRegisterFlowEnabledUseCase = get(),
                sendPreRegisterFormUseCase = get(),
                removePreRegisterFormUseCase = get(),
                getAppointmentByIdUseCaseObj = get()
            )
        }
        viewModel {
            MissedCallViewModel(
                getCallsForCounterpartUseCase = get(),
                getCountryUseCase = get(),
                dialUseCase = get(),
                reportUseCase = get()
            )
        }
        viewModel {
            // Positional get() calls take their types from the matching constructor parameters.
            // The count must stay equal to the constructor's arity.
            BookingViewModel(
                get(), get(), get(), get(), get(), get()
            )
        }
        viewModel {
            ConversationListModel(get(), get(), get(), get(), get(), get())
        }

        viewModel {
            BusinessHoursWarningViewModel(get())
        }
        viewModel {
            ClosingSoonViewModel(get(), get(), get(), get())
        }
        viewModel {
            MaintenanceEarlyViewModel(get())
        }
        viewModel {
            // this.get() resolves the same way as a bare get(); only the receiver is written out.
            MaintenanceSoonViewModel(
                this.get(),
                this.get(),
            )
        }
        viewModel {
            SocketConnectionViewModel(get())
        }
        viewModel {
            SettingsViewModel(get(), get(), get())
        }
    }
}
