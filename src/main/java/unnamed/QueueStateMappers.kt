/*
 * Turns booking and queue models into the chat's booking card and queue info message. Staff
 * details come from the staff profile whose id matches, and the config switches initials and
 * editing on or off. Start times are compared and shown in the system default zone. isCurrentItem
 * checks an index against the last undo-stack item, and isUnassignedStaff tests the initials and
 * role rules.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.max
import se.elnefen.carealot.internal.data.models.StaffProfile
import se.elnefen.carealot.internal.data.service.booking.BookingStatus
import unnamed.BookingMappers.toAppointmentFilter

/**
 * Builds the booking card. If no staff profile matches staffId, the name falls back to the
 * category name, and the avatar, initials and title stay null.
 */
fun BookingInfoModel.toBookingMessage(
    carealotConfig: CarealotConfig,
    staffProfiles: List<StaffProfile>,
): ChatMessage.BookingMessage {
    val nextQueue = booking
    val staffProfile = staffProfiles.find { it.id == nextQueue.staffId }
    val appointmentFilter = nextQueue.status.toAppointmentFilter()

    val nextQueueName = staffProfile?.displayName ?: categoryName
    val nextQueueAvatarUrl = staffProfile?.avatarUrl
    val nextQueueInitials = staffProfile?.let { it.displayName.initialsOf() }
    // Initials show only when the config enables them and there is no avatar. A missing profile
    // counts as having no avatar.
    val nextQueueIsInitialsEnabled = carealotConfig.isInitialsEnabled &&
        staffProfile?.avatarUrl == null
    // Set when the booking has no staff id, whether null or empty.
    val nextQueueIsInitialsFallback = nextQueue.staffId.isNullOrEmpty()
    val nextQueueCategoryName = staffProfile?.title

    val nextQueueStartTime = formatTime(nextQueue.start)
    // Formatting with "%s" gives the string form of the formatted start date.
    val nextQueueStartDate = String.format("%s", formatDate(nextQueue.start.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()))
    val hoursToDeletionText = hoursToDeletionText
    val conversationStartDay =
        nextQueue.start.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
    // Today's date uses the same system default zone as the start date, so dayDiff counts local
    // calendar days.
    val dayNow = ZonedDateTime.now().toLocalDate()
    // Calendar days until the start, also across a year boundary
    val dayDiff = ChronoUnit.DAYS.between(dayNow, conversationStartDay).toInt()
    // The first match wins: cancelled, closed conversation, past, today, tomorrow, then a day
    // count. For example, a start three days ahead gives dayDiff 3 and the plural "days" text with
    // 3. The last branch covers any non-positive difference that the earlier checks did not catch.
    val nextQueueStatusText = if (nextQueue.status == BookingStatus.CANCELLED) {
        UiText.ResourceText(R.string.label_status_text_cancelled)
    } else if (isConversationClosed) {
        UiText.ResourceText(R.string.message_conversation_expired, hoursToDeletionText)
    } else if (nextQueue.isInPast()) {
        UiText.ResourceText(R.string.label_status_text_finished)
    } else if (isToday(nextQueue.start)) {
        UiText.ResourceText(R.string.label_status_text_today)
    } else if (isTomorrow(nextQueue.start)) {
        UiText.ResourceText(R.string.label_status_text_tomorrow)
    } else if (dayDiff > 0) {
        UiText.PluralResourceText(R.plurals.label_status_text_days, dayDiff, dayDiff)
    } else {
        UiText.ResourceText(R.string.label_status_text_finished)
    }

    // True when the booking is in the past, cancelled, or its conversation is closed.
    val isNextQueueCancelable = nextQueue.isInPast() ||
        nextQueue.status == BookingStatus.CANCELLED ||
        isConversationClosed
    // When previousStart is null, both previous date and time stay null.
    val previousStartDate = nextQueue.previousStart
        ?.let { formatDate(it.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()) }
    val previousStartTime = nextQueue.previousStart?.let { formatTime(it) }

    val isEditable = isBookingEditable
    val conversationId = conversationId
    // The card id is the booking row's own. The booking's own id goes in bookingId.
    val id = id
    val bookingId = nextQueue.id

    val categoryUri = categoryUri
    return ChatMessage.BookingMessage(
        id = id,
        bookingId = bookingId,
        conversationId = conversationId,
        nextQueueCategoryName = nextQueueCategoryName,
        nextQueueName = nextQueueName,
        nextQueueAvatarUrl = nextQueueAvatarUrl,
        nextQueueInitials = nextQueueInitials,
        isNextQueueInitialsEnabled = nextQueueIsInitialsEnabled,
        isNextQueueInitialsFallback = nextQueueIsInitialsFallback,
        nextQueueStartDate = nextQueueStartDate,
        nextQueueStartTime = nextQueueStartTime,
        nextQueueStatusText = nextQueueStatusText,
        categoryUri = categoryUri,
        isNextQueueCancelable = isNextQueueCancelable,
        isEditable = isEditable,
        appointmentFilter = appointmentFilter,
        previousStartTime = previousStartTime,
        previousStartDate = previousStartDate,
    )
}

