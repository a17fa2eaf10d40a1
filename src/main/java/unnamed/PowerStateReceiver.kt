/*
 * Keeps battery level, charging, plugged and power-save flags from system broadcasts and exposes
 * the latest snapshot through getState. dispatchInitialState registers for battery-changed and
 * power-save-changed actions and passes any intent that register returns straight to onReceive, so
 * state is filled without waiting for the next broadcast. Each handled broadcast replaces state
 * with a copy that changes only the fields for that action. unregister acts only when the shared
 * registered flag flips from true to false.
 */
package unnamed

import android.annotation.SuppressLint
import com.datadog.android.api.InternalLogger
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import kotlin.math.roundToInt

internal class PowerStateReceiver(
  private val internalLogger: InternalLogger
) : ReceiverRegistrar(), BatteryStateProvider {
  companion object {
    /**
     * FULL counts as charging as well as CHARGING.
     */
    private val chargingStatuses = setOf(BatteryState.Status.CHARGING, BatteryState.Status.FULL)
    private val pluggedTypes = setOf(
      BatteryManager.BATTERY_PLUGGED_AC,
      BatteryManager.BATTERY_PLUGGED_USB,
      @Suppress("DEPRECATION")
      BatteryManager.BATTERY_PLUGGED_WIRELESS
    )
  }

  private var state = BatteryState()
  override fun getState(): BatteryState {
    return state
  }

  override fun unregister(context: Context) {
    // compareAndSet lets only one caller unregister, even when unregister is called repeatedly.
    if (registered.compareAndSet(true, false)) {
      context.unregisterReceiver(this)
    }
  }

  @SuppressLint("InlinedApi")
  fun dispatchInitialState(context: Context) {
    listOf(
      IntentFilter().apply {
        addAction(Intent.ACTION_BATTERY_CHANGED)
      },
      IntentFilter().apply {
        addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
      },
    ).forEach {
      register(context, it)?.let { intent ->
        onReceive(context, intent)
      }
    }
  }

  override fun onReceive(context: Context, intent: Intent?) {
    val action = intent?.action
    // A null intent has a null action, so it skips both branches and reaches the debug log.
    if (intent != null && action == Intent.ACTION_BATTERY_CHANGED) {
      @Suppress("DEPRECATION") val status =
        intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
      // Without a level extra this stays -1, which with the default scale of 100 yields a level of
      // -1.
      val batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
      val batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
      @Suppress("DEPRECATION")
      val batteryPlugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

      val batteryCode = when (status) {
        BatteryManager.BATTERY_STATUS_CHARGING -> BatteryState.Status.CHARGING
        BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryState.Status.DISCHARGING
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryState.Status.NOT_CHARGING
        BatteryManager.BATTERY_STATUS_FULL -> BatteryState.Status.FULL
        else -> BatteryState.Status.UNKNOWN
      }
      val batteryPresent = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true)
      // Float math avoids integer truncation, e.g. level 45 of scale 50 gives 90f, rounded to 90.
      val batteryFraction = 100f * batteryStatus / batteryScale

      // A device reporting no battery present is recorded as plugged.
      state = state.copy(
        level = batteryFraction.roundToInt(),
        charging = batteryCode in chargingStatuses,
        plugged = batteryPlugged in pluggedTypes || !batteryPresent,
      )
    } else if (action == PowerManager.ACTION_POWER_SAVE_MODE_CHANGED) {
      val powerSaveManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
      // If the PowerManager service is unavailable, powerSave becomes false.
      val isPowerSaving = powerSaveManager?.isPowerSaveMode == true
      state = state.copy(powerSave = isPowerSaving)
    } else {
      // The message lambda is built only if the logger invokes it.
      internalLogger.log(
        InternalLogger.Level.DEBUG,
        listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
        { "Received unknown broadcast intent: [$action]" }
      )
    }
  }
}
