/*
 * Declares an immutable description of a device: manufacturer, model, OS version string, numeric
 * OS API level and an Android ID. builder() returns the package-private implementation, whose
 * build() requires the first four values and leaves the Android ID optional.
 */
package app.platform.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DeviceDetailModel {
    public static DeviceDetailBuilder builder() {
        return new DeviceDetailValue.DeviceDetailBuilderImpl();
    }

    public abstract String getDeviceManufacturer();

    public abstract String getDeviceModel();

    public abstract String getOsVersion();

    /**
     * Primitive, so it cannot be null here; the builder tracks separately whether it was set.
     */
    public abstract int getOsApiLevel();

    public abstract String getAndroidId();

    @AutoValue.Builder
    public static abstract class DeviceDetailBuilder {
        public abstract  DeviceDetailBuilder setDeviceManufacturer(String deviceManufacturer);

        public abstract  DeviceDetailBuilder setDeviceModel(String deviceModel);

        public abstract  DeviceDetailBuilder setOsVersion(String osVersion);

        public abstract  DeviceDetailBuilder setOsApiLevel(int osApiLevel);

        public abstract  DeviceDetailBuilder setAndroidId(String androidId);

        public abstract DeviceDetailModel build();
    }
}
