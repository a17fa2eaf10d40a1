/*
 * Callback that tries to build one text layout result from the owner's PlaylistState and, if it
 * succeeds, appends it to the list it is given. The style comes from TextStyle.B applied to the
 * owner's textStyle and to colorSource's color, or to Color2.DEFAULT when colorSource is null. The
 * returned Boolean says whether a result was appended, so the caller can tell an unready state
 * from a built layout.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class PlaylistItemCollector extends Lambda implements Function1 {

    public final PlaylistHolder owner;
    public PlaylistItemCollector(PlaylistHolder m) {
        super(1);
        owner = m;
    }

    @Override
    public Object invoke(Object argument) {
        // The argument must be a mutable List, because a built result is added to it.
        List results = (List) argument;
        PlaylistHolder v = owner;
        PlaylistState vState = v.getPlaylistState();
        TextStyle vH = v.textStyle;
        TimeSource3 vN = v.colorSource;

        TextStyle style = TextStyle.B(vH, vN != null ? vN.getColor() : Color2.DEFAULT, 0L, null, null, null, 0L, null, 0, 0L, 16777214);


        // Build the layout result from the cached state; stays null while any part of it is missing

        TextLayoutResult layoutResult = null;
        LayoutDirection ld = vState.layoutDirection;
        if (ld != null) {
            Density d = vState.density;
            if (d != null) {
                AnnotatedString annotatedString = new AnnotatedString(6, vState.text, null);
                if (vState.paragraph == null || vState.paragraphIntrinsics == null) {
                    layoutResult = null;
                } else {
                    long vF = vState.constraints;
                    // The stored constraints are repacked through ConstraintsUtils before use, and
                    // the same value feeds both the layout input and the paragraph, so the two
                    // describe one layout.
                    long constraints = ConstraintsUtils.packConstraints(vF, 0, 0, 0, 0, 10);
                    TextLayoutInput p = new TextLayoutInput(annotatedString,
                            style,
                            ConsentType.INSTANCE,
                            vState.maxLines,
                            vState.softWrap,
                            vState.overflow,
                            d,
                            ld,
                            vState.fontFamilyResolver,
                            constraints);

                    ConsentType placeholders = ConsentType.INSTANCE;

                    // Text, style, density and font resolver match those in the layout input; the
                    // last argument is whether overflow equals 2.
                    ParagraphLine pl = new ParagraphLine(new ParagraphLineSpec(annotatedString,
                            style,
                            placeholders,
                            d, vState.fontFamilyResolver), constraints, vState.maxLines, PatientListingUtils.intsEqual(vState.overflow, 2));



                    TextLayoutResult lr = new TextLayoutResult(p,
                            pl,
                            vState.layoutSize);

                    layoutResult = lr;
                }
            }
        }

        TextLayoutResult line = null;
        if (layoutResult != null) {
            results.add(layoutResult);
            line = layoutResult;
        }

        // True exactly when a result was appended above.
        return line != null;
    }
}
