/*
 * Gathers the app's colours into one immutable AppColors and hands it to composables through a
 * static composition local. The constructor holds every real colour, both the base roles and the
 * tonal tokens. The getters in the class body each return one of these colours, so they store
 * nothing and follow whatever value the constructor got. All the locals and holder objects below
 * resolve to the same LocalAppColors, so one provided value reaches every name, and when none is
 * provided the constructor defaults apply.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours. PatientTheme builds one from the theme's colour resources and provides it
 * through LocalAppColors; the defaults here are the light palette used when nothing is provided.
 * The constructor order is the one PatientTheme passes by position. The names in the class body
 * are the names screens read, each pointing at one of the constructor colours.
 */
class AppColors(
    @get:JvmName("getBackground") val background: Color = Color(0xFFFFFFFF),
    @get:JvmName("getSurface") val surface: Color = Color(0xFFFFFFFF),
    @get:JvmName("getOnBackground") val onBackground: Color = Color(0xFF1B1B1F),
    @get:JvmName("getOnSurface") val onSurface: Color = Color(0xFF1B1B1F),
    val surfaceVariant: Color = Color(0xFFF1F2F4),
    val onSurfaceVariant: Color = Color(0xFF5A5F66),
    @get:JvmName("getPrimary") val primary: Color = Color(0xFF0B5CAD),
    val primaryVariant: Color = Color(0xFF08467F),
    val primaryContainer: Color = Color(0xFFD6E6FA),
    val onPrimaryContainer: Color = Color(0xFF04264A),
    val inversePrimary: Color = Color(0xFFA8C8F0),
    val onPrimary: Color = Color(0xFFFFFFFF),
    @get:JvmName("getTertiary") val tertiary: Color = Color(0xFF6B4EA2),
    val tertiaryVariant: Color = Color(0xFF4F3780),
    val tertiaryContainer: Color = Color(0xFFEBDDFF),
    val onTertiary: Color = Color(0xFFFFFFFF),
    @get:JvmName("getSecondary") val secondary: Color = Color(0xFF00796B),
    val secondaryVariant: Color = Color(0xFF005B50),
    val secondaryContainer: Color = Color(0xFFCCEBE6),
    val onSecondary: Color = Color(0xFFFFFFFF),
    val success: Color = Color(0xFF2E7D32),
    val onSuccess: Color = Color(0xFFFFFFFF),
    val successContainer: Color = Color(0xFFDCEFDC),
    val onSuccessContainer: Color = Color(0xFF0F3D12),
    val warning: Color = Color(0xFFB26A00),
    val onWarning: Color = Color(0xFFFFFFFF),
    val warningContainer: Color = Color(0xFFFFE8C2),
    val onWarningContainer: Color = Color(0xFF4A2C00),
    val info: Color = Color(0xFF1565C0),
    val onInfo: Color = Color(0xFFFFFFFF),
    val infoContainer: Color = Color(0xFFDDEBFA),
    val error: Color = Color(0xFFC62828),
    val errorContainer: Color = Color(0xFFFCDCDC),
    val onError: Color = Color(0xFFFFFFFF),
    val onErrorContainer: Color = Color(0xFF5F1010),
    val outline: Color = Color(0xFF8A8F96),
    val outlineVariant: Color = Color(0xFFD0D3D8),
    @get:JvmName("getDivider") val divider: Color = Color(0xFFE3E5E8),
    val scrim: Color = Color(0x99000000),
    val inverseSurface: Color = Color(0xFF2F3033),
    val inverseOnSurface: Color = Color(0xFFF1F0F4),
    val surfaceTint: Color = Color(0xFF0B5CAD),
    val disabled: Color = Color(0xFFE0E0E0),
    val onDisabled: Color = Color(0xFF9E9E9E),
    val link: Color = Color(0xFF0B5CAD),
    val visitedLink: Color = Color(0xFF6B4EA2),
    val highlight: Color = Color(0xFFFFF3B0),
    val onHighlight: Color = Color(0xFF1B1B1F),
    val shadow: Color = Color(0x33000000),
    val overlay: Color = Color(0x66000000),
    val border: Color = Color(0xFFD0D3D8),
    val placeholder: Color = Color(0xFF9AA0A6),
    // Design tokens: tonal steps of each colour, 10 the lightest.
    val primary10: Color = Color(0xFFE3EEFA),
    val primary30: Color = Color(0xFFA8C8F0),
    val primary50: Color = Color(0xFF4A8AD6),
    val primary70: Color = Color(0xFF0B5CAD),
    val primary90: Color = Color(0xFF04264A),
    val onPrimary10: Color = Color(0xFF04264A),
    val onPrimary30: Color = Color(0xFF04264A),
    val onPrimary50: Color = Color(0xFFFFFFFF),
    val onPrimary70: Color = Color(0xFFFFFFFF),
    val onPrimary90: Color = Color(0xFFFFFFFF),
    val secondary10: Color = Color(0xFFE0F2F0),
    val secondary30: Color = Color(0xFF99D5CD),
    val secondary50: Color = Color(0xFF26A69A),
    val onSecondary10: Color = Color(0xFF00302A),
    val onSecondary30: Color = Color(0xFF00302A),
    val onSecondary50: Color = Color(0xFFFFFFFF),
    val accent10: Color = Color(0xFFFFF1E0),
    val accent50: Color = Color(0xFFF5A04A),
    val accent70: Color = Color(0xFFD9731A),
    val onAccent10: Color = Color(0xFF4A2600),
    val onAccent50: Color = Color(0xFF1B1B1F),
    val onAccent70: Color = Color(0xFFFFFFFF),
    val neutral10: Color = Color(0xFFF5F6F7),
    val neutral30: Color = Color(0xFFD0D3D8),
    val neutral50: Color = Color(0xFF8A8F96),
    val neutral70: Color = Color(0xFF5A5F66),
    val neutral90: Color = Color(0xFF2F3033),
    val onNeutral10: Color = Color(0xFF1B1B1F),
    val onNeutral30: Color = Color(0xFF1B1B1F),
    val onNeutral50: Color = Color(0xFFFFFFFF),
    val onNeutral70: Color = Color(0xFFFFFFFF),
    val onNeutral90: Color = Color(0xFFFFFFFF),
    val warning10: Color = Color(0xFFFFF4E0),
    val warning50: Color = Color(0xFFB26A00),
    val onWarning10: Color = Color(0xFF4A2C00),
    val onWarning50: Color = Color(0xFFFFFFFF),
    val caution10: Color = Color(0xFFFFEBEE),
    val caution50: Color = Color(0xFFC62828),
    val onCaution10: Color = Color(0xFF5F1010),
    val onCaution50: Color = Color(0xFFFFFFFF),
    val success10: Color = Color(0xFFE8F5E9),
    val success50: Color = Color(0xFF2E7D32),
    val onSuccess10: Color = Color(0xFF0F3D12),
    val onSuccess50: Color = Color(0xFFFFFFFF),
    val call: Color = Color(0xFF2E7D32),
    val onCall: Color = Color(0xFFFFFFFF),
    val hangUp: Color = Color(0xFFC62828),
    val onHangUp: Color = Color(0xFFFFFFFF),
) {
    // Text and content on the background.
    @get:JvmName("getTextPrimary") val textPrimary: Color get() = onBackground
    // Each alias below is a computed getter with no backing field, so it returns this instance's
    // constructor colour and adds no parameter to the positional constructor order.
    val primaryText: Color get() = onBackground
    // Color is an inline value class, so Kotlin would mangle this getter's JVM name; JvmName keeps
    // it as getText for Java callers.
    @get:JvmName("getText") val text: Color get() = onBackground
    @get:JvmName("getTextColor") val textColor: Color get() = onBackground
    // Every name in this group resolves to onBackground, so changing the text colour means
    // changing onBackground or repointing each alias.
    val content: Color get() = onBackground
    @get:JvmName("getContentColor") val contentColor: Color get() = onBackground
    val regular: Color get() = onBackground
    val titleText: Color get() = onBackground
    val sectionTitle: Color get() = onBackground
    val label: Color get() = onBackground
    val labelColor: Color get() = onBackground
    // On the JVM this reads as getColor(), kept unmangled by JvmName.
    @get:JvmName("getColor") val color: Color get() = onBackground
    val bodyS: Color get() = onBackground
    val labelL: Color get() = onBackground

    // Secondary text and muted content.
    val textSecondary: Color get() = onSurfaceVariant
    // Secondary text reads onSurfaceVariant, and textTertiary and textLow add no further step
    // beyond it.
    @get:JvmName("getSecondaryText") val secondaryText: Color get() = onSurfaceVariant
    val secondaryContent: Color get() = onSurfaceVariant
    val textTertiary: Color get() = onSurfaceVariant
    val textLow: Color get() = onSurfaceVariant
    val mutedColor: Color get() = onSurfaceVariant
    val muted: Color get() = onSurfaceVariant
    // neutral reads onSurfaceVariant rather than a neutral tonal token, so it does not follow
    // changes to neutral10 through neutral90.
    val neutral: Color get() = onSurfaceVariant
    // Unlike its neighbours it reads inverseOnSurface, so it changes only with that colour.
    val inverseTextLow: Color get() = inverseOnSurface

    // Icons.
    val icon: Color get() = onSurface
    // Icon aliases read onSurface, not onBackground; the two are separate constructor colours even
    // where their defaults agree.
    val iconTint: Color get() = onSurface
    @get:JvmName("getIconColor") val iconColor: Color get() = onSurface
    val iconPrimary: Color get() = onSurface
    val tint: Color get() = onSurface
    // Secondary icons step down to onSurfaceVariant, the same colour as secondary text.
    val iconSecondary: Color get() = onSurfaceVariant
    val secondaryIconColor: Color get() = onSurfaceVariant
    // iconBackground is a fill, taken from surfaceVariant.
    val iconBackground: Color get() = surfaceVariant

    // Accent and actions.
    @get:JvmName("getAccent") val accent: Color get() = accent70
    val onAccent: Color get() = onAccent70
    // Actions, indicators and the status bar all read primary.
    val action: Color get() = primary
    val indicator: Color get() = primary
    val indicatorColor: Color get() = primary
    val loadingIndicator: Color get() = primary
    val statusBar: Color get() = primary
    val destructive: Color get() = error

    // Buttons.
    val button: Color get() = primary
    val buttonBackground: Color get() = primary
    val buttonContainer: Color get() = primary
    val enabledBackground: Color get() = primary
    val disabledBackground: Color get() = disabled
    val buttonContent: Color get() = onPrimary
    // buttonText and secondaryButtonText read primary, while buttonContent and primaryButtonText
    // read onPrimary. Using buttonText on a primary fill would draw primary on primary.
    val buttonText: Color get() = primary
    val primaryButtonText: Color get() = onPrimary
    val primaryButtonIcon: Color get() = onPrimary
    val secondaryButtonText: Color get() = primary
    // tertiaryText goes through action, itself an alias, so it ends at primary too.
    val tertiaryText: Color get() = action

    // Surfaces, cards and boxes.
    val backgroundPrimary: Color get() = background
    // JvmName keeps backgroundColor's Java getter unmangled, as with the other JvmName aliases.
    @get:JvmName("getBackgroundColor") val backgroundColor: Color get() = background
    val screenBackground: Color get() = background
    // The toolbar takes primary rather than background, and headerBackground below does the same.
    val toolbarBackground: Color get() = primary
    val overlayColor: Color get() = overlay
    val overlaySurface: Color get() = overlay
    // Cards, containers and buttonsBackground read surface, while boxes, sections, inputs and
    // bubbles read surfaceVariant.
    val cardBackground: Color get() = surface
    val buttonsBackground: Color get() = surface
    val card: Color get() = surface
    val container: Color get() = surface
    val boxBackground: Color get() = surfaceVariant
    val boxText: Color get() = onSurface
    val sectionBackground: Color get() = surfaceVariant
    val secondaryBackground: Color get() = surfaceVariant
    val inputBackground: Color get() = surfaceVariant
    val bubbleBackground: Color get() = surfaceVariant
    // Card and badge borders use outlineVariant. The separate border constructor colour is read by
    // no alias here.
    val cardBorder: Color get() = outlineVariant
    @get:JvmName("getDividerColor") val dividerColor: Color get() = divider
    val badgeBorder: Color get() = outlineVariant
    val badgeBackground: Color get() = secondaryContainer
    val n100: Color get() = surface
    val headerBackground: Color get() = primary
    // onHeaderBackground is onPrimary because headerBackground is primary.
    val onHeaderBackground: Color get() = onPrimary
    val takenCardBackground: Color get() = successContainer

    // Banners and alerts.
    val bannerBackground: Color get() = infoContainer
    // Banner and info content read onBackground, not a colour paired with infoContainer, so
    // changing infoContainer leaves the text on it unchanged.
    val bannerContent: Color get() = onBackground
    val onBanner: Color get() = onBackground
    val onBannerBackground: Color get() = onBackground
    val onBannerIcon: Color get() = onBackground
    val infoBackground: Color get() = infoContainer
    val infoContent: Color get() = onBackground
    // Unlike banners, alerts pair a container with its own on-colour: warningContainer with
    // onWarningContainer.
    val alertBackground: Color get() = warningContainer
    val alertContent: Color get() = onWarningContainer

    // Gradients.
    val gradientPrimary: Color get() = primary
    val gradientSecondary: Color get() = secondary
    val gradientTertiary: Color get() = tertiary

    // Booking cards: plain, highlighted and cancelled.
    val bookingCardBackground: Color get() = surface
    val bookingTimeBackground: Color get() = secondaryContainer
    val bookingTimeLine: Color get() = outlineVariant
    val bookingTitle: Color get() = onSurface
    val bookingTextTime: Color get() = onSurface
    val bookingStaffName: Color get() = onSurfaceVariant
    val highlightedCardBackground: Color get() = primaryContainer
    val highlightedTimeBackground: Color get() = primary
    val highlightedTitle: Color get() = onPrimaryContainer
    // Highlighted time text is onPrimary because highlightedTimeBackground is primary.
    val highlightedTextTime: Color get() = onPrimary
    val cancelledCardBackground: Color get() = surfaceVariant
    // A cancelled card keeps the surfaceVariant fill but greys its time background and texts
    // through disabled and onDisabled.
    val cancelledTimeBackground: Color get() = disabled
    val cancelledTitle: Color get() = onDisabled
    val cancelledTextTime: Color get() = onDisabled

    companion object {
        /** The colours provided in the current composition. */
        val current: AppColors
            /**
             * Composable limits reads to composition, and ReadOnlyComposable lets the getter run
             * without starting a group of its own.
             */
            @Composable
            @ReadOnlyComposable
            get() = LocalAppColors.current
    }
}

