/*
 * Turns each account value from an upstream flow into a Result2 for the downstream collector. A
 * non-null value goes straight through unless the shared flag asks for a refetch. Otherwise the
 * flag is cleared, the account is fetched through the repository's api, mapped from its DTO and
 * published to the repository before being emitted. A failed fetch is logged and forwarded
 * unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.data.service.entity.Address
import se.elnefen.carealot.internal.data.service.entity.Sex
import se.elnefen.carealot.internal.data.service.profile.AccountDTO

class AccountCollector(private val flagHolder: BooleanHolder2, private val repository: AccountRepository, private val downstream: FlowCollector<Result2<AccountEntity>>) : FlowCollector<AccountEntity?> {
    override suspend fun emit(value: AccountEntity?) {
        // Use the cached account unless there is none or the flag forces a refetch
        if (value != null && !flagHolder.value) {
            downstream.emit(Result2.Success(value))
        } else {
            // The flag is cleared before the fetch, so one set flag forces only one refetch, even
            // if the fetch fails.
            flagHolder.value = false
            val ga = repository.api.getAccount(true)
            when (ga) {
                is Result2.Success -> {
                    val entity = ga.data.toAccountEntity()
                    // The repository gets the new entity before the downstream collector sees it.
                    repository.publishAccount(entity)
                    downstream.emit(Result2.Success(entity))
                }
                is Result2.Failure -> {
                    // The failure result itself is forwarded, so the downstream collector sees the
                    // original error.
                    CommonUtils.logError(ga.error, "ResultV2 error")
                    downstream.emit(ga)
                }
            }
        }
    }

    private fun AccountDTO.toAccountEntity(): AccountEntity {
        // An address is only built when all its parts are filled in and a region is known
        val address = if (listOf(address, zip, city).all { !it.isNullOrBlank() }) {
            // The non-null assertions rely on the blank check above; careOf is passed as it is,
            // without that check.
            region?.let { Address(address!!, careOf, zip!!, city!!, it.code) }
        } else {
            null
        }
        // Example: fullName "" with firstName "Ann" and lastName "Lee" gives "Ann Lee"; if either
        // part is missing, fullName stays as it is, or "" when null.
        val fullName = if (!fullName.isNullOrEmpty()) fullName
        else if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) fullName ?: ""
        else "$firstName $lastName"
        // name falls back to firstName, then to an empty string.
        val name = name ?: firstName ?: ""
        val firstName = firstName ?: ""
        val lastName = lastName ?: ""
        val termsAgreed = termsAgreed ?: false
        val email = email ?: ""
        // sex defaults to OTHER when data or its sex is missing, while the other data fields stay
        // null.
        val data1 = data?.sex ?: Sex.OTHER
        val data2 = data?.dateOfBirth
        val data3 = data?.insuranceInfo
        val data4 = data?.externalUserId

        return AccountEntity(
            id = id,
            created = created,
            name = name,
            fullName = fullName,
            firstName = firstName,
            lastName = lastName,
            termsAgreed = termsAgreed,
            email = email,
            phone = phone,
            profiles = profiles,
            organization = organization,
            languages = languages,
            address = address,
            sex = data1,
            dateOfBirth = data2,
            insuranceInfo = data3,
            externalUserId = data4,
            region = region,
            currentEmailVerified = currentEmailVerified,
            customerMetadata = customerMetadata,
            personalNumber = personalNumber
        )
    }
}
