package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The app's theme values as the screens read them: the colours, spacing and text styles that
 * PatientTheme provides (or their defaults when nothing is provided), and the shapes.
 * spacing, dimens, dimensions and cardTheme are one value under four names, as are the colour and
 * the text style names. The functions taking a Composer serve code in compiled form, which reads the
 * locals through the composer it is given.
 */
@OptIn(InternalComposeApi::class)
object AppTheme {
    private val DefaultShapes = PatientShapes()

    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val current: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val palette: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val cardColors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val clinicDetailVariant: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val spacing: Spacing
        @Composable
        @ReadOnlyComposable
        get() = LocalSpacing.current

    val dimens: Spacing
        @Composable
        @ReadOnlyComposable
        get() = LocalSpacing.current

    val dimensions: Spacing
        @Composable
        @ReadOnlyComposable
        get() = LocalSpacing.current

    val typography: PatientTextStyles
        @Composable
        @ReadOnlyComposable
        get() = LocalPatientTextStyles.current

    val textStyles: PatientTextStyles
        @Composable
        @ReadOnlyComposable
        get() = LocalPatientTextStyles.current

    val patientTextStyles: PatientTextStyles
        @Composable
        @ReadOnlyComposable
        get() = LocalPatientTextStyles.current

    val cardTheme: CardTheme
        @Composable
        @ReadOnlyComposable
        get() = LocalCardTheme.current

    val shapes: PatientShapes
        get() = DefaultShapes

    @Composable
    @ReadOnlyComposable
    fun colors(): AppColors = LocalAppColors.current

    @Composable
    @ReadOnlyComposable
    fun dimensions(): Spacing = LocalSpacing.current

    @Composable
    @ReadOnlyComposable
    fun typography(): PatientTextStyles = LocalPatientTextStyles.current

    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)

    fun spacing(composer: Composer): Spacing = composer.consume(LocalSpacing)

    fun dimens(composer: Composer): Spacing = composer.consume(LocalSpacing)

    fun dimensions(composer: Composer): Spacing = composer.consume(LocalSpacing)

    fun typography(composer: Composer): PatientTextStyles = composer.consume(LocalPatientTextStyles)
}

/** AppTheme under the name some screens use. */
typealias BaseTheme = AppTheme

/** AppTheme under the name the confirm dialog uses. */
typealias ExtendedTheme = AppTheme
