/*
 * Two-argument function that reads a padding value, spacing, theme colors and text styles through
 * the composer, keeps a bundle of field colors that is rebuilt only when its keys change, and
 * hands the item's details, that bundle and two change callbacks to Wo.Code. Each composer.v read
 * sits between an A call with a fixed key and a matching r call, so A and r calls must stay
 * balanced when steps are added or moved.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorContentLambda extends Lambda implements Function2 {
    /**
     * Must be a K50.B when invoke runs, because its Z field is read through a cast; any other
     * OverviewItem throws ClassCastException.
     */
    public final OverviewItem item;
    public final oC0 owner;
    public final Function1<DisplayItem.Details, Unit> onDetailsChange;
    public final Function1<OverviewItem, Unit> onItemChange;

    /**
     * super(2) declares an arity of two to match invoke; the casts drop the wildcard bounds so the
     * callbacks fit the field types.
     */
    public EditorContentLambda(OverviewItem item, oC0 owner, Function1<? super DisplayItem.Details, Unit> onDetailsChange, Function1<? super OverviewItem, Unit> onItemChange) {
        super(2);
        this.item = item;
        this.owner = owner;
        this.onDetailsChange = (Function1)onDetailsChange;
        this.onItemChange = (Function1)onItemChange;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // param2 is an int flag set: 2 masked with 0xB stays 2 and lets the skip test run, while 3
        // gives 3 and always goes to the body.
        tK composer = (tK) param1;
        // nothing changed and the composer may skip: jump to the end of the group
        if ((((Number) param2).intValue() & 0xB) == 2 && composer.h()) {
            composer.n();
        } else {
            OverviewItem currentItem = this.item;
            DisplayItem.Details details = ((K50.B) currentItem).Z;
            t41.Code baseModifier = t41.Code.V;
            // The horizontal padding comes from YJ0.D for a fixed id; the vertical padding is
            // spacing.B, read on the next lines.
            float horizontalPadding = YJ0.D(2131166151, composer);
            composer.A(129816000);
            Ck1 spacing = (Ck1) composer.v(Dk1.Code_4);
            composer.r();
            t41 paddedModifier = androidx.compose.foundation.layout.C.S(baseModifier, horizontalPadding, spacing.B);
            TY1 fieldValue = details.C;
            boolean flag = details.b;
            boolean invertedFlag = !flag;
            // This A call is closed by the second r call after the remember block, and the A call
            // just before that block by the first.
            composer.A(-2073107454);
            composer.A(1911301531);
            Ra0 colorsLocal = qj1.Code_4;
            pj1 colors = (pj1) composer.v(colorsLocal);
            composer.r();
            long firstColor = colors.F;
            composer.A(1911301531);
            colors = (pj1) composer.v(colorsLocal);
            composer.r();
            long secondColor = colors.m;
            composer.A(1911301531);
            colors = (pj1) composer.v(colorsLocal);
            composer.r();
            long thirdColor = colors.p;
            composer.A(1911301531);
            colors = (pj1) composer.v(colorsLocal);
            composer.r();
            // Several slots reuse one field: colors.c feeds the fourth, fifth, sixth and tenth
            // colors, and colors.a the seventh, eighth, ninth and eleventh.
            long fourthColor = colors.c;
            composer.A(1911301531);
            colors = (pj1) composer.v(colorsLocal);
            composer.r();
            long fifthColor = colors.c;
            composer.A(-794304100);
            Ra0 typographyLocal = Jk1.Code_4;
            Ik1 typography = (Ik1) composer.v(typographyLocal);
            composer.r();
            p12 firstStyle = typography.Z;
            composer.A(1911301531);
            colors = (pj1) composer.v(colorsLocal);
            composer.r();
            long sixthColor = colors.c;
            composer.A(1911301531);
            colors = (pj1) composer.v(colorsLocal);
            composer.r();
            long seventhColor = colors.a;
            composer.A(-794304100);
            typography = (Ik1) composer.v(typographyLocal);
            composer.r();
            p12 secondStyle = typography.S;
            composer.A(1911301531);
            colors = (pj1) composer.v(colorsLocal);
            composer.r();
            long eighthColor = colors.a;
            composer.A(-794304100);
            typography = (Ik1) composer.v(typographyLocal);
            composer.r();
            p12 thirdStyle = typography.V;
            composer.A(1911301531);
            colors = (pj1) composer.v(colorsLocal);
            composer.r();
            long ninthColor = colors.a;
            composer.A(-794304100);
            typography = (Ik1) composer.v(typographyLocal);
            composer.r();
            p12 fourthStyle = typography.S;
            composer.A(1911301531);
            colors = (pj1) composer.v(colorsLocal);
            composer.r();
            long tenthColor = colors.c;
            composer.A(1911301531);
            colors = (pj1) composer.v(colorsLocal);
            composer.r();
            long eleventhColor = colors.a;
            // The non-short-circuit | makes every D and z call run on every pass; with || the
            // calls after the first true result would be skipped and the call sequence would
            // change between passes.
            composer.A(1617781323);
            // rebuild the remembered colors only when one of the keys changed
            boolean changed = composer.D(firstColor) | composer.D(secondColor) | composer.D(thirdColor)
                    | composer.D(fourthColor) | composer.D(fifthColor) | composer.z(firstStyle) | composer.D(sixthColor)
                    | composer.D(seventhColor) | composer.D(eighthColor) | composer.D(ninthColor)
                    | composer.D(tenthColor) | composer.D(eleventhColor);
            Object remembered = composer.C();
            // A new LW is built when any key changed or when C returns tK.Code.Code, and it is
            // passed to s; otherwise the stored LW is reused.
            if (changed || remembered == tK.Code.Code) {
                remembered = new LW(firstColor, secondColor, thirdColor, fourthColor, fifthColor, firstStyle,
                        sixthColor, seventhColor, secondStyle, eighthColor, thirdStyle, ninthColor, fourthStyle,
                        tenthColor, eleventhColor);
                composer.s(remembered);
            }
            LW fieldColors = (LW) remembered;
            composer.r();
            composer.r();
            // d60 pairs the details callback with the current details, and e60 pairs the item
            // callback with the current item and a fixed 0.
            d60 detailsAction = new d60(this.onDetailsChange, details);
            e60 itemAction = new e60(this.onItemChange, 0, currentItem);
            // Wo.Code receives the modifier, the field value, more details fields, the owner, the
            // colors, the flag and its negation, and both actions; the trailing ints must keep
            // their positions.
            Wo.Code(paddedModifier, fieldValue, details.S, details.h, details.i, details.e, details.d, details.c,
                    details.F, details.L, details.D, details.g, this.owner, fieldColors, flag, details.a, invertedFlag,
                    false, false, detailsAction, itemAction, composer, 0, 4672, 0, 393216);
        }
        return Unit.INSTANCE;
    }
}
