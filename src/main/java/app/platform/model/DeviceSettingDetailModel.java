/*
 * Declares an immutable pair of device settings, a default locale and a time zone, both strings.
 * builder() returns the package-private builder, whose build() requires both values.
 */
package app.platform.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DeviceSettingDetailModel {

    public static DeviceSettingDetailBuilder builder() {
        return new DeviceSettingDetailValue.DeviceSettingDetailBuilderImpl();
    }

    public abstract String getDeviceDefaultLocale();
    public abstract String getTimeZone();

    @AutoValue.Builder
    public static abstract class DeviceSettingDetailBuilder {
        public abstract DeviceSettingDetailBuilder setDeviceDefaultLocale(String deviceDefaultLocale);
        public abstract DeviceSettingDetailBuilder setTimeZone(String timeZone);

        public abstract DeviceSettingDetailModel build();
    }
}
