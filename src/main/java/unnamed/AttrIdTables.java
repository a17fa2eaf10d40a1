/*
 * Holds five fixed int arrays of attribute ids, each under its own name and each listed in
 * ascending order. ATTRS_COMMON and ATTRS_BASE both begin with the same value, 16843173.
 */
package unnamed;

public final class AttrIdTables {
    public static final int[] ATTRS_COMMON = {
            16843173, 16843551, 16844359, 2130968627, 2130969358
    };
    public static final int[] ATTRS_PANEL = {
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251
    };
    public static final int[] ATTRS_LIST = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969243, 2130969252, 2130969253, 2130969254, 2130970148
    };
    public static final int[] ATTRS_TEXT = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    public static final int[] ATTRS_BASE = {
            16843173, 16844052
    };
}
