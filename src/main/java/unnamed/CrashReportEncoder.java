/*
 * Encodes an application info object into a value writer as six named fields: package name,
 * version name, build version, device manufacturer, and the current and app process details. The
 * descriptors are built once at class load and shared through the single INSTANCE, so encode only
 * reads them. encode expects an AndroidApplicationInfo and a ValueWriter and throws
 * ClassCastException for anything else. IOExceptions from the writer propagate to the caller.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder implements TypedResultCallback {
    public static final FieldDescriptor APP_BUILD_VERSION_KEY;
    public static final FieldDescriptor APP_PROCESS_DETAILS_KEY;
    public static final FieldDescriptor CURRENT_PROCESS_DETAILS_KEY;
    public static final FieldDescriptor DEVICE_MANUFACTURER_KEY;
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
    public static final FieldDescriptor PACKAGE_NAME_KEY;
    public static final FieldDescriptor VERSION_NAME_KEY;

    static {
        PACKAGE_NAME_KEY = FieldDescriptor.of("packageName");
        VERSION_NAME_KEY = FieldDescriptor.of("versionName");
        APP_BUILD_VERSION_KEY = FieldDescriptor.of("appBuildVersion");
        DEVICE_MANUFACTURER_KEY = FieldDescriptor.of("deviceManufacturer");
        CURRENT_PROCESS_DETAILS_KEY = FieldDescriptor.of("currentProcessDetails");
        APP_PROCESS_DETAILS_KEY = FieldDescriptor.of("appProcessDetails");
    }

    /**
     * Fields are written in a fixed order, each getter's value handed to the writer unchanged.
     */
    public final void encode(Object value, Object writer) throws IOException {
        AndroidApplicationInfo appInfo = (AndroidApplicationInfo) value;
        ValueWriter valueWriter = (ValueWriter) writer;
        String name = appInfo.getPackageName();
        valueWriter.writeObject(PACKAGE_NAME_KEY, name);
        valueWriter.writeObject(VERSION_NAME_KEY, appInfo.getVersionName());
        valueWriter.writeObject(APP_BUILD_VERSION_KEY, appInfo.getAppBuildVersion());
        valueWriter.writeObject(DEVICE_MANUFACTURER_KEY, appInfo.getDeviceManufacturer());
        valueWriter.writeObject(CURRENT_PROCESS_DETAILS_KEY, appInfo.getCurrentProcessDetails());
        valueWriter.writeObject(APP_PROCESS_DETAILS_KEY, appInfo.getAppProcessDetails());
    }
}
