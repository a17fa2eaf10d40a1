/*
 * Builds a lookup table from Region ordinal to a case number from 1 to 8, for switching over
 * Region. Each entry is written in its own try block, so a NoSuchFieldError there leaves only that
 * entry at 0 instead of failing class initialization.
 */
package unnamed;

import se.elnefen.carealot.internal.util.Region;

public final class RegionOrdinalMap {
    public static final int[] $SwitchMap$se$doktor$carealot$internal$util$Region;

    static {
        // Sized to the current number of Region constants; entries not written stay 0, which
        // matches no case.
        int[] mapping = new int[Region.values().length];
        try {
            Region.Companion companion = Region.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Region.Companion companion = Region.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Region.Companion companion = Region.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Region.Companion companion = Region.Companion;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Region.Companion companion = Region.Companion;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Region.Companion companion = Region.Companion;
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Region.Companion companion = Region.Companion;
            mapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            Region.Companion companion = Region.Companion;
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        // Published only after all eight entries have been attempted.
        $SwitchMap$se$doktor$carealot$internal$util$Region = mapping;
    }
}
