/*
 * A contract for loading, saving and deleting a child's profile and for updating the account
 * holder's contact details. Each operation answers with a kotlin Result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import se.elnefen.profile.edit.data.SaveChildData

interface EditProfileUseCase {

    fun getChild(childId: String): Flow<kotlin.Result<PersonInfo>>

    suspend fun saveChild(profileId: String, data: SaveChildData): kotlin.Result<Unit>

    suspend fun deleteChild(childId: String): kotlin.Result<Unit>

    suspend fun updateProfile(request: DuProfileUpdate): kotlin.Result<ValidationResult>

}
