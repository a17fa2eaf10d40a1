/*
 * Composable content lambda for a ComposeViewOwner. When it runs, it registers composer.L() in a
 * listener set taken from the view's tag or its parent's tag. It then installs two remembered
 * effects, built from Ij2 and Jj2, on the owner's view. Finally it renders the stored content
 * through Kj2 inside the lambda from uH.I. When the skip test passes, only composer.n() runs.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableSet;

public final class ComposableWrapper2 extends Lambda implements Function2 {

    public final ComposeViewOwner holder;
    public final Function2<tK, Integer, Unit> content;

    public ComposableWrapper2(ComposeViewOwner composeViewOwner, Function2<? super tK, ? super Integer, Unit> function2) {
        super(2);
        this.holder = composeViewOwner;
        this.content = (Function2<tK, Integer, Unit>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        tK composer = (tK) obj;
        // The body is skipped only when the low two flag bits equal 2 and h() returns true. For
        // example, flags 6 (binary 110) give 2 and may skip, while flags 1 always run.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.h()) {
            ComposeViewOwner composeViewOwner = this.holder;
            // A tag is used only if it is a Set and not a KMappedMarker, unless it is also a KMutableSet.
            Object tag = composeViewOwner.V_3.getTag(R.id.pooling_container_listener_holder_tag);
            Set set = null;
            if (tag instanceof Set) {
                boolean z = true;
                if ((tag instanceof KMappedMarker) && !(tag instanceof KMutableSet)) {
                    z = false;
                }
                if (z) {
                    set = (Set) tag;
                }
            }
            View view = composeViewOwner.V_3;
            // The direct parent's tag is tried only when the view's own tag gave no usable set,
            // and only one level up is checked.
            if (set == null) {
                Object parent = view.getParent();
                View view2 = null;
                if (parent instanceof View) {
                    view2 = (View) parent;
                }
                if (view2 != null) {
                    Object tag2 = view2.getTag(R.id.pooling_container_listener_holder_tag);
                    if (tag2 instanceof Set) {
                        boolean z2 = true;
                        if ((tag2 instanceof KMappedMarker) && !(tag2 instanceof KMutableSet)) {
                            z2 = false;
                        }
                        Set set2 = z2 ? (Set) tag2 : null;
                        if (set2 != null) {
                            set = set2;
                        }
                    }
                }
            }
            // Without a set, nothing is registered but the content is still composed, and the null
            // set is passed on to RE0.Code_4.I.
            if (set != null) {
                set.add(composer.L());
                composer.Code();
            }
            Object empty = tK.Code.Code;
            boolean changed = composer.a(composeViewOwner);
            Object attachEffect = composer.C();
            // The attach effect is rebuilt when the owner changed or the slot still holds the
            // tK.Code.Code marker; otherwise the remembered instance is reused.
            if (changed || attachEffect == empty) {
                attachEffect = new Ij2(composeViewOwner, null);
                composer.s(attachEffect);
            }
            cc0.B(composer, view, (Function2) attachEffect);
            // The detach effect follows the same remember pattern in the next slot, so the two C()
            // reads must keep this order.
            boolean changed2 = composer.a(composeViewOwner);
            Object detachEffect = composer.C();
            if (changed2 || detachEffect == empty) {
                detachEffect = new Jj2(composeViewOwner, null);
                composer.s(detachEffect);
            }
            cc0.B(composer, view, (Function2) detachEffect);
            // The owner and stored content are wrapped in Kj2, and together with the set from
            // RE0.Code_4.I they are handed to dL.Code.
            dL.Code(RE0.Code_4.I(set), uH.I(-1193460702, composer, new Kj2(composeViewOwner, this.content)), composer, 56);
        } else {
            composer.n();
        }
        return Unit.INSTANCE;
    }
}
