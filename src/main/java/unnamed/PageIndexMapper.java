/*
 * Maps a page to a PageIndex, or to null when the page has no index.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageIndexMapper extends Lambda implements Function1 {
    public static final PageIndexMapper INSTANCE = new PageIndexMapper(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BasePageData pageData = (PageData) obj;
        Number index = pageData.getIndex();
        if (index != null) {
            int intValue = index.intValue();
            long j = pageData.offset;
            int i = TextRangeUtils.STABLE;
            // Only the low 32 bits of offset are used, minus the index: an offset of
            // 0x0000000500000007 with index 3 gives 4.
            return new PageIndex((int) (j & 4294967295L) - intValue, 0);
        }
        return null;
    }

    public PageIndexMapper(int i) {
        super(i);
    }
}
