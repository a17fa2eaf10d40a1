package unnamed

import android.util.Log
import com.google.firebase.datatransport.TransportRegistrar
import java.io.File
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

// mode selects which of the merged callbacks F runs
class FeatureToggleHandler(@JvmField val mode: Int) : kK0.Code<tv1>, Jl0.Code, wR0.Code<j7>, gH {

  /**
   * Both arguments are ignored, and this constructor always selects mode 2, which F handles in its
   * default branch.
   */
  constructor(source: j7.Code, argument: Y32) : this(2)

  override fun F(enabled: Boolean) {
    when (mode) {
      1 -> {
        // This runs only when enabled is true and hQ.V returns false for vJ1's class.
        if (enabled && !hQ.V(vJ1::class.java)) {
          try {
            vJ1.Code.Code()
            val parameters = vJ1.I
            // vJ1.V ends up false only when vJ1.I and vJ1.Z are both null or empty. One non-empty
            // list sets it true.
            if (parameters == null || parameters.isEmpty()) {
              val scopedParameters = vJ1.Z
              if (scopedParameters == null || scopedParameters.isEmpty()) {
                vJ1.V = false
                return
              }
            }
            vJ1.V = true
          } catch (e: Throwable) {
            hQ.Code(e, vJ1::class.java)
          }
        }
      }
      3 -> {
        if (enabled) {
          Ik0.e = true
        }
      }
      else -> {
        if (enabled) {
          // Holding the lock on fQ.V_3 makes the fQ.I check and the handler install one step, so
          // concurrent calls install at most one handler.
          synchronized(fQ.V_3) {
            if (pa2.I()) {
              fQ.Code.Code()
            }
            if (fQ.I != null) {
              Log.w("fQ", "Already enabled!")
            } else {
              val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
              val handler = fQ(defaultHandler)
              fQ.I = handler
              Thread.setDefaultUncaughtExceptionHandler(handler)
            }
          }
          if (Jl0.V(Jl0.V.CrashShield)) {
            j.B = true
            if (pa2.I() && !Ga2.o()) {
              val directory = eT.j()
              // A null directory yields no files, so no requests are built.
              val files: Array<File> = directory?.listFiles(oF0()) ?: emptyArray()
              val requests = ArrayList<xv0>()
              for (file in files) {
                val report = lF0.Code.I(file)
                // Only reports whose Code() returns true are sent. A JSONException drops just that
                // report.
                if (report.Code()) {
                  val params = JSONObject()
                  try {
                    params.put("crash_shield", report.toString())
                    val graphPath = String.format("%s/instruments", Ik0.V())
                    requests.add(xv0.I.F(null, graphPath, params, bh0(report)))
                  } catch (e: JSONException) {
                  }
                }
              }
              // Nothing is sent when no report qualifies. Otherwise all requests go out as one
              // batch on Ik0.I()'s executor.
              if (requests.isNotEmpty()) {
                val batch = Bv0(requests)
                Cc2.I(batch)
                Av0(batch).executeOnExecutor(Ik0.I())
              }
            }
            // This is set whenever CrashShield is on, even when the pa2/Ga2 check skipped sending.
            hQ.V_3 = true
          }
          if (Jl0.V(Jl0.V.ThreadCheck)) {
            // only forces C12's class initialization
            C12.Code
          }
        }
      }
    }
  }

  @Throws(GeneralSecurityException::class)
  override fun Z(serialization: tv1): Q {
    // Any serialization whose type URL is not the AES-GCM-SIV key URL is rejected before its bytes
    // are parsed.
    if (serialization.Code != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
      throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
    }
    try {
      val keyFormat = e6.y(serialization.I, Zj0.Code())
      if (keyFormat.w() != 0) {
        throw GeneralSecurityException("Only version 0 keys are accepted")
      }
      var variant = i6.Code.Z
      val size = keyFormat.v().size()
      if (size != 16 && size != 32) {
        throw InvalidAlgorithmParameterException(
          String.format(
            "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
            size
          )
        )
      }
      val prefixType = serialization.B
      // Ordinals 1, 2 and 4 change the variant and 3 keeps i6.Code.Z. Any other ordinal throws.
      when (prefixType.ordinal) {
        1 -> variant = i6.Code.V
        2 -> variant = i6.Code.I
        3 -> {}
        4 -> variant = i6.Code.I
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.Code())
      }
      val parameters = i6(size, variant)
      val builder = d6.Code()
      builder.V = null
      builder.I = null
      builder.Code_4 = parameters
      val keyBytes = keyFormat.v().n()
      // The builder takes the parameters, the key bytes and serialization.C before Code() builds
      // the result.
      builder.V = mH1(st.Code(keyBytes))
      builder.I = serialization.C
      return builder.Code()
    } catch (e: EG0) {
      throw GeneralSecurityException("Parsing AesGcmSivKey failed")
    }
  }

  override fun I(container: BA1): Any {
    return TransportRegistrar.Code(container)
  }

  override fun invoke(listener: j7) {
    // Nothing to do for this listener.
  }

  companion object {
    @JvmStatic
    fun joinParts(
      prefix: String,
      a: Int,
      middle: String,
      b: Int,
      suffix: String
    ): StringBuilder {
      // The parts are appended in order, so ("x", 1, "-", 2, "y") gives "x1-2y". The builder is
      // returned so callers can keep appending.
      val sb = StringBuilder()
      sb.append(prefix)
      sb.append(a)
      sb.append(middle)
      sb.append(b)
      sb.append(suffix)
      return sb
    }
  }
}
