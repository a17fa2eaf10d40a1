/*
 * One function class with two behaviours, chosen by $r8$classId. One formats a named item as a
 * quoted label, the other looks up a list element by index.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DescribeAction extends Lambda implements Function1 {
    public final int $r8$classId;
    public final Object $this_firstNotNullOfOrNull;

    public DescribeAction(int i, Object obj) {
        super(1);
        this.$r8$classId = i;
        this.$this_firstNotNullOfOrNull = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                DExamplesInstaller dExamplesInstaller = (DExamplesInstaller) obj;
                // For example, a name of Foo and a description of bar give the string 'Foo' bar.
                StringBuilder sb = new StringBuilder("'");
                sb.append(dExamplesInstaller.getName());
                sb.append("' ");
                sb.append(dExamplesInstaller.getDescription());
                return sb.toString();
            default:
                // Any id other than 0 treats the captured object as a List and the argument as a
                // Number index, so an index out of range throws from List.get.
                return ((List) this.$this_firstNotNullOfOrNull).get(((Number) obj).intValue());
        }
    }
}
