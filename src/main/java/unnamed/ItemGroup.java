/*
 * Pairs a group name with its item list. The list is stored as passed, without a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemGroup {
    public static final int EMPTY_INDEX = 0;

    public final String name;

    public final List<GroupItem> items;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ItemGroup(final String name, final List<GroupItem> items) {
        this.name = name;
        this.items = items;
    }

}
