package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import org.jetbrains.annotations.NotNull;

/**
 * Each color and the light flag sits in its own state holder with structural equality.
 * Getters unwrap whatever that holder currently contains.
 */
public final class ColorPalette {
    @NotNull
    public final MutableState primary;
    @NotNull
    public final MutableState primaryVariant;
    @NotNull
    public final MutableState secondary;
    @NotNull
    public final MutableState secondaryVariant;
    @NotNull
    public final MutableState background;
    @NotNull
    public final MutableState surface;
    @NotNull
    public final MutableState error;
    @NotNull
    public final MutableState onPrimary;
    @NotNull
    public final MutableState onSecondary;
    @NotNull
    public final MutableState onBackground;
    @NotNull
    public final MutableState onSurface;
    @NotNull
    public final MutableState onError;
    @NotNull
    public final MutableState isLight;

    /**
     * Colors arrive as packed longs and are boxed as Color before storage. isLight is stored
     * boxed as a Boolean, so every holder has a fixed value type.
     */
    public ColorPalette(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError, boolean isLight) {
        this.primary = SnapshotStateKt.mutableStateOf(ColorValue.box(primary), SnapshotStateKt.structuralEqualityPolicy());
        this.primaryVariant = SnapshotStateKt.mutableStateOf(ColorValue.box(primaryVariant), SnapshotStateKt.structuralEqualityPolicy());
        this.secondary = SnapshotStateKt.mutableStateOf(ColorValue.box(secondary), SnapshotStateKt.structuralEqualityPolicy());
        this.secondaryVariant = SnapshotStateKt.mutableStateOf(ColorValue.box(secondaryVariant), SnapshotStateKt.structuralEqualityPolicy());
        this.background = SnapshotStateKt.mutableStateOf(ColorValue.box(background), SnapshotStateKt.structuralEqualityPolicy());
        this.surface = SnapshotStateKt.mutableStateOf(ColorValue.box(surface), SnapshotStateKt.structuralEqualityPolicy());
        this.error = SnapshotStateKt.mutableStateOf(ColorValue.box(error), SnapshotStateKt.structuralEqualityPolicy());
        this.onPrimary = SnapshotStateKt.mutableStateOf(ColorValue.box(onPrimary), SnapshotStateKt.structuralEqualityPolicy());
        this.onSecondary = SnapshotStateKt.mutableStateOf(ColorValue.box(onSecondary), SnapshotStateKt.structuralEqualityPolicy());
        this.onBackground = SnapshotStateKt.mutableStateOf(ColorValue.box(onBackground), SnapshotStateKt.structuralEqualityPolicy());
        this.onSurface = SnapshotStateKt.mutableStateOf(ColorValue.box(onSurface), SnapshotStateKt.structuralEqualityPolicy());
        this.onError = SnapshotStateKt.mutableStateOf(ColorValue.box(onError), SnapshotStateKt.structuralEqualityPolicy());
        this.isLight = SnapshotStateKt.mutableStateOf(isLight, SnapshotStateKt.structuralEqualityPolicy());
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
