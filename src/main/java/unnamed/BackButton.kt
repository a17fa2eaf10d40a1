package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.C
import androidx.compose.foundation.layout.S
import androidx.compose.runtime.Composable

@Composable
fun BackButton(onBackPressed: () -> Unit, modifier: t41 = t41.Code,  tint: Long = qj1.Code_4.current.I) {
    iB0.Code(
        onBackPressed,
        S.c(modifier, DimensionLocal.current.backButtonSpacing)
    ) {
        // Chevron rotated by 180 degrees so that it points back
        val iconModifier = C.C(Jl.e(t41.Code, 180.0f).a(S.I), DimensionLocal.current.backIconSpacing)
        val icon = Yh1.Code(R.drawable.other_chevron_back)
        val text = tk0.i(R.string.other_back_button)
        kC0.Code(
            icon,
            text,
            iconModifier,
            colorFilter = yo(
                tint,
                5,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    zo.Code_4.Code(tint, 5)
                } else {
                    PorterDuffColorFilter(
                        Ld1.m(tint),
                        t8.V(5)
                    )
                }
            )
        )
    }
}
