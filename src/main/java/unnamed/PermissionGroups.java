/*
 * Fixed, read-only lists of Android permission names, one for phone calls and one for media
 * capture.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PermissionGroups {

    @NotNull
    public static final List<String> phonePermissions = CollectionsKt.listOf(new String[]{"android.permission.CALL_PHONE",
            "android.permission.MANAGE_OWN_CALLS", "android.permission.READ_PHONE_STATE"});

    @NotNull
    public static final List<String> mediaPermissions = CollectionsKt.listOf(new String[]{"android.permission.RECORD_AUDIO",
            "android.permission.CAMERA"});
}
