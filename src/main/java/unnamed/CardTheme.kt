/*
 * Holds the app's spacing and size scale in one data class. Only the constructor fields carry
 * values; every body property is a getter that reads one of them on each access, so changing a
 * constructor default moves every alias bound to it. The scale reaches composables through the
 * static composition local LocalCardTheme, which falls back to a plain CardTheme() when nothing is
 * provided. The companion getters, the typealiases and the holder objects all read or re-export
 * that same local, so every name resolves to the one instance in scope.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacing and sizes, read as AppTheme.spacing, AppTheme.dimens, AppTheme.dimensions and
 * through LocalCardTheme (also named LocalSpacing and LocalDimensions): the code in compiled form
 * reads all of them in the one group 129816000. The steps follow SpacingDefaults (4, 8, 12, 24)
 * and SpacingConstants (16); the names in the class body are the names screens read, each
 * pointing at one of the constructor values.
 */
data class CardTheme(
    val none: Dp = 0.dp,
    val xxSmall: Dp = 2.dp,
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 12.dp,
    @get:JvmName("getSpacing") val spacing: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val xxLarge: Dp = 48.dp,
    val iconSizeSmall: Dp = 16.dp,
    @get:JvmName("getIconSize") val iconSize: Dp = 24.dp,
    val iconSizeLarge: Dp = 32.dp,
    val minHeight: Dp = 40.dp,
    val minTouchTarget: Dp = 48.dp,
    val listItemHeight: Dp = 56.dp,
    val imageSize: Dp = 64.dp,
    val buttonMinWidth: Dp = 64.dp,
    val cornerRadius: Dp = 8.dp,
    @get:JvmName("getThickness") val thickness: Dp = 1.dp,
) {
    /**
     * zero is the same 0 dp as none. Because these are getters, a provided copy such as
     * CardTheme(none = 1.dp) changes zero as well.
     */
    val zero: Dp get() = none
    val paddingTiny: Dp get() = xxSmall
    val avatarBorderWidth: Dp get() = xxSmall
    /**
     * cardElevation, elevation and avatarBorderWidth all read xxSmall, so overriding xxSmall to 3
     * dp changes card elevation and avatar border width together.
     */
    val cardElevation: Dp get() = xxSmall
    val elevation: Dp get() = xxSmall
    // CategoryScreenContent (W82): the clinic map's elevation.
    val contentColor: Dp get() = xxSmall
    /**
     * The JvmName repeats the default getter name, so Java sees getDividerThickness with or
     * without it. This property and strokeWidth both read thickness, 1 dp by default.
     */
    @get:JvmName("getDividerThickness") val dividerThickness: Dp get() = thickness
    val strokeWidth: Dp get() = thickness

    // 4
    val xSmall: Dp get() = extraSmall
    val xsmall: Dp get() = extraSmall
    val spaceXSmall: Dp get() = extraSmall
    val spacingExtraSmall: Dp get() = extraSmall
    val paddingExtraSmall: Dp get() = extraSmall
    val compact: Dp get() = extraSmall
    @get:JvmName("getGapSmall") val gapSmall: Dp get() = extraSmall
    val textSpacing: Dp get() = extraSmall
    val iconPadding: Dp get() = extraSmall
    val badgeOffset: Dp get() = extraSmall
    val backIconSpacing: Dp get() = extraSmall

    // 8
    val spaceSmall: Dp get() = small
    val spaceM8: Dp get() = small
    val spacingSmall: Dp get() = small
    val spacingS: Dp get() = small
    val paddingSmall: Dp get() = small
    val smallSpacing: Dp get() = small
    val spacing_sm: Dp get() = small
    val mediumSmall: Dp get() = small
    val gap: Dp get() = small
    val itemGap: Dp get() = small
    val itemSpacing: Dp get() = small
    val innerSpacing: Dp get() = small
    val iconSpacing: Dp get() = small
    val iconStartPadding: Dp get() = small
    val iconRowEndPadding: Dp get() = small
    val textPadding: Dp get() = small
    val textStartPadding: Dp get() = small
    val titleSpacing: Dp get() = small
    val topSpacing: Dp get() = small
    val fieldSpacing: Dp get() = small
    val bannerSpacing: Dp get() = small
    val dividerPadding: Dp get() = small
    val dividerSpacing: Dp get() = small
    val imagePadding: Dp get() = small
    val itemPadding: Dp get() = small
    val dismissIconPadding: Dp get() = small
    val vertical: Dp get() = small
    val verticalPadding: Dp get() = small
    @get:JvmName("getVerticalSpacing") val verticalSpacing: Dp get() = small
    val contentVertical: Dp get() = small
    val cardVerticalPadding: Dp get() = small
    val itemBottomPadding: Dp get() = small
    val rowBottomPadding: Dp get() = small
    val rowGap: Dp get() = small
    val horizontalGap: Dp get() = small
    val illustrationSpacing: Dp get() = small

    // BackButton sizes its button by this, so it is a whole touch target.
    val backButtonSpacing: Dp get() = minTouchTarget

    // 12
    val m: Dp get() = medium
    val spaceMedium: Dp get() = medium
    val spacingMedium: Dp get() = medium
    val paddingMedium: Dp get() = medium
    val mediumSpacing: Dp get() = medium
    val spacing_md: Dp get() = medium
    @get:JvmName("getGapMedium") val gapMedium: Dp get() = medium
    val regular: Dp get() = medium
    val normal: Dp get() = medium
    val default: Dp get() = medium
    val defaultSpacing: Dp get() = medium
    val groupSpacing: Dp get() = medium
    val contentSpacing: Dp get() = medium
    val spacing2: Dp get() = medium
    val spacing3: Dp get() = medium
    val cardInset: Dp get() = medium
    val bannerPadding: Dp get() = medium
    val buttonPadding: Dp get() = medium
    val outlineButtonPadding: Dp get() = medium
    val timeCardPadding: Dp get() = medium
    val headerPadding: Dp get() = medium
    val headerSpacing: Dp get() = medium
    val top: Dp get() = medium
    val topPadding: Dp get() = medium
    val titleTopPadding: Dp get() = medium
    val bottomPadding: Dp get() = medium
    val bottomSpacing: Dp get() = medium
    val cardBottomSpacing: Dp get() = medium

    // 16
    val d: Dp get() = spacing
    @get:JvmName("getPadding") val padding: Dp get() = spacing
    val contentPadding: Dp get() = spacing
    // CategoryScreenContent (W82): the spacers under the clinic header and above the booking button.
    val linkColor: Dp get() = spacing
    val constrainArguments: Dp get() = spacing
    val screenPadding: Dp get() = spacing
    val screenHorizontal: Dp get() = spacing
    val screenHorizontalPadding: Dp get() = spacing
    val screenVertical: Dp get() = spacing
    val screenTopSpacing: Dp get() = spacing
    val screenBottom: Dp get() = spacing
    val horizontal: Dp get() = spacing
    val horizontalPadding: Dp get() = spacing
    @get:JvmName("getHorizontalSpacing") val horizontalSpacing: Dp get() = spacing
    val contentHorizontal: Dp get() = spacing
    val edgePadding: Dp get() = spacing
    val sideSpacing: Dp get() = spacing
    val inset: Dp get() = spacing
    val cardPadding: Dp get() = spacing
    val cardHorizontalPadding: Dp get() = spacing
    val sectionPadding: Dp get() = spacing
    val toolbarTop: Dp get() = spacing
    val toolbarTopPadding: Dp get() = spacing
    val mapTopPadding: Dp get() = spacing

    // 24
    val spaceLarge: Dp get() = large
    val spacingLarge: Dp get() = large
    val spacingL: Dp get() = large
    val paddingLarge: Dp get() = large
    val largeSpacing: Dp get() = large
    val spacing_lg: Dp get() = large
    val sectionSpacing: Dp get() = large
    val sectionGap: Dp get() = large
    val bottomInset: Dp get() = large
    val fadeHeight: Dp get() = large

    // 32 and 48
    val xLarge: Dp get() = extraLarge
    val spaceXLarge: Dp get() = extraLarge
    val spacing_xl: Dp get() = extraLarge
    /**
     * extraExtraLarge and xxxl read xxLarge. It defaults to 48 dp, as minTouchTarget does, but it
     * is a separate field, so overriding one leaves the other at 48 dp.
     */
    val extraExtraLarge: Dp get() = xxLarge
    val xxxl: Dp get() = xxLarge

    // Sizes
    val iconSizeMedium: Dp get() = iconSize
    val bannerIconSize: Dp get() = iconSize
    val titleSize: Dp get() = iconSizeLarge
    val iconContainerSize: Dp get() = minHeight
    val rowMinHeight: Dp get() = minTouchTarget
    val minRowHeight: Dp get() = minTouchTarget
    val itemMinHeight: Dp get() = minTouchTarget
    val buttonHeight: Dp get() = minTouchTarget
    val buttonMinHeight: Dp get() = minTouchTarget
    val iconButtonSize: Dp get() = minTouchTarget
    val actionButtonSize: Dp get() = minTouchTarget
    val headerHeight: Dp get() = listItemHeight
    val textFieldHeight: Dp get() = listItemHeight
    val itemHeight: Dp get() = listItemHeight
    val cardCornerRadius: Dp get() = cornerRadius
    val cardRadius: Dp get() = cornerRadius

    companion object {
        /** The spacing provided in the current composition. */
        val current: CardTheme
            @Composable
            @ReadOnlyComposable
            get() = LocalCardTheme.current

        val theme: CardTheme
            @Composable
            @ReadOnlyComposable
            get() = LocalCardTheme.current

        val dimensions: CardTheme
            @Composable
            @ReadOnlyComposable
            get() = LocalCardTheme.current

        val spacing: Dp
            @Composable
            @ReadOnlyComposable
            get() = LocalCardTheme.current.spacing

        val elevation: Dp
            @Composable
            @ReadOnlyComposable
            get() = LocalCardTheme.current.elevation

        /**
         * bottom resolves to small, 8 dp, while the instance's bottomPadding and bottomSpacing are
         * 12 dp.
         */
        val bottom: Dp
            @Composable
            @ReadOnlyComposable
            get() = LocalCardTheme.current.small

        /**
         * vertical and horizontal go through the instance aliases, giving 8 dp and 16 dp with the
         * defaults.
         */
        val vertical: Dp
            @Composable
            @ReadOnlyComposable
            get() = LocalCardTheme.current.vertical

        val horizontal: Dp
            @Composable
            @ReadOnlyComposable
            get() = LocalCardTheme.current.horizontal

        // Read statically as AppMargins.<name>: the spacing of the current composition.
        val dp4: Dp @Composable @ReadOnlyComposable get() = LocalCardTheme.current.extraSmall
        /**
         * Through the AppMargins alias, AppMargins.spacingSmall resolves to this companion getter,
         * which reads the instance alias: 8 dp. paddingMedium gives 12 dp and iconSize 24 dp.
         */
        val spacingSmall: Dp @Composable @ReadOnlyComposable get() = LocalCardTheme.current.spacingSmall
        val paddingSmall: Dp @Composable @ReadOnlyComposable get() = LocalCardTheme.current.paddingSmall
        val paddingMedium: Dp @Composable @ReadOnlyComposable get() = LocalCardTheme.current.paddingMedium
        val iconSize: Dp @Composable @ReadOnlyComposable get() = LocalCardTheme.current.iconSize
    }
}

