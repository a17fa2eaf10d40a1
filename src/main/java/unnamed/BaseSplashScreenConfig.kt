/*
 * Holds splash screen look settings (background drawable, logo vertical bias, optional footer
 * drawable) and passes them through a Parcel. The no-argument and one-argument constructors both
 * give the fixed defaults: R.drawable.background, bias 0.5 and no footer. writeToParcel and
 * createFromParcel must keep the same field order: int, float, a presence flag, and then the
 * footer int only when the flag is 1.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

typealias SplashScreenConfig = BaseSplashScreenConfig

data class BaseSplashScreenConfig(
    @DrawableRes val backgroundResource: Int,
    val logoVerticalBias: Float,
    @DrawableRes val customFooterImageResource: Int?,
) : Parcelable {
    /**
     * Delegates to the one-argument constructor, so it gives the same defaults.
     */
    constructor() : this(0)

    // The argument is not used; the default background is always applied.
    constructor(bgRes: Int) : this(
        backgroundResource = R.drawable.background,
        logoVerticalBias = 0.5f,
        customFooterImageResource = null
    )

    companion object CREATOR : Parcelable.Creator<BaseSplashScreenConfig> {
        override fun createFromParcel(parcel: Parcel): BaseSplashScreenConfig {
            return BaseSplashScreenConfig(
                backgroundResource = parcel.readInt(),
                logoVerticalBias = parcel.readFloat(),
                customFooterImageResource = when (parcel.readInt()) {
                    // Flag 0 means no footer id was written, so nothing more is read; any other
                    // flag reads the next int as the footer id.
                    0 -> null
                    else -> parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<BaseSplashScreenConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(backgroundResource)
        out.writeFloat(logoVerticalBias)
        // Writes a presence flag before the footer id, so footer 42 becomes 1 then 42 and null
        // becomes a single 0.
        when (customFooterImageResource) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(customFooterImageResource)
            }
        }
    }
}
