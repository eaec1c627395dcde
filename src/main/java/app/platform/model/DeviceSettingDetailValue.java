/*
 * Concrete immutable value and builder behind DeviceSettingDetailModel. Setters reject null
 * immediately and build() reports any unset field, so every built value holds two non-null
 * strings, which equals and hashCode rely on.
 */
package app.platform.model;

import java.util.Objects;

/**
 * Implementation for {@link DeviceSettingDetailModel}.
 * This is not exposed publicly.
 */
final class DeviceSettingDetailValue extends DeviceSettingDetailModel {

    private final String deviceDefaultLocale;

    private final String timeZone;

    private DeviceSettingDetailValue(String deviceDefaultLocale, String timeZone) {
        this.deviceDefaultLocale = deviceDefaultLocale;
        this.timeZone = timeZone;
    }

    @Override
    public String getDeviceDefaultLocale() {
        return deviceDefaultLocale;
    }

    @Override
    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeviceSettingDetailModel) {
            DeviceSettingDetailModel that = (DeviceSettingDetailModel) o;
            // Calls equals on both fields without null checks, relying on the builder's non-null
            // guarantee; the other side may be any DeviceSettingDetailModel.
            return (this.deviceDefaultLocale.equals(that.getDeviceDefaultLocale()))
                    && (this.timeZone.equals(that.getTimeZone()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in the two field hashes in declaration order using the multiplier 1000003,
        // covering the same fields that equals compares.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.deviceDefaultLocale.hashCode();
        h$ *= 1000003;
        h$ ^= this.timeZone.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "DeviceSettingDetailModel{"
                + "deviceDefaultLocale=" + deviceDefaultLocale + ", "
                + "timeZone=" + timeZone
                + "}";
    }

    static final class DeviceSettingDetailBuilderImpl extends DeviceSettingDetailBuilder {

        private String deviceDefaultLocale;

        private String timeZone;

        @Override
        public DeviceSettingDetailBuilder setDeviceDefaultLocale(String deviceDefaultLocale) {
            // A null argument throws NullPointerException here, so the null checks in build() only
            // catch setters that were never called.
            this.deviceDefaultLocale = Objects.requireNonNull(deviceDefaultLocale, "Null deviceDefaultLocale");
            return this;
        }

        @Override
        public DeviceSettingDetailBuilder setTimeZone(String timeZone) {
            this.timeZone = Objects.requireNonNull(timeZone, "Null timeZone");
            return this;
        }

        @Override
        public DeviceSettingDetailModel build() {
            // If neither setter ran, the message is 'Missing required properties:
            // deviceDefaultLocale timeZone'; if one was set, only the other name appears.
            String missing = "";
            if (this.deviceDefaultLocale == null) {
                missing += " deviceDefaultLocale";
            }
            if (this.timeZone == null) {
                missing += " timeZone";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Both fields are non-null by this point, which the private constructor assumes
            // without checking.
            return new DeviceSettingDetailValue(
                    this.deviceDefaultLocale,
                    this.timeZone);
        }

    }
}
