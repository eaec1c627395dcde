/*
 * Concrete immutable value and builder behind DeviceDetailModel. Setters for the three required
 * strings reject null at once, and the API level is held boxed so that an unset level can be told
 * apart from 0. build() gathers every missing required field into one exception before it
 * constructs the value. Because build() requires the three strings to be non-null, equals and
 * hashCode call methods on them directly and guard only the optional Android ID.
 */
package app.platform.model;

import java.util.Objects;

/**
 * Implementation for {@link DeviceDetailModel}.
 * This is not exposed publicly.
 */
final class DeviceDetailValue extends DeviceDetailModel {

    private final String deviceManufacturer;

    private final String deviceModel;

    private final String osVersion;

    private final int osApiLevel;

    /**
     * The only field that may be null; setAndroidId stores null without complaint.
     */
    private final String androidId;

    private DeviceDetailValue(
            String deviceManufacturer,
            String deviceModel,
            String osVersion,
            int osApiLevel,
            String androidId) {
        this.deviceManufacturer = deviceManufacturer;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.osApiLevel = osApiLevel;
        this.androidId = androidId;
    }

    @Override
    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    @Override
    public String getDeviceModel() {
        return deviceModel;
    }

    @Override
    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public int getOsApiLevel() {
        return osApiLevel;
    }

    @Override
    public String getAndroidId() {
        return androidId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeviceDetailModel) {
            DeviceDetailModel that = (DeviceDetailModel) o;
            // Dereferences the three required strings without null checks, relying on build()
            // having rejected null for them. The other object is read through DeviceDetailModel
            // getters, so any implementation can match.
            return (this.deviceManufacturer.equals(that.getDeviceManufacturer()))
                    && (this.deviceModel.equals(that.getDeviceModel()))
                    && (this.osVersion.equals(that.getOsVersion()))
                    && (this.osApiLevel == that.getOsApiLevel())
                    && (this.androidId == null ? that.getAndroidId() == null : this.androidId.equals(that.getAndroidId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.deviceManufacturer.hashCode();
        h$ *= 1000003;
        h$ ^= this.deviceModel.hashCode();
        h$ *= 1000003;
        h$ ^= this.osVersion.hashCode();
        h$ *= 1000003;
        // The API level is XOR-ed in as its own int value, which is the same as Integer.hashCode
        // for it.
        h$ ^= this.osApiLevel;
        h$ *= 1000003;
        h$ ^= (androidId == null) ? 0 : this.androidId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // The labels differ from the field names, for example OSVersion and OSAPILevel, so logs
        // show those spellings.
        return "DeviceDetailModel{"
                + "deviceManufacturer=" + deviceManufacturer + ", "
                + "deviceModel=" + deviceModel + ", "
                + "OSVersion=" + osVersion + ", "
                + "OSAPILevel=" + osApiLevel + ", "
                + "androidID=" + androidId
                + "}";
    }

    static final class DeviceDetailBuilderImpl extends DeviceDetailBuilder {

        private String deviceManufacturer;

        private String deviceModel;

        private String osVersion;

        /**
         * Boxed so that null means never set; a level of 0 passed to setOsApiLevel counts as set.
         */
        private Integer osApiLevel;

        private String androidId;

        @Override
        public DeviceDetailBuilder setDeviceManufacturer(String deviceManufacturer) {
            // Throws NullPointerException with this message on a null argument, so a bad value
            // fails at the call site rather than at build().
            this.deviceManufacturer = Objects.requireNonNull(deviceManufacturer, "Null deviceManufacturer");
            return this;
        }

        @Override
        public DeviceDetailBuilder setDeviceModel(String deviceModel) {
            this.deviceModel = Objects.requireNonNull(deviceModel, "Null deviceModel");
            return this;
        }

        @Override
        public DeviceDetailBuilder setOsVersion(String osVersion) {
            this.osVersion = Objects.requireNonNull(osVersion, "Null OSVersion");
            return this;
        }

        @Override
        public DeviceDetailBuilder setOsApiLevel(int osApiLevel) {
            this.osApiLevel = osApiLevel;
            return this;
        }

        @Override
        public DeviceDetailBuilder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        @Override
        public DeviceDetailModel build() {
            // Builds a space-separated list of absent required fields. For example, with only
            // deviceModel and the API level unset, the message is 'Missing required properties:
            // deviceModel OSAPILevel'. The Android ID is not checked.
            String missing = "";
            if (this.deviceManufacturer == null) {
                missing += " deviceManufacturer";
            }
            if (this.deviceModel == null) {
                missing += " deviceModel";
            }
            if (this.osVersion == null) {
                missing += " OSVersion";
            }
            if (this.osApiLevel == null) {
                missing += " OSAPILevel";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all four required fields are set, so unboxing osApiLevel cannot
            // fail.
            return new DeviceDetailValue(
                    deviceManufacturer,
                    this.deviceModel,
                    this.osVersion,
                    this.osApiLevel,
                    this.androidId);
        }

    }

}
