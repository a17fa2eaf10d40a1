package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.carealot.CarealotSex

/**
 * Editing the account holder's own profile: the e-mail and phone go to the account as one change;
 * a refused e-mail marks the e-mail field, and a saved change loads the profile again.
 */
@RunWith(RobolectricTestRunner::class)
class EditUserLogicTest {
    private val changes = mutableListOf<LegacyAccountChange>()
    private var answer: ValidationResult = ValidationResult.Failure.ValidationError(ValidationField.EMAIL, UiText.PlainText("Invalid"))
    private val account = CarealotAccount(
        "acc-1", ZonedDateTime.now(), "anna@example.org", "Anna Berg", "Anna", "Berg", "Anna", "0701234567", null, null,
        true, emptyList(), null, null, null, CarealotSex.FEMALE, null, null, true, emptyList(), null,
    )
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotApi::class.java)) { _, method, args ->
        when (method.name) {
            "changeAccountLegacy" -> answer.also { changes += args!![0] as LegacyAccountChange }
            "observeAccount" -> flowOf(account)
            else -> TODO(method.name)
        }
    } as CarealotApi

    @Test
    fun aSavedChangeGoesToTheAccountAndARefusedEmailMarksItsField() {
        // As the graph builds it: the edit screen's view model over the app's edit logic.
        val viewModel = DoktorEditUserViewModel(EditUserLogic(carealot, Json))
        fun save() {
            viewModel.handleAction(DoktorEditUserViewModel.Action.SaveAdultProfile("acc-1", "0701234567", "anna@"))
            shadowOf(Looper.getMainLooper()).idle()
        }
        save()
        assertNotNull(viewModel.uiState.value.emailValidationError)
        assertNull(viewModel.uiState.value.profileData)
        answer = ValidationResult.Success
        save()
        assertEquals(listOf(LegacyAccountChange("anna@", "0701234567")).let { it + it }, changes)
        assertNull(viewModel.uiState.value.emailValidationError)
        assertEquals(PersonInfo.Adult("Anna", "0701234567", "anna@example.org"), viewModel.uiState.value.profileData)
    }
}
