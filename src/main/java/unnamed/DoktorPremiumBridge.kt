package unnamed

import android.content.Context

/** Resolves the theme's font families, colors, integers and dimensions from the given context's resources. */
data class DoktorPremiumBridge(val context: Context) : ThemeBridge {
    /**
     * Every member is a getter without a backing field, so each read repeats the lookup through
     * context and nothing is cached. As a data class holding only context, two bridges over the
     * same context are equal and hash alike. Every font is built from its id with the same
     * trailing arguments (null, 0, 14).
     */
    override val fontFamily2131296268: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296268, null, 0, 14))
    /**
     * fontFamily2131296267Second reads the same font id with the same arguments, so the two must
     * be edited together.
     */
    override val fontFamily2131296267: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296267, null, 0, 14))
    override val integer2131427350: Int
        get() = MapUtils2.resolveInt(context, 2131427350)
    override val color2131099850: Int
        get() = ColorResolver.resolveColor(context, 2131099850)
    /**
     * Same id and arguments as fontFamily2131296268, as are Third through Sixth, so changing that
     * font id means changing all six members.
     */
    override val fontFamily2131296268Second: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296268, null, 0, 14))
    override val color2131099862: Int
        get() = ColorResolver.resolveColor(context, 2131099862)
    /**
     * fontFamily2131296269 is also built by Second, Third and Fourth with identical arguments, so
     * all four must change together.
     */
    override val fontFamily2131296269: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296269, null, 0, 14))
    /**
     * integer2131427346Second resolves this same id, so both return one value for a given context.
     */
    override val integer2131427346: Int
        get() = MapUtils2.resolveInt(context, 2131427346)
    /**
     * dimension2131165398Second resolves this same id, so both return one value for a given
     * context.
     */
    override val dimension2131165398: Float
        get() = MapUtils2.resolveFloat(context, 2131165398)
    override val color2131099830: Int
        get() = ColorResolver.resolveColor(context, 2131099830)
    override val color2131099831: Int
        get() = ColorResolver.resolveColor(context, 2131099831)
    override val color2131099839: Int
        get() = ColorResolver.resolveColor(context, 2131099839)
    /**
     * This and dimension2131165394Second read one resource, and changing the id in only one of
     * them makes them disagree.
     */
    override val dimension2131165394: Float
        get() = MapUtils2.resolveFloat(context, 2131165394)
    override val color2131099840: Int
        get() = ColorResolver.resolveColor(context, 2131099840)
    override val color2131099842: Int
        get() = ColorResolver.resolveColor(context, 2131099842)
    override val dimension2131165394Second: Float
        get() = MapUtils2.resolveFloat(context, 2131165394)
    /**
     * dimension2131165396Second resolves this same id.
     */
    override val dimension2131165396: Float
        get() = MapUtils2.resolveFloat(context, 2131165396)
    override val color2131099821: Int
        get() = ColorResolver.resolveColor(context, 2131099821)
    override val fontFamily2131296268Third: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296268, null, 0, 14))
    override val color2131099824: Int
        get() = ColorResolver.resolveColor(context, 2131099824)
    override val color2131099858: Int
        get() = ColorResolver.resolveColor(context, 2131099858)
    override val color2131099860: Int
        get() = ColorResolver.resolveColor(context, 2131099860)
    override val dimension2131165423: Float
        get() = MapUtils2.resolveFloat(context, 2131165423)
    override val color2131099845: Int
        get() = ColorResolver.resolveColor(context, 2131099845)
    override val dimension2131165398Second: Float
        get() = MapUtils2.resolveFloat(context, 2131165398)
    /**
     * dimension2131165395Second resolves this same id.
     */
    override val dimension2131165395: Float
        get() = MapUtils2.resolveFloat(context, 2131165395)
    override val color2131099833: Int
        get() = ColorResolver.resolveColor(context, 2131099833)
    override val dimension2131165421: Float
        get() = MapUtils2.resolveFloat(context, 2131165421)
    override val color2131099819: Int
        get() = ColorResolver.resolveColor(context, 2131099819)
    override val integer2131427351: Int
        get() = MapUtils2.resolveInt(context, 2131427351)
    override val color2131099834: Int
        get() = ColorResolver.resolveColor(context, 2131099834)
    override val color2131099823: Int
        get() = ColorResolver.resolveColor(context, 2131099823)
    override val integer2131427359: Int
        get() = MapUtils2.resolveInt(context, 2131427359)
    override val color2131099828: Int
        get() = ColorResolver.resolveColor(context, 2131099828)
    override val fontFamily2131296269Second: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296269, null, 0, 14))
    override val color2131099856: Int
        get() = ColorResolver.resolveColor(context, 2131099856)
    /**
     * dimension2131165393Second resolves this same id.
     */
    override val dimension2131165393: Float
        get() = MapUtils2.resolveFloat(context, 2131165393)
    override val dimension2131165422: Float
        get() = MapUtils2.resolveFloat(context, 2131165422)
    override val dimension2131165395Second: Float
        get() = MapUtils2.resolveFloat(context, 2131165395)
    override val color2131099861: Int
        get() = ColorResolver.resolveColor(context, 2131099861)
    override val color2131099838: Int
        get() = ColorResolver.resolveColor(context, 2131099838)
    /**
     * dimension2131165397Second resolves this same id.
     */
    override val dimension2131165397: Float
        get() = MapUtils2.resolveFloat(context, 2131165397)
    override val color2131099868: Int
        get() = ColorResolver.resolveColor(context, 2131099868)
    /**
     * fontFamily2131296270Second repeats this id and these arguments.
     */
    override val fontFamily2131296270: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296270, null, 0, 14))
    override val dimension2131165409: Float
        get() = MapUtils2.resolveFloat(context, 2131165409)
    /**
     * dimension2131165399Second resolves this same id.
     */
    override val dimension2131165399: Float
        get() = MapUtils2.resolveFloat(context, 2131165399)
    /**
     * integer2131427345Second resolves this same id.
     */
    override val integer2131427345: Int
        get() = MapUtils2.resolveInt(context, 2131427345)
    override val integer2131427353: Int
        get() = MapUtils2.resolveInt(context, 2131427353)
    override val color2131099826: Int
        get() = ColorResolver.resolveColor(context, 2131099826)
    override val color2131099841: Int
        get() = ColorResolver.resolveColor(context, 2131099841)
    override val fontFamily2131296269Third: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296269, null, 0, 14))
    override val color2131099820: Int
        get() = ColorResolver.resolveColor(context, 2131099820)
    override val color2131099852: Int
        get() = ColorResolver.resolveColor(context, 2131099852)
    override val color2131099867: Int
        get() = ColorResolver.resolveColor(context, 2131099867)
    override val dimension2131165396Second: Float
        get() = MapUtils2.resolveFloat(context, 2131165396)
    override val color2131099847: Int
        get() = ColorResolver.resolveColor(context, 2131099847)
    override val integer2131427358: Int
        get() = MapUtils2.resolveInt(context, 2131427358)
    override val fontFamily2131296267Second: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296267, null, 0, 14))
    override val dimension2131165420: Float
        get() = MapUtils2.resolveFloat(context, 2131165420)
    override val dimension2131165397Second: Float
        get() = MapUtils2.resolveFloat(context, 2131165397)
    override val color2131099843: Int
        get() = ColorResolver.resolveColor(context, 2131099843)
    override val integer2131427345Second: Int
        get() = MapUtils2.resolveInt(context, 2131427345)
    override val color2131099849: Int
        get() = ColorResolver.resolveColor(context, 2131099849)
    /**
     * dimension2131165392Second resolves this same id.
     */
    override val dimension2131165392: Float
        get() = MapUtils2.resolveFloat(context, 2131165392)
    override val color2131099835: Int
        get() = ColorResolver.resolveColor(context, 2131099835)
    override val dimension2131165406: Float
        get() = MapUtils2.resolveFloat(context, 2131165406)
    override val color2131099851: Int
        get() = ColorResolver.resolveColor(context, 2131099851)
    /**
     * integer2131427344Second resolves this same id.
     */
    override val integer2131427344: Int
        get() = MapUtils2.resolveInt(context, 2131427344)
    override val color2131099855: Int
        get() = ColorResolver.resolveColor(context, 2131099855)
    /**
     * Unlike every other member, the name does not carry the id; it resolves color 2131099866,
     * which no other member reads.
     */
    override val surface: Int
        get() = ColorResolver.resolveColor(context, 2131099866)
    override val color2131099829: Int
        get() = ColorResolver.resolveColor(context, 2131099829)
    override val color2131099859: Int
        get() = ColorResolver.resolveColor(context, 2131099859)
    override val color2131099857: Int
        get() = ColorResolver.resolveColor(context, 2131099857)
    override val color2131099863: Int
        get() = ColorResolver.resolveColor(context, 2131099863)
    override val color2131099853: Int
        get() = ColorResolver.resolveColor(context, 2131099853)
    override val fontFamily2131296269Fourth: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296269, null, 0, 14))
    override val dimension2131165411: Float
        get() = MapUtils2.resolveFloat(context, 2131165411)
    override val dimension2131165407: Float
        get() = MapUtils2.resolveFloat(context, 2131165407)
    override val color2131099865: Int
        get() = ColorResolver.resolveColor(context, 2131099865)
    override val color2131099832: Int
        get() = ColorResolver.resolveColor(context, 2131099832)
    override val dimension2131165392Second: Float
        get() = MapUtils2.resolveFloat(context, 2131165392)
    override val color2131099864: Int
        get() = ColorResolver.resolveColor(context, 2131099864)
    override val dimension2131165408: Float
        get() = MapUtils2.resolveFloat(context, 2131165408)
    /**
     * integer2131427347Second resolves this same id.
     */
    override val integer2131427347: Int
        get() = MapUtils2.resolveInt(context, 2131427347)
    override val integer2131427346Second: Int
        get() = MapUtils2.resolveInt(context, 2131427346)
    override val color2131099822: Int
        get() = ColorResolver.resolveColor(context, 2131099822)
    override val color2131099848: Int
        get() = ColorResolver.resolveColor(context, 2131099848)
    override val color2131099818: Int
        get() = ColorResolver.resolveColor(context, 2131099818)
    override val color2131099817: Int
        get() = ColorResolver.resolveColor(context, 2131099817)
    override val dimension2131165393Second: Float
        get() = MapUtils2.resolveFloat(context, 2131165393)
    override val dimension2131165405: Float
        get() = MapUtils2.resolveFloat(context, 2131165405)
    override val color2131099846: Int
        get() = ColorResolver.resolveColor(context, 2131099846)
    override val color2131099836: Int
        get() = ColorResolver.resolveColor(context, 2131099836)
    override val integer2131427347Second: Int
        get() = MapUtils2.resolveInt(context, 2131427347)
    override val color2131099854: Int
        get() = ColorResolver.resolveColor(context, 2131099854)
    override val color2131099827: Int
        get() = ColorResolver.resolveColor(context, 2131099827)
    override val fontFamily2131296268Fourth: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296268, null, 0, 14))
    override val integer2131427352: Int
        get() = MapUtils2.resolveInt(context, 2131427352)
    override val dimension2131165399Second: Float
        get() = MapUtils2.resolveFloat(context, 2131165399)
    override val dimension2131165404: Float
        get() = MapUtils2.resolveFloat(context, 2131165404)
    override val fontFamily2131296268Fifth: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296268, null, 0, 14))
    override val color2131099837: Int
        get() = ColorResolver.resolveColor(context, 2131099837)
    override val fontFamily2131296270Second: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296270, null, 0, 14))
    override val color2131099844: Int
        get() = ColorResolver.resolveColor(context, 2131099844)
    override val integer2131427344Second: Int
        get() = MapUtils2.resolveInt(context, 2131427344)
    override val dimension2131165410: Float
        get() = MapUtils2.resolveFloat(context, 2131165410)
    override val color2131099825: Int
        get() = ColorResolver.resolveColor(context, 2131099825)
    override val fontFamily2131296268Sixth: FontFamilies
        get() = PatientListingUtils.createFontFamily(CoroutineBuilders.createFont(2131296268, null, 0, 14))
}
