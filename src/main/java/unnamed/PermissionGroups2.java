/*
 * Holds the runtime permission names the app asks for, fixed once at class initialization from the
 * device API level.
 */
package unnamed;

import android.os.Build;

import kotlin.collections.ArraysKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PermissionGroups2 {
    @NotNull
    public static final List<String> mediaPermissions;
    @NotNull
    public static final List<String> phonePermissions;
    @NotNull
    public static final String imagesPermission;
    @NotNull
    public static final String cameraPermission = "android.permission.CAMERA";

    static {
        // From API 33 POST_NOTIFICATIONS is a runtime permission and is requested first; older
        // devices get only audio and camera.
        mediaPermissions = Build.VERSION.SDK_INT >= 33 ? ArraysKt.asList(new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO", "android.permission.CAMERA"}) : ArraysKt.asList(new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"});
        phonePermissions = ArraysKt.asList(new String[]{"android.permission.CALL_PHONE", "android.permission.MANAGE_OWN_CALLS", "android.permission.READ_PHONE_STATE"});
        // From API 33 image access uses READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE.
        imagesPermission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
    }
}
