/*
 * Gathers unrelated helpers in one singleton that also serves as a Datadog Serializer for network
 * info. The file-level suppression lets it reach library internals such as generateRouteWithArgs,
 * StateFlowImpl and NULL. Every logging entry point funnels into logWithPriority, which does
 * nothing until logger is assigned. toAccountModel maps an account entity field by field into the
 * SDK account model, and the NTP helpers build the UDP socket and packets for a time request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.os.LocaleList
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavType
import androidx.navigation.serialization.generateRouteWithArgs
import com.datadog.android.api.context.NetworkInfo
import com.datadog.android.core.persistence.Serializer
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.internal.Symbol
import se.elnefen.carealot.CarealotSex
import se.elnefen.carealot.internal.data.models.insurance.InsuranceInfo
import se.elnefen.carealot.internal.data.models.insurance.InsuranceStatus
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.data.service.entity.Sex

object CommonUtils : Serializer<Any> {
    fun encodeRoute(route: Any, typeMap: LinkedHashMap<*, *>): String {
        // The cast is unchecked, so the map's key and value types are not verified at this point.
        return generateRouteWithArgs(route, typeMap as Map<String, NavType<Any?>>)
    }

    fun checkIndex(index: Int, size: Int) {
        // The range is half-open: with size 3, indices 0 to 2 pass and 3 throws, and size 0
        // rejects every index.
        if (index !in 0 until size) {
            throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
        }
    }

    fun requireNotNull(value: Any?, message: String?) {
        if (value == null) {
            // Unlike the standard library's requireNotNull, this throws NullPointerException and
            // returns nothing, so callers get no smart cast.
            throw NullPointerException(message)
        }
    }

    /**
     * Returns true at the first permission that needs a rationale, and false for an empty list.
     */
    fun Activity.shouldShowRequestRationale(permissions: List<String>): Boolean {
        if (permissions.isNotEmpty()) {
            permissions.forEach { permission ->
                if (shouldShowRequestPermissionRationale(permission)) {
                    return true
                }
            }
        }
        return false
    }

    val lock = Any()
    private val noneState = Symbol("NONE")
    private val pendingState = Symbol("PENDING")

    fun createMutableStateFlow(initialValue: Any?): MutableStateFlow<Any> {
        // The flow holds non-null values, so null is stored as NULL.
        return StateFlowImpl(initialValue ?: NULL)
    }

    fun getAppLocale(): Locale {
        // Per-app locales set through AppCompatDelegate win, and the system default list is used
        // only when none are set.
        val applicationLocales = AppCompatDelegate.getApplicationLocales()
        return if (applicationLocales.isEmpty) {
            LocaleListCompat.wrap(LocaleList.getDefault())[0]!!
        } else {
            applicationLocales[0]!!
        }
    }

    fun findProfileById(account: CarealotAccount, patientId: String): Profile? {
        // With duplicate ids the first profile in list order wins, and an unknown id gives null.
        val profile = account.profiles.firstOrNull { it.id == patientId }
        return profile
    }

    // Rounds to one decimal place.
    fun formatFloat(value: Float): String {
        if (value.isNaN()) return "NaN"
        when {
            value.isInfinite() ->
                return if (value < 0) "-Infinity" else "Infinity"
        }
        // decimals is always 1, so factor is 10.
        val decimals = 1.coerceAtLeast(0)
        val factor = 10.0.pow(decimals.toDouble()).toFloat()
        // Halves round away from zero, because toInt truncates toward zero and the remainder is
        // checked both ways: 2.46 gives 24.6, then 24 with remainder 0.6, so 25 and 2.5; -2.46
        // gives -24, remainder -0.6, so -25 and -2.5.
        val rounded = (value * factor).toInt().let { if (value * factor - it >= 0.5f) it + 1 else if (value * factor - it <= -0.5f) it - 1 else it } / factor
        // Float.toString keeps a trailing ".0", so 3.0 formats as "3.0".
        return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
    }

    /**
     * Leaving this null turns every log call into a no-op.
     */
    var logger: Logger? = null

    fun logException(throwable: Throwable?) {
        logWithPriority(Log.ERROR, throwable, null)
    }

    fun logError(throwable: Throwable?, message: String?, vararg args: Any?) {
        logWithPriority(Log.ERROR, throwable, message, *args)
    }

    fun logErrorMessage(message: String?, vararg args: Any?) {
        logWithPriority(Log.ERROR, null, message, *args)
    }

    fun logDebug(message: String?, vararg args: Any?) {
        logWithPriority(Log.DEBUG, null, message, *args)
    }

    fun logInfo(message: String?, vararg args: Any?) {
        logWithPriority(Log.INFO, null, message, *args)
    }

    fun logWarning(message: String?, vararg args: Any?) {
        logWithPriority(Log.WARN, null, message, *args)
    }

    fun logWtf(message: String?, vararg args: Any?) {
        logWithPriority(Log.ASSERT, null, message, *args)
    }

    fun logWithPriority(
        priority: Int,
        throwable: Throwable?,
        message: String?,
        vararg args: Any?
    ) {
        if (logger == null) return

        // A message is formatted with args when any are given and gets the stack trace appended;
        // with no message only the trace is logged, and with neither nothing is sent. For example,
        // logError(e, "id %s", 5) logs "id 5" followed by e's trace.
        val formattedMessage = when {
            !message.isNullOrEmpty() -> {
                // String.format uses the default locale and throws if args do not match the format
                // specifiers.
                val msg = if (args.isNotEmpty()) String.format(message, *args) else message
                throwable?.let { "$msg\n${it.stackTraceToString()}" } ?: msg
            }
            throwable != null -> throwable.stackTraceToString()
            else -> return
        }
        // The throwable is passed on as well, even when its trace is already in the text.
        logger?.log(priority, formattedMessage, throwable)
    }

    fun toAccountModel(account: AccountEntity): CarealotAccount {
        // The inner when is an expression, so it must cover every InsuranceStatus constant, and
        // adding one breaks compilation until a branch is added.
        fun mapPro(accountInfo: InsuranceInfo) = when (accountInfo) {
            is InsuranceInfo.Public -> {
                InsuranceStatus2.Public(
                    companyName = accountInfo.companyName,
                    companyId = accountInfo.companyId,
                    insuranceNumber = accountInfo.insuranceNumber,
                    insuranceEndDate = accountInfo.insuranceEndDate,
                    insuranceStatus = when (accountInfo.insuranceStatus) {
                        InsuranceStatus.MEMBER -> InsuranceStatus.MEMBER
                        InsuranceStatus.FAMILY_MEMBER -> InsuranceStatus.FAMILY_MEMBER
                        InsuranceStatus.PENSION -> InsuranceStatus.PENSION
                    }
                )
            }

            is InsuranceInfo.SelfPaidInsurance -> InsuranceStatus2.SelfPaid
            is InsuranceInfo.PrivateInsurance -> InsuranceStatus2.Private
        }

        return CarealotAccount(
            id = account.id,
            created = account.created,
            email = account.email,
            fullName = account.fullName,
            firstName = account.firstName,
            lastName = account.lastName,
            name = account.name,
            phone = account.phone,
            personalNumber = account.personalNumber,
            region = account.region?.code,
            termsAgree = account.termsAgreed,
            profiles = account.profiles.map { it.toProfile() }.toMutableList(),
            organization = account.organization?.let {
                CarealotOrganization(it.id, it.name, it.logo)
            },
            insuranceInfo = account.insuranceInfo?.let {
                mapPro(it)
            },
            address = (account.address?.let {
                CareAddress(it.address, it.careOf, it.zip, it.city, it.regionCode)
            }),
            sex = when (account.sex) {
                Sex.MALE -> CarealotSex.MALE
                Sex.FEMALE -> CarealotSex.FEMALE
                Sex.OTHER -> CarealotSex.OTHER
            },
            dateOfBirth = account.dateOfBirth,
            externalUserId = account.externalUserId,
            currentEmailVerified = account.currentEmailVerified,
            languages = account.languages,
            customerMetadata = account.customerMetadata,
        )
    }

    override fun serialize(model: Any): String {
        // Any model other than NetworkInfo fails this cast with ClassCastException.
        val payload = model as NetworkInfo
        // Null optional fields are left out rather than written as JSON null; note that addNumber
        // takes the value before the key while addString takes the key first.
        val json = JsonObjectLike().apply {
            addProperty(
                "connectivity",
                payload.connectivity.toJson()
            )
            payload.carrierName?.let {
                addString("carrier_name", it)
            }
            payload.carrierId?.let {
                addNumber(it, "carrier_id")
            }
            payload.upKbps?.let {
                addNumber(it, "up_kbps")
            }
            payload.downKbps?.let {
                addNumber(it, "down_kbps")
            }
            payload.strength?.let {
                addNumber(it, "strength")
            }
            payload.cellularTechnology?.let {
                addString("cellular_technology", it)
            }
        }
        return json.asJsonObject.toString()
    }

    /**
     * CIE xy chromaticity coordinates of the standard illuminants C, D50, D55 and D65.
     */
    val illuminantC = WhitePoint(
        0.31006f,
        0.31616f,
    )

    val illuminantD50 = WhitePoint(
        0.34567f,
        0.35850f,
    )

    val illuminantD55 = WhitePoint(
        0.32168f,
        0.33767f,
    )

    val illuminantD65 = WhitePoint(
        0.31271f,
        0.32902f,
    )

    /**
     * The D50 white point in XYZ, scaled so that Y is 1.
     */
    val d50WhiteXyz = floatArrayOf(
        0.964212f,
        1.000000f,
        0.825188f,
    )

    /**
     * 123 is the standard NTP port.
     */
    private const val NTP_PORT = 123

    fun createPacket(buffer: ByteArray): DatagramPacket {
        // A receive packet that can fill the whole buffer.
        return DatagramPacket(buffer, buffer.size)
    }

    @Throws(SocketException::class)
    fun createSocket(): DatagramSocket {
        // Binds to any free local port, and throws SocketException if no socket can be opened.
        return DatagramSocket()
    }

    fun createPacketTo(buffer: ByteArray, address: InetAddress): DatagramPacket {
        // An outgoing packet sent to the NTP port on the given host.
        return DatagramPacket(buffer, buffer.size, address, NTP_PORT)
    }

    /**
     * Wall-clock time, which can jump when the device clock is changed.
     */
    fun currentTimeMillis() = System.currentTimeMillis()
}
