package unnamed

import android.content.Context

// Design values resolved from a theme attribute id and a default resource id.
data class DesignSystemBridge(val context: Context) : DesignSystem {
    /**
     * Every property is a getter with no backing field, so each read calls its theme helper again
     * against the context's current theme. For fonts, each read also builds a new TypefaceSource
     * around a new TypefaceWrapper, so nothing is cached and two reads of a font give distinct
     * instances. As a data class, equals, hashCode and copy depend on context alone.
     */
    override val fontFamily1: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969727, 2131296263)))

    /**
     * fontFamily1, 2, 3, 5, 7, 9, 11, 12 and 13 all name 2131296263 as their default, so changing
     * that resource changes the default of all nine at once.
     */
    override val fontFamily2: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969707, 2131296263)))

    /**
     * Ids are plain Int literals, so a swapped or mistyped id still compiles. Only these call
     * sites keep each attribute id paired with its default id. Each getter stands alone, so the
     * order of declarations has no effect on any value.
     */
    override val intValue1: Int
        get() = themeInt(context, 2130969710, 2131427427)

    /**
     * Colors and int values both come back as Int, so the compiler cannot catch a color property
     * wired to themeInt or the reverse; the helper must match the property kind.
     */
    override val colorValue1: Int
        get() = themeColor(context, 2130969672, 2131100590)

    override val fontFamily3: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969719, 2131296263)))

    override val colorValue2: Int
        get() = themeColor(context, 2130969684, 2131100603)

    /**
     * fontFamily4, 6, 8 and 10 share the default 2131296266 instead, so those four change together
     * when that resource changes.
     */
    override val fontFamily4: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969703, 2131296266)))

    override val intValue2: Int
        get() = themeInt(context, 2130969702, 2131427423)

    /**
     * Plain dp values go through themeDp and scaled ones through themeScaledDp. Both return Float,
     * so moving a property to the other helper compiles yet changes how its value is resolved,
     * even with the same ids.
     */
    override val dpValue1: Float
        get() = themeDp(context, 2130969737, 2131166182)

    override val colorValue3: Int
        get() = themeColor(context, 2130969652, 2131100569)

    override val colorValue4: Int
        get() = themeColor(context, 2130969653, 2131100570)

    override val colorValue5: Int
        get() = themeColor(context, 2130969661, 2131100578)

    override val dpValue2: Float
        get() = themeDp(context, 2130969729, 2131166178)

    override val colorValue6: Int
        get() = themeColor(context, 2130969662, 2131100579)

    override val colorValue7: Int
        get() = themeColor(context, 2130969664, 2131100581)

    override val dpValue3: Float
        get() = themeDp(context, 2130969697, 2131166156)

    override val dpValue4: Float
        get() = themeDp(context, 2130969733, 2131166180)

    override val colorValue8: Int
        get() = themeColor(context, 2130969643, 2131100560)

    override val fontFamily5: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969715, 2131296263)))

    override val colorValue9: Int
        get() = themeColor(context, 2130969646, 2131100563)

    override val colorValue10: Int
        get() = themeColor(context, 2130969680, 2131100599)

    override val colorValue11: Int
        get() = themeColor(context, 2130969682, 2131100601)

    override val scaledDpValue1: Float
        get() = themeScaledDp(context, 2130969744, 2131166187)

    override val colorValue12: Int
        get() = themeColor(context, 2130969667, 2131100584)

    override val dpValue5: Float
        get() = themeDp(context, 2130969705, 2131166160)

    override val scaledDpValue2: Float
        get() = themeScaledDp(context, 2130969728, 2131166179)

    override val colorValue13: Int
        get() = themeColor(context, 2130969655, 2131100572)

    override val scaledDpValue3: Float
        get() = themeScaledDp(context, 2130969740, 2131166185)

    override val colorValue14: Int
        get() = themeColor(context, 2130969641, 2131100558)

    override val intValue3: Int
        get() = themeInt(context, 2130969714, 2131427428)

    override val colorValue15: Int
        get() = themeColor(context, 2130969656, 2131100573)

    override val colorValue16: Int
        get() = themeColor(context, 2130969645, 2131100562)

    override val intValue4: Int
        get() = themeInt(context, 2130969746, 2131427437)

    override val colorValue17: Int
        get() = themeColor(context, 2130969650, 2131100567)

    override val fontFamily6: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969695, 2131296266)))

    override val colorValue18: Int
        get() = themeColor(context, 2130969678, 2131100597)

    override val scaledDpValue4: Float
        get() = themeScaledDp(context, 2130969724, 2131166177)

    override val dpValue6: Float
        get() = themeDp(context, 2130969745, 2131166186)

    override val scaledDpValue5: Float
        get() = themeScaledDp(context, 2130969696, 2131166157)

    override val colorValue19: Int
        get() = themeColor(context, 2130969683, 2131100602)

    override val colorValue20: Int
        get() = themeColor(context, 2130969660, 2131100577)

    override val scaledDpValue6: Float
        get() = themeScaledDp(context, 2130969732, 2131166181)

    override val colorValue21: Int
        get() = themeColor(context, 2130969690, 2131100609)

    override val fontFamily7: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969723, 2131296263)))

    override val scaledDpValue7: Float
        get() = themeScaledDp(context, 2130969716, 2131166171)

    override val scaledDpValue8: Float
        get() = themeScaledDp(context, 2130969736, 2131166183)

    override val intValue5: Int
        get() = themeInt(context, 2130969698, 2131427422)

    override val intValue6: Int
        get() = themeInt(context, 2130969722, 2131427430)

    override val colorValue22: Int
        get() = themeColor(context, 2130969648, 2131100565)

    override val colorValue23: Int
        get() = themeColor(context, 2130969663, 2131100580)

    override val fontFamily8: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969699, 2131296266)))

    override val colorValue24: Int
        get() = themeColor(context, 2130969642, 2131100559)

    override val colorValue25: Int
        get() = themeColor(context, 2130969674, 2131100592)

    override val colorValue26: Int
        get() = themeColor(context, 2130969689, 2131100608)

    override val dpValue7: Float
        get() = themeDp(context, 2130969701, 2131166158)

    override val colorValue27: Int
        get() = themeColor(context, 2130969669, 2131100586)

    override val intValue7: Int
        get() = themeInt(context, 2130969742, 2131427436)

    override val fontFamily9: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969711, 2131296263)))

    override val dpValue8: Float
        get() = themeDp(context, 2130969741, 2131166184)

    override val scaledDpValue9: Float
        get() = themeScaledDp(context, 2130969700, 2131166159)

    override val colorValue28: Int
        get() = themeColor(context, 2130969665, 2131100582)

    override val intValue8: Int
        get() = themeInt(context, 2130969730, 2131427433)

    override val colorValue29: Int
        get() = themeColor(context, 2130969671, 2131100589)

    override val dpValue9: Float
        get() = themeDp(context, 2130969725, 2131166176)

    override val colorValue30: Int
        get() = themeColor(context, 2130969657, 2131100574)

    override val dpValue10: Float
        get() = themeDp(context, 2130969713, 2131166168)

    override val colorValue31: Int
        get() = themeColor(context, 2130969673, 2131100591)

    override val intValue9: Int
        get() = themeInt(context, 2130969694, 2131427421)

    override val colorValue32: Int
        get() = themeColor(context, 2130969677, 2131100596)

    /**
     * surface is resolved exactly like the numbered colors, through themeColor with its own
     * attribute and default ids; only its name differs.
     */
    override val surface: Int
        get() = themeColor(context, 2130969688, 2131100607)

    override val colorValue33: Int
        get() = themeColor(context, 2130969651, 2131100568)

    override val colorValue34: Int
        get() = themeColor(context, 2130969681, 2131100600)

    override val colorValue35: Int
        get() = themeColor(context, 2130969679, 2131100598)

    override val colorValue36: Int
        get() = themeColor(context, 2130969685, 2131100604)

    override val colorValue37: Int
        get() = themeColor(context, 2130969675, 2131100593)

    override val fontFamily10: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969691, 2131296266)))

    override val scaledDpValue10: Float
        get() = themeScaledDp(context, 2130969720, 2131166173)

    override val scaledDpValue11: Float
        get() = themeScaledDp(context, 2130969712, 2131166169)

    override val colorValue38: Int
        get() = themeColor(context, 2130969687, 2131100606)

    override val colorValue39: Int
        get() = themeColor(context, 2130969654, 2131100571)

    override val dpValue11: Float
        get() = themeDp(context, 2130969693, 2131166154)

    override val colorValue40: Int
        get() = themeColor(context, 2130969686, 2131100605)

    override val dpValue12: Float
        get() = themeDp(context, 2130969717, 2131166170)

    override val intValue10: Int
        get() = themeInt(context, 2130969706, 2131427424)

    override val intValue11: Int
        get() = themeInt(context, 2130969734, 2131427434)

    override val colorValue41: Int
        get() = themeColor(context, 2130969644, 2131100561)

    override val colorValue42: Int
        get() = themeColor(context, 2130969670, 2131100588)

    override val colorValue43: Int
        get() = themeColor(context, 2130969640, 2131100557)

    override val colorValue44: Int
        get() = themeColor(context, 2130969639, 2131100556)

    override val scaledDpValue12: Float
        get() = themeScaledDp(context, 2130969692, 2131166155)

    override val scaledDpValue13: Float
        get() = themeScaledDp(context, 2130969708, 2131166167)

    override val colorValue45: Int
        get() = themeColor(context, 2130969668, 2131100585)

    override val colorValue46: Int
        get() = themeColor(context, 2130969658, 2131100575)

    override val intValue12: Int
        get() = themeInt(context, 2130969738, 2131427435)

    override val colorValue47: Int
        get() = themeColor(context, 2130969676, 2131100595)

    override val colorValue48: Int
        get() = themeColor(context, 2130969649, 2131100566)

    override val fontFamily11: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969739, 2131296263)))

    override val intValue13: Int
        get() = themeInt(context, 2130969718, 2131427429)

    override val scaledDpValue14: Float
        get() = themeScaledDp(context, 2130969704, 2131166161)

    override val dpValue13: Float
        get() = themeDp(context, 2130969709, 2131166166)

    override val fontFamily12: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969731, 2131296263)))

    override val colorValue49: Int
        get() = themeColor(context, 2130969659, 2131100576)

    override val fontFamily13: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969735, 2131296263)))

    override val colorValue50: Int
        get() = themeColor(context, 2130969666, 2131100583)

    override val intValue14: Int
        get() = themeInt(context, 2130969726, 2131427432)

    override val dpValue14: Float
        get() = themeDp(context, 2130969721, 2131166172)

    override val colorValue51: Int
        get() = themeColor(context, 2130969647, 2131100564)

    /**
     * fontFamily14 is the only property whose default is 2131296264, so that resource affects this
     * font alone.
     */
    override val fontFamily14: FontFamilies
        get() = TypefaceSource(TypefaceWrapper(themeFont(context, 2130969743, 2131296264)))
}
