/*
 * A Kotlin function reference to ViewParent.getParent, shared as INSTANCE. invoke casts its
 * argument to ViewParent and returns that parent's own parent, which is null at the top of the
 * view tree.
 */
package unnamed;

import android.view.ViewParent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ParentGetter extends FunctionReferenceImpl implements Function1
{
    public static final ParentGetter INSTANCE = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object invoke(Object obj)
    {
        return ((ViewParent) obj).getParent();
    }
    public ParentGetter(int arity, Class owner, String name, String signature, int flags)
    {
        super(arity, owner, name, signature, flags);
    }
}
