package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Each color and the light flag sits in its own state holder created with DefaultOrientation.
 * Getters unwrap whatever that holder currently contains.
 */
public final class ColorPalette {
    @NotNull
    public final OrientationState primary;
    @NotNull
    public final OrientationState primaryVariant;
    @NotNull
    public final OrientationState secondary;
    @NotNull
    public final OrientationState secondaryVariant;
    @NotNull
    public final OrientationState background;
    @NotNull
    public final OrientationState surface;
    @NotNull
    public final OrientationState error;
    @NotNull
    public final OrientationState onPrimary;
    @NotNull
    public final OrientationState onSecondary;
    @NotNull
    public final OrientationState onBackground;
    @NotNull
    public final OrientationState onSurface;
    @NotNull
    public final OrientationState onError;
    @NotNull
    public final OrientationState isLight;

    /**
     * Colors arrive as packed longs and are boxed as Color before storage. isLight is stored
     * boxed as a Boolean, so every holder has a fixed value type.
     */
    public ColorPalette(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError, boolean isLight) {
        this.primary = ColorStateKt.createState(ColorValue.box(primary), DefaultOrientation.INSTANCE);
        this.primaryVariant = ColorStateKt.createState(ColorValue.box(primaryVariant), DefaultOrientation.INSTANCE);
        this.secondary = ColorStateKt.createState(ColorValue.box(secondary), DefaultOrientation.INSTANCE);
        this.secondaryVariant = ColorStateKt.createState(ColorValue.box(secondaryVariant), DefaultOrientation.INSTANCE);
        this.background = ColorStateKt.createState(ColorValue.box(background), DefaultOrientation.INSTANCE);
        this.surface = ColorStateKt.createState(ColorValue.box(surface), DefaultOrientation.INSTANCE);
        this.error = ColorStateKt.createState(ColorValue.box(error), DefaultOrientation.INSTANCE);
        this.onPrimary = ColorStateKt.createState(ColorValue.box(onPrimary), DefaultOrientation.INSTANCE);
        this.onSecondary = ColorStateKt.createState(ColorValue.box(onSecondary), DefaultOrientation.INSTANCE);
        this.onBackground = ColorStateKt.createState(ColorValue.box(onBackground), DefaultOrientation.INSTANCE);
        this.onSurface = ColorStateKt.createState(ColorValue.box(onSurface), DefaultOrientation.INSTANCE);
        this.onError = ColorStateKt.createState(ColorValue.box(onError), DefaultOrientation.INSTANCE);
        this.isLight = ColorStateKt.createState(isLight, DefaultOrientation.INSTANCE);
    }

    /**
     * Each getter casts the held value back. A holder that ever contains something other than
     * Color, or Boolean for isLight, throws ClassCastException here.
     */
    public final long getPrimary() {
        return ColorValue.unbox(this.primary.getValue());
    }

    public final long getSecondary() {
        return ColorValue.unbox(this.secondary.getValue());
    }

    public final long getBackground() {
        return ColorValue.unbox(this.background.getValue());
    }

    public final long getSurface() {
        return ColorValue.unbox(this.surface.getValue());
    }

    public final long getError() {
        return ColorValue.unbox(this.error.getValue());
    }

    public final long getOnSurface() {
        return ColorValue.unbox(this.onSurface.getValue());
    }

    public final boolean isLight() {
        return ((Boolean) this.isLight.getValue()).booleanValue();
    }

    @Override
    @NotNull
    public final String toString() {
        // Colors that have no getter are unwrapped inline. The output reads Colors(primary=...,
        // ..., isLight=true), with every color passed through ColorValue.colorToString and the flag printed
        // as a plain boolean. The field order follows the constructor.
        return "Colors(" + "primary=" + ColorValue.colorToString(this.getPrimary()) +
                ", " + "primaryVariant=" + ColorValue.colorToString(ColorValue.unbox(this.primaryVariant.getValue())) +
                ", " + "secondary=" + ColorValue.colorToString(this.getSecondary()) +
                ", " + "secondaryVariant=" + ColorValue.colorToString(ColorValue.unbox(this.secondaryVariant.getValue())) +
                ", " + "background=" + ColorValue.colorToString(this.getBackground()) +
                ", " + "surface=" + ColorValue.colorToString(this.getSurface()) +
                ", " + "error=" + ColorValue.colorToString(this.getError()) +
                ", " + "onPrimary=" + ColorValue.colorToString(ColorValue.unbox(this.onPrimary.getValue())) +
                ", " + "onSecondary=" + ColorValue.colorToString(ColorValue.unbox(this.onSecondary.getValue())) +
                ", " + "onBackground=" + ColorValue.colorToString(ColorValue.unbox(this.onBackground.getValue())) +
                ", " + "onSurface=" + ColorValue.colorToString(this.getOnSurface()) +
                ", " + "onError=" + ColorValue.colorToString(ColorValue.unbox(this.onError.getValue())) +
                ", " + "isLight=" + this.isLight() +
                ")";
    }

}