/** The same spacing under the name some screens use. */
typealias Spacing = CardTheme

/** The same spacing under the name some screens read statically. */
typealias AppMargins = CardTheme

/**
 * With a static local, providing a new CardTheme recomposes the whole provided subtree rather than
 * tracking individual reads. Without any provider, reads get CardTheme() with the defaults above.
 */
val LocalCardTheme: ProvidableCompositionLocal<CardTheme> = staticCompositionLocalOf { CardTheme() }

/** LocalCardTheme under the names some screens use. */
val LocalSpacing: ProvidableCompositionLocal<CardTheme> = LocalCardTheme
/**
 * All these names hold the very same local object, so a CompositionLocalProvider given any one of
 * them provides the value to readers of all of them.
 */
val LocalDimensions: ProvidableCompositionLocal<CardTheme> = LocalCardTheme
val LocalPatientDimensions: ProvidableCompositionLocal<CardTheme> = LocalCardTheme
val LocalAppDimensions: ProvidableCompositionLocal<CardTheme> = LocalCardTheme
val LocalDimens: ProvidableCompositionLocal<CardTheme> = LocalCardTheme
val LocalAppSpacing: ProvidableCompositionLocal<CardTheme> = LocalCardTheme
val LocalShapeDimensions: ProvidableCompositionLocal<CardTheme> = LocalCardTheme

/** Holder of LocalCardTheme under the names some screens use. */
object DimensionLocal {
    @JvmField val CURRENT: ProvidableCompositionLocal<CardTheme> = LocalCardTheme
    @JvmField val local: ProvidableCompositionLocal<CardTheme> = LocalCardTheme

    /** The spacing provided in the current composition. */
    val current: CardTheme
        @Composable
        @ReadOnlyComposable
        get() = LocalCardTheme.current
}

/** Holder of LocalCardTheme under another name. */
object DimensionLocals {
    @JvmField val LocalDimensions: ProvidableCompositionLocal<CardTheme> = LocalCardTheme
}

/** Holder of LocalCardTheme under another name. */
object CardThemeLocals {
    /**
     * The qualified name is needed because, inside this object, a plain LocalCardTheme would
     * resolve to this member itself while it is still uninitialized.
     */
    @JvmField val LocalCardTheme: ProvidableCompositionLocal<CardTheme> = unnamed.LocalCardTheme
}
