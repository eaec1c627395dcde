/*
 * Declares an immutable aggregate of the application, device, SDK and device-setting detail values
 * plus a primary e-mail ID. builder() returns the package-private builder, whose build() needs all
 * four nested values and treats the e-mail ID as optional.
 */
package app.platform.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PlatformInformationDetailModel {

    public static PlatformInformationBuilder builder() {
        return new PlatformInformationDetailValue.PlatformInformationBuilderImpl();
    }

    public abstract ApplicationDetailModel getApplicationDetailModel();

    public abstract DeviceDetailModel getDeviceDetailModel();

    public abstract SdkDetailModel getSdkDetailModel();

    public abstract DeviceSettingDetailModel getDeviceSettingDetailModel();

    /**
     * May be null, since the builder neither requires nor null-checks it.
     */
    public abstract String getPrimaryEmailId();

    @AutoValue.Builder
    public static abstract class PlatformInformationBuilder {
        public abstract PlatformInformationBuilder setApplicationDetailModel(ApplicationDetailModel applicationDetailModel);

        public abstract PlatformInformationBuilder setDeviceDetailModel(DeviceDetailModel deviceDetailModel);

        public abstract PlatformInformationBuilder setSdkDetailModel(SdkDetailModel sdkDetailModel);

        public abstract PlatformInformationBuilder setDeviceSettingDetailModel(DeviceSettingDetailModel deviceSettingDetailModel);

        public abstract PlatformInformationBuilder setPrimaryEmailId(String primaryEmailId);

        public abstract PlatformInformationDetailModel build();
    }
}
