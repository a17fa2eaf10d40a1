/*
 * Turns server conversation entities into Conversation models and keeps them in the ReactiveStore
 * cache. It serves them as flows or as one-shot results. Every mapping path converts the
 * response's staff profiles first, matches a conversation's assignedStaffId against them, and then
 * hands the entity to mapConversation, which builds messages, call state and queue info. Methods
 * that change the cache call pushConversationChange or updateConversation so observers see the
 * change. Device, app and audio output details can also be reported to the API for a conversation.
 */
package unnamed

import android.media.AudioManager
import android.os.Build
import androidx.core.content.getSystemService
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import se.elnefen.carealot.internal.data.models.StaffProfile
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput
import se.elnefen.carealot.internal.data.service.conversations.ArchivedConversationEntity
import se.elnefen.carealot.internal.data.service.conversations.ConversationsEntity
import se.elnefen.carealot.internal.data.service.conversations.ConversationsResponse
import se.elnefen.carealot.internal.data.service.conversations.CreateConversationBody
import se.elnefen.carealot.internal.data.service.conversations.HeadsetInformation
import se.elnefen.carealot.internal.data.service.conversations.PlatformInformation

class ConversationRepository(
    private val deviceIdStorage: DeviceIdProvider,
    internal val reactiveStore: ReactiveStore,
    internal val staffProfileRepository: StaffProfileRepository,
    internal val conversationApi: ConversationsApi,
    val categoryRepository: CategoryRepository,
    private val businessHoursRepository: BusinessHoursRepository,
    private val carealotConfig: CarealotConfig,
    private val messageMapper: ChatMessageMapper,
    val callHelper: CallStateSynchronizer,
    private val applicationInfoProvider: ApplicationInfoProvider,
    internal val ioDispatcher: CoroutineDispatcher,
    private val headsetInfoProvider: HeadsetInfoProvider
) {
    var conversationCount: Int? = null
    var archivedConversations: List<ArchivedConversationEntity>? = null


    data class MappedConversationResponse(
        val conversations: List<Conversation>,
        val staffProfiles: List<StaffProfile>,
    )

    /**
     * Profiles are converted once and shared by all conversations. A conversation whose
     * assignedStaffId is null, or matches no profile, gets a null staff profile. For example,
     * assignedStaffId "s1" with profiles [s1, s2] maps with s1, while "s3" maps with null.
     */
    suspend fun mapConversationsResponse(conversationsResponse: ConversationsResponse): MappedConversationResponse {
        val staffProfiles = conversationsResponse.profiles.map { messageMapper.toStaffProfile(it) }
        val conversations =
            conversationsResponse.conversations.map { conversationEntity ->
                val staffProfile =
                    staffProfiles.find { staffProfile ->
                        conversationEntity.assignedStaffId != null && conversationEntity.assignedStaffId == staffProfile.id
                    }
                mapConversation(conversationEntity, staffProfile)
            }
        return MappedConversationResponse(conversations, staffProfiles)
    }

    /**
     * The conversation list: the cached one, or fetched and stored when forceRefresh is set or
     * nothing is cached yet.
     */
    fun observeConversations(forceRefresh: Boolean): Flow<Result2<List<Conversation>>> =
        flow { FetchConversationsTask(this@ConversationRepository, forceRefresh).invoke(this) }

    /**
     * Emits again whenever either the profile list or the cached conversation changes. The
     * category is added on ioDispatcher before combining. If no profile in the list matches the
     * conversation's profile id, the conversation keeps the profile it already had.
     */
    fun observeConversation(conversationId: String): Flow<Conversation> {
        return combine(
            staffProfileRepository.profilesState,
            reactiveStore.observeConversation(id = conversationId).map { it.withCategory() },
        ) { staffProfiles: List<StaffProfile>, conversation: Conversation ->
            // Swap in the latest version of the conversation's staff profile
            conversation.copy(
                staffProfile = staffProfiles.find { staffProfile -> staffProfile.id == conversation.staffProfile?.id }
                    ?: conversation.staffProfile,
            )
        }
    }

    /**
     * The conversation is removed from the cache whatever the API call returned, and that result
     * is returned afterwards. Locks are taken store first, then cache. The change is pushed while
     * the store lock is still held, so the removal and the notification happen under the same
     * outer lock.
     */
    suspend fun abandonConversation(conversationId: String): Result2<Unit> {
        val abandoned = conversationApi.abandonConversation(conversationId)
        synchronized(reactiveStore) {
            synchronized(reactiveStore.conversationCache) {
                reactiveStore.conversationCache.conversations.remove(conversationId)
            }
            reactiveStore.pushConversationChange()
        }
        return abandoned
    }


    /**
     * Stores the customer metadata on the cached conversation and pushes the change.
     */
    /**
     * The staff profile fetched after its assignment came in is set on the conversation now.
     */
    fun profileFetched(change: AssignmentChange) {
        // The profile is read from the staff profile cache and not fetched again here. A null
        // assignedStaffId sets a null assignment.
        reactiveStore.conversationCache.setAssignment(
            change.conversationId,
            change.assignedStaffId?.let { staffProfileRepository.getCachedProfile(it) }
        )
        reactiveStore.pushConversationChange()
    }

    /**
     * Builds an UpdateCustomerMetaData for this conversation and invokes it at once, returning
     * whatever that invocation returns.
     */
    fun updateCustomerMetadata(conversationId: String, metadata: JsonObject?) =
        UpdateCustomerMetaData(reactiveStore, conversationId, metadata)()

    suspend fun reportPlatformInformation(conversationId: String) {
        // Reflection looks for the first int field in Build.VERSION_CODES whose value equals
        // SDK_INT and uses its name. For example, on API 34 this gives "Android UPSIDE_DOWN_CAKE
        // api 34". If no field matches, the name part is empty and the result is "Android  api
        // 34".
        val deviceName = "Android " + (Build.VERSION_CODES::class.java.fields.firstOrNull { it.type == Int::class.javaPrimitiveType && it.getInt(null) == Build.VERSION.SDK_INT }?.name ?: "") + " api " + Build.VERSION.SDK_INT
        val modelName = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // Formatted as "versionName (versionCode)".
        val version = "${applicationInfoProvider.getVersionName()} (${applicationInfoProvider.getVersionCode()})"
        val deviceId = deviceIdStorage.getDeviceId()
        // Null when there is no AudioManager or no output device has a type listed in
        // AudioDeviceNames.deviceNames. Otherwise it uses the first matching device.
        val headset = headsetInfoProvider.context.getSystemService<AudioManager>()
            ?.let {
                it.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                    ?.firstOrNull { device ->
                        AudioDeviceNames.deviceNames.keys.contains(device.type)
                    }
                    ?.let { device ->
                        HeadsetInformation(
                            name = device.productName.toString(),
                            type = AudioDeviceNames.deviceNames[device.type]!!
                        )
                    }
            }

        // headset stays null when no matching audio output was found, so the report is still sent
        // without it.
        val info = PlatformInformation(
            deviceName = deviceName,
            model = modelName,
            uuid = deviceId,
            version = version,
            manufacturer = manufacturer,
            headset = headset
        )
        conversationApi.updatePlatform(conversationId, info)
    }

    /**
     * A cached conversation is returned without any network call. On a cache miss, the fetched
     * conversation is mapped and returned but is not written to the cache here. A failure result
     * is passed back unchanged.
     */
    suspend fun getConversation(conversationId: String): Result2<Conversation> {
        val fullConversation = reactiveStore.conversationCache.get(conversationId)
        if (fullConversation != null) {
            return Result2.Success(fullConversation.withCategory())
        }

        return when (val result = conversationApi.getConversation(id = conversationId)) {
            is Result2.Success -> {
                val profiles = result.value.profiles.map { messageMapper.toStaffProfile(it) }
                val conversation = result.value.conversation
                val staff = profiles.find { staffProfile ->
                    conversation.assignedStaffId != null && conversation.assignedStaffId == staffProfile.id
                }
                val mapped = mapConversation(conversation, staff)
                Result2.Success(mapped.withCategory())
            }

            is Result2.Failure -> result
        }
    }

    /**
     * Runs the category lookup on ioDispatcher. The call inside resolves to the other withCategory
     * extension that takes the repository as a named argument, so it does not recurse into this
     * function.
     */
    private suspend fun Conversation.withCategory(): Conversation {
        return withContext(ioDispatcher) {
            this@withCategory.withCategory(
                conversationRepository = this@ConversationRepository,
            )
        }
    }

    /**
     * Only the first element of category, the category id, goes into the request body.
     */
    suspend fun createConversation(
        profileId: String,
        category: Pair<Int, String>,
        metadata: JsonObject?
    ): Result2<String> {
        val body = CreateConversationBody(
            categoryId = category.first,
            profileId = profileId,
            widgetLevel = carealotConfig.widgetLevel,
            customerMetadata = metadata
        )
        // On success, the new conversation is mapped with no staff profile, stored with
        // updateConversation's flag set to true, and its id is returned. On failure, the error is
        // logged and passed to businessHoursRepository before being wrapped in a new Failure.
        return when (val it = conversationApi.createConversation(body)) {
            is Result2.Success -> {
                val conversation = mapConversation(it.value, null)
                reactiveStore.updateConversation(conversation, true)
                Result2.Success(conversation.id)
            }

            is Result2.Failure -> {
                CommonUtils.logError(it.error, "createConversation error: ${it.message}")
                businessHoursRepository.updateBusinessHours(it.error)
                Result2.Failure("Failed to create a conversatinon", it.error)
            }
        }
    }

    /**
     * Converts one entity into a Conversation. The messages become a mutable list, and the call
     * state and queue info are derived from the entity and its messages.
     */
    private suspend fun mapConversation(conversation: ConversationsEntity, staffProfile: StaffProfile?): Conversation {
        val id = conversation.id

        val messages = messageMapper.toMessages(
            conversationId = id,
            list = conversation.messages
        ).toMutableList()

        // The latest call state in the message history wins over the entity's own field. The
        // CallStateChangeMessage entries are sorted with SortKeyComparator2 and the last one is
        // used. For example, state changes A then B give B. If there are no such messages, the
        // entity's callState is parsed instead.
        val callState = messages
            .filterIsInstance<CallStateChangeMessage>()
            .sortedWith(SortKeyComparator2<CallStateChangeMessage>())
            .lastOrNull()
            ?.let { it.callState }
            ?: messageMapper.parseCallState(conversation.callState, null)

        // Queue info is null when the entity has none. postponedUntil goes through
        // DateTimes.parse.
        val queueInfo = conversation.queueInfo
            ?.let {
                QueueInfoInput(
                    queuePosition = it.queuePosition,
                    waitTimeMin = it.waitTimeMin,
                    waitTimeMax = it.waitTimeMax,
                    queueName = it.queue,
                    postponedUntil = DateTimes.parse(it.postponedUntil),
                    configurableQueueTranslations = it.configurableQueueTranslations
                )
            }

        // ZonedDateTime.parse throws if created is not a valid zoned date-time string. The
        // category image and category name are both looked up by categoryId.
        return Conversation(
            createdDate = ZonedDateTime.parse(conversation.created),
            state = messageMapper.parseConversationState(conversation.state),
            id = id,
            patientId = conversation.patientId,
            callState = callState,
            lastSeenId = conversation.lastSeenMessageId,
            categoryId = conversation.categoryId,
            messages = messages,
            staffProfile = staffProfile,
            queueInfo = queueInfo,
            metadata = conversation.metadata,
            categoryImageUri = categoryRepository.categoryImageUrl(conversation.categoryId),
            categoryName = categoryRepository.categoryName(conversation.categoryId),
            profileId = conversation.profileId,
            customerMetadata = conversation.customerMetadata
        )
    }
}