/**
 * Finds the last undo-stack item in the store and maps its position to a data index. The result is
 * false when the stack is empty or indexOfMessage returns null.
 */
internal fun isCurrentItem(index: Int, messageStore: MessageStore): Boolean {
    val lastItem = messageStore.undoStack.items.lastOrNull()
    val lastItemIndex = lastItem?.let {
        messageStore.indexOfMessage(it)
    }
    return lastItemIndex != null && messageStore.toDataIndex(lastItemIndex) == index
}

/**
 * Picks one postpone state, in this order of priority: configured translations, postpone times to
 * choose from, an active postponement, and otherwise waiting in the queue.
 */
internal fun buildQueueState(
    model: QueueInfoModel,
    carealotConfig: CarealotConfig,
    staffProfiles: List<StaffProfile>,
): ChatMessage.QueueInfoMessage {
    val staffProfile = staffProfiles.find { it.id == model.input.assignedStaffId }

    // Runs on every call with the assigned staff id, or with orEmpty of a missing id, before any
    // branch is chosen.
    carealotConfig.queueConfig.update(model.input.assignedStaffId.orEmpty())

    // The postponed time can be edited only when the config allows it and the queue is not
    // assigned to a STAFF role.
    val isEditable = carealotConfig.isPostponedTimeEditable &&
        model.assignedRole != AssignmentState.STAFF

    val queueInfo = model.input
    val selectedLanguage = model.conversationLanguage
    val localizedQueueInfo = queueInfo.configurableQueueTranslations

    val uiState = when {
        !localizedQueueInfo.isNullOrEmpty() -> {
            // Uses the translation for the conversation language and falls back to the first entry
            // in the map when that key is absent.
            val localizedInfo = localizedQueueInfo.getOrDefault(
                selectedLanguage.orEmpty(),
                localizedQueueInfo.values.first(),
            )
            PostponeState.ConfigurableQueue(
                header = UiText.PlainText(localizedInfo.header),
                description = UiText.PlainText(localizedInfo.description),
            )
        }

        model.postponedTimes.isNotEmpty() -> {
            // showAsap decides whether the first time in the list is shown as "as soon as
            // possible".
            PostponeState.ChosePostponeTime(
                rawData = model.postponedTimes,
                showFirstItemAsAsap = model.showAsap,
            )
        }

        isQueueActive(queueInfo) -> {
            // In this branch postponedUntil must be set; if it is not, requireNotNull throws
            // IllegalArgumentException with this message.
            val postponeUntil = requireNotNull(queueInfo.postponedUntil) {
                "Queue is postponed, postponed until must exist"
            }
            // Without an assigned staff member this is a general postponement. With one, it is a
            // postponement to that staff member.
            if (queueInfo.assignedStaffId == null) {
                PostponeState.QueuePostponed(
                    postponedUntil = postponeUntil,
                    postponeTimeEditable = isEditable,
                    displayQueueOfPeople = carealotConfig.queueConfig.isEnabledFor(model.customerMetadata),
                )
            } else {
                val staffName = staffProfile?.displayName.orEmpty()
                val staffTitle = staffProfile?.title
                // Uses the first application locale set through AppCompatDelegate and otherwise
                // the first default locale; both are force-unwrapped.
                val locales = AppCompatDelegate.getApplicationLocales()
                val locale = if (!locales.isEmpty()) {
                    locales[0]!!
                } else {
                    LocaleListCompat.getDefault()[0]!!
                }
                // Today and tomorrow get fixed labels, and any other day is formatted with
                // dateFormatter in that locale.
                val date = when {
                    isToday(postponeUntil) ->
                        UiText.ResourceText(R.string.label_time_today)
                    isTomorrow(postponeUntil) ->
                        UiText.ResourceText(R.string.label_time_tomorrow)
                    else ->
                        UiText.PlainText(
                            dateFormatter.withLocale(locale).format(postponeUntil),
                        )
                }
                val postponedTime = formatTime(postponeUntil)
                // With a title, the label is the label_date resource built from the title and
                // name; otherwise it is the plain name. Either one is passed as the format
                // argument of label_postponed_staff.
                val staffLabel: Any = if (staffTitle != null) {
                    UiText.ResourceText(R.string.label_date, staffTitle, staffName)
                } else {
                    staffName
                }
                PostponeState.PostponedToSpecificDoctor(
                    day = date,
                    time = postponedTime,
                    description = UiText.ResourceText(R.string.label_postponed_staff, staffLabel),
                )
            }
        }

        else -> {
            val data = carealotConfig.queueConfig.isEnabledFor(model.customerMetadata)
            // The position shown is never below 2: position 0 or 1 shows as 2, and position 5
            // stays 5.
            val queueSize = max(queueInfo.queuePosition, 2)
            // Custom text wins. Otherwise both bounds give a range, a single bound gives its
            // plural minutes text, and no bounds give empty text.
            val estimatedTime = model.customQueueWaitingTimeText ?: run {
                val waitTimeMin = queueInfo.waitTimeMin
                val waitTimeMax = queueInfo.waitTimeMax
                when {
                    waitTimeMin != null && waitTimeMax != null ->
                        UiText.ResourceText(
                            R.string.label_estimating_time_range,
                            waitTimeMin,
                            waitTimeMax,
                        )

                    waitTimeMin != null ->
                        UiText.PluralResourceText(R.plurals.label_estimated_time_minutes, waitTimeMin, waitTimeMin)

                    waitTimeMax != null ->
                        UiText.PluralResourceText(R.plurals.label_estimated_time_max_minutes, waitTimeMax, waitTimeMax)

                    else ->
                        UiText.PlainText.EMPTY
                }
            }

            PostponeState.WaitingInQueue(
                conversationId = model.conversationId,
                queueName = queueInfo.queueName,
                postponeTimeEditable = isEditable,
                displayQueueOfPeople = data,
                displayQueuePosition = true,
                queuePosition = queueSize,
                description = estimatedTime,
            )
        }
    }

    // The queue message is always marked visible, whichever state was chosen.
    return ChatMessage.QueueInfoMessage(isQueueVisible = true, queueInfo = uiState)
}

/**
 * Null staff yields false, because its null role never equals STAFF. Otherwise the result needs
 * initials enabled, no avatar and the STAFF role.
 */
internal fun isUnassignedStaff(
    carealotConfig: CarealotConfig,
    staffProfile: StaffProfile?,
): Boolean {
    return carealotConfig.isInitialsEnabled &&
        staffProfile?.avatarUrl == null &&
        staffProfile?.role == AssignmentState.STAFF
}