/** The same colours under the name some screens use. */
typealias ColorScheme2 = AppColors

/**
 * Readers of a static local are not tracked, so providing a new AppColors recomposes the whole
 * provided content. Without a provider, reads get the factory's AppColors() with its constructor
 * defaults.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors() }

/** LocalAppColors under the names some screens use. */
val LocalColors: ProvidableCompositionLocal<AppColors> = LocalAppColors
/**
 * Each alias is the very same local object, so providing a value through any of these names sets
 * what every other name reads.
 */
val LocalPatientColors: ProvidableCompositionLocal<AppColors> = LocalAppColors
val LocalPalette: ProvidableCompositionLocal<AppColors> = LocalAppColors
val LocalDesignColors: ProvidableCompositionLocal<AppColors> = LocalAppColors
val LocalSurfaceColors: ProvidableCompositionLocal<AppColors> = LocalAppColors

/**
 * Holder of the colour local under the names the screens use; every one is LocalAppColors.
 */
object ColorKey {
    /**
     * On an object, JvmField makes each property a static field, so Java reads ColorKey.LOCAL
     * without going through the instance.
     */
    @JvmField val LocalAppColors: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    @JvmField val localAppColors: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    @JvmField val LocalColors: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    @JvmField val localColors: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    /**
     * The upper-case and lower-case spellings are not separate locals; all twelve fields hold the
     * one LocalAppColors.
     */
    @JvmField val LOCAL: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    @JvmField val LOCAL_COLORS: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    @JvmField val CURRENT: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    @JvmField val PROVIDER: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    @JvmField val LocalColorScheme: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    @JvmField val colorScheme: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    @JvmField val Scheme: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors
    /**
     * Background holds the colour local itself, not a background colour.
     */
    @JvmField val Background: ProvidableCompositionLocal<AppColors> = unnamed.LocalAppColors

    /** The colours provided in the current composition. */
    val current: AppColors
        /**
         * Reads the same as AppColors.current, so either getter gives the provided AppColors.
         */
        @Composable
        @ReadOnlyComposable
        get() = unnamed.LocalAppColors.current

    /** The colours provided in the current composition. */
    val colors: AppColors
        /**
         * colors is a second name for current.
         */
        @Composable
        @ReadOnlyComposable
        get() = unnamed.LocalAppColors.current
}

/** Holder of LocalAppColors under another name. */
object AppColorLocals {
    /**
     * This is a getter without JvmField, so Java reaches it as
     * AppColorLocals.INSTANCE.getLocalAppColors(), unlike ColorKey's static fields.
     */
    val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = unnamed.LocalAppColors
}
