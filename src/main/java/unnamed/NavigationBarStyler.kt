/*
 * Picks the navigation bar colour from an override flag, the light-status flag and the type of the
 * fragment in the main content container. It then sets the icon appearance of both system bars
 * from the brightness of their colours. A fragment-lifecycle listener, created along with the
 * styler, reruns the styling whenever a fragment resumes, so the bars follow the visible screen.
 * Some fragment types then replace the navigation bar colour, but only after the icon decision has
 * been made from the first colour.
 */
package unnamed

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.luminance
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Sets the navigation bar colour and the light/dark icon flags for both system bars. listener,
 * activity and bottomNavigation must be assigned before applyBarStyle runs (the main activity
 * assigns them and registers insetsListener with its fragment manager).
 */
abstract class NavigationBarStyler {
    interface StyleListener {
        fun onStyleChanged(needDarkText: Boolean)
        fun isDarkOverride(): Boolean
    }

    lateinit var listener: StyleListener
    lateinit var activity: AppCompatActivity
    lateinit var bottomNavigation: BottomNavigationView

    val insetsListener = NavigationBarInsetsListener(0, this)

    var isLightStatus: Boolean = false

    fun applyBarStyle() {
        val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.main_content)

        // The first matching branch wins: the dark override beats isLightStatus, which beats the
        // fragment type. White-navbar fragments get white, and every other case gets the theme's
        // bg1 attribute.
        val color = when {
            listener.isDarkOverride() -> {
                activity.getColor(R.color.monet_white_10)
            }

            isLightStatus -> {
                activity.obtainThemeColor(R.attr.gray1)
            }

            currentFragment != null -> {
                when (currentFragment) {
                    is WhiteNavBarFragment -> {
                        activity.getColor(R.color.monet_white_10)
                    }

                    is ThemedNavBarFragment -> {
                        activity.obtainThemeColor(R.attr.bg1)
                    }

                    else -> {
                        activity.obtainThemeColor(R.attr.bg1)
                    }
                }
            }

            else -> {
                activity.obtainThemeColor(R.attr.bg1)
            }
        }

        activity.window.navigationBarColor = color

        activity.window.apply {
            WindowCompat.getInsetsController(this, decorView).apply {
                // A bright bar asks for dark icons: luminance 0.8 > 0.5 sets the flag true, while
                // 0.3 leaves it false.
                val needDarkNav = navigationBarColor.luminance > 0.5f
                isAppearanceLightNavigationBars = needDarkNav

                // BankIdFragment2 can force light-bar appearance or supply its own choice;
                // otherwise the status bar colour's brightness decides.
                val needDarkStatus = when {
                    currentFragment is BankIdFragment2 && currentFragment.forcesLightStatusBar() -> {
                        true
                    }

                    currentFragment is BankIdFragment2 && currentFragment.overridesStatusBar() -> {
                        currentFragment.hasLightStatusBar()
                    }

                    // A fully transparent status bar shows the theme background behind it
                    (statusBarColor shr 24 and 0xFF) == 0 -> {
                        // Alpha is the top byte, so for example 0x00FFFFFF has alpha 0, and the
                        // theme bg1 colour is tested in its place.
                        val tempColor = activity.obtainThemeColor(R.attr.bg1)
                        tempColor.luminance > 0.5f
                    }

                    else -> {
                        statusBarColor.luminance > 0.5f
                    }
                }
                isAppearanceLightStatusBars = needDarkStatus

                val overrideColor = when (currentFragment) {
                    is ComposeScreenFragment2 -> {
                        activity.getColor(R.color.monet_gray_7)
                    }

                    is TransparentFragment -> {
                        Color.TRANSPARENT
                    }

                    is OtherFragment -> {
                        activity.getColor(R.color.monet_gray_6)
                    }

                    else -> {
                        null
                    }
                }

                // This runs after the icon flags were set, so those flags still reflect the
                // earlier colour, not this override.
                if (overrideColor != null) {
                    activity.window.navigationBarColor = overrideColor
                }
            }
        }
    }
}

/**
 * The listener NavigationBarStyler creates for itself (variant 0): each screen the activity's
 * fragment manager resumes gets the bar style anew.
 */
class NavigationBarInsetsListener(val variant: Int, val styler: NavigationBarStyler) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Only variant 0 restyles; other variants ignore resumes.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        if (variant == 0) styler.applyBarStyle()
    }
}
