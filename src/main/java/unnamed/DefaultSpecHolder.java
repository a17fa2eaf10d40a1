/*
 * Exposes one shared MapUiSettings instance, created once when the class is loaded.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultSpecHolder {

    /**
     * 用于获取具有默认配置的地图UI设置的实例。
     */
    @NotNull
    public static final MapUiSettings DEFAULT_SETTINGS = new MapUiSettings(1023);

}
