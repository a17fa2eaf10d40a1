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
     * Colors arrive as packed longs and are wrapped in Color2 before storage. isLight is stored
     * boxed as a Boolean, so every holder has a fixed value type.
     */
    public ColorPalette(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError, boolean isLight) {
        this.primary = ColorStateKt.createState(new Color2(primary), DefaultOrientation.INSTANCE);
        this.primaryVariant = ColorStateKt.createState(new Color2(primaryVariant), DefaultOrientation.INSTANCE);
        this.secondary = ColorStateKt.createState(new Color2(secondary), DefaultOrientation.INSTANCE);
        this.secondaryVariant = ColorStateKt.createState(new Color2(secondaryVariant), DefaultOrientation.INSTANCE);
        this.background = ColorStateKt.createState(new Color2(background), DefaultOrientation.INSTANCE);
        this.surface = ColorStateKt.createState(new Color2(surface), DefaultOrientation.INSTANCE);
        this.error = ColorStateKt.createState(new Color2(error), DefaultOrientation.INSTANCE);
        this.onPrimary = ColorStateKt.createState(new Color2(onPrimary), DefaultOrientation.INSTANCE);
        this.onSecondary = ColorStateKt.createState(new Color2(onSecondary), DefaultOrientation.INSTANCE);
        this.onBackground = ColorStateKt.createState(new Color2(onBackground), DefaultOrientation.INSTANCE);
        this.onSurface = ColorStateKt.createState(new Color2(onSurface), DefaultOrientation.INSTANCE);
        this.onError = ColorStateKt.createState(new Color2(onError), DefaultOrientation.INSTANCE);
        this.isLight = ColorStateKt.createState(isLight, DefaultOrientation.INSTANCE);
    }

    /**
     * Each getter casts the held value back. A holder that ever contains something other than
     * Color2, or Boolean for isLight, throws ClassCastException here.
     */
    public final long getPrimary() {
        return ((Color2) this.primary.getValue()).value;
    }

    public final long getSecondary() {
        return ((Color2) this.secondary.getValue()).value;
    }

    public final long getBackground() {
        return ((Color2) this.background.getValue()).value;
    }

    public final long getSurface() {
        return ((Color2) this.surface.getValue()).value;
    }

    public final long getError() {
        return ((Color2) this.error.getValue()).value;
    }

    public final long getOnSurface() {
        return ((Color2) this.onSurface.getValue()).value;
    }

    public final boolean isLight() {
        return ((Boolean) this.isLight.getValue()).booleanValue();
    }

    @Override
    @NotNull
    public final String toString() {
        // Colors that have no getter are unwrapped inline. The output reads Colors(primary=...,
        // ..., isLight=true), with every color passed through Color2.format and the flag printed
        // as a plain boolean. The field order follows the constructor.
        return "Colors(" + "primary=" + Color2.format(this.getPrimary()) +
                ", " + "primaryVariant=" + Color2.format(((Color2) this.primaryVariant.getValue()).value) +
                ", " + "secondary=" + Color2.format(this.getSecondary()) +
                ", " + "secondaryVariant=" + Color2.format(((Color2) this.secondaryVariant.getValue()).value) +
                ", " + "background=" + Color2.format(this.getBackground()) +
                ", " + "surface=" + Color2.format(this.getSurface()) +
                ", " + "error=" + Color2.format(this.getError()) +
                ", " + "onPrimary=" + Color2.format(((Color2) this.onPrimary.getValue()).value) +
                ", " + "onSecondary=" + Color2.format(((Color2) this.onSecondary.getValue()).value) +
                ", " + "onBackground=" + Color2.format(((Color2) this.onBackground.getValue()).value) +
                ", " + "onSurface=" + Color2.format(this.getOnSurface()) +
                ", " + "onError=" + Color2.format(((Color2) this.onError.getValue()).value) +
                ", " + "isLight=" + this.isLight() +
                ")";
    }

}
