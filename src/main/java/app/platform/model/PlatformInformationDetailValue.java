/*
 * Concrete immutable value and builder behind PlatformInformationDetailModel. The builder rejects
 * null for each of the four nested models as soon as it is passed, and build() lists any that were
 * never set. The primary e-mail ID is stored as given, null included. Equality, hashing and
 * toString each delegate to the nested values' own methods, so two aggregates match only when
 * every nested value matches under its own equals.
 */
package app.platform.model;

import java.util.Objects;

/**
 * Implementation for {@link PlatformInformationDetailModel}.
 * This is not exposed publicly.
 */
final class PlatformInformationDetailValue extends PlatformInformationDetailModel {

    private final ApplicationDetailModel applicationDetailModel;

    private final DeviceDetailModel deviceDetailModel;

    private final SdkDetailModel sdkDetailModel;

    private final DeviceSettingDetailModel deviceSettingDetailModel;

    /**
     * Optional, and the only field that equals and hashCode guard against null.
     */
    private final String primaryEmailId;

    /**
     * Private and reached only through build(), which has already checked the four nested models.
     */
    private PlatformInformationDetailValue(ApplicationDetailModel applicationDetailModel, DeviceDetailModel deviceDetailModel, SdkDetailModel sdkDetailModel, DeviceSettingDetailModel deviceSettingDetailModel, String primaryEmailId) {
        this.applicationDetailModel = applicationDetailModel;
        this.deviceDetailModel = deviceDetailModel;
        this.sdkDetailModel = sdkDetailModel;
        this.deviceSettingDetailModel = deviceSettingDetailModel;
        this.primaryEmailId = primaryEmailId;
    }

    @Override
    public ApplicationDetailModel getApplicationDetailModel() {
        return applicationDetailModel;
    }

    @Override
    public DeviceDetailModel getDeviceDetailModel() {
        return deviceDetailModel;
    }

    @Override
    public SdkDetailModel getSdkDetailModel() {
        return sdkDetailModel;
    }

    @Override
    public DeviceSettingDetailModel getDeviceSettingDetailModel() {
        return deviceSettingDetailModel;
    }

    @Override
    public String getPrimaryEmailId() {
        return primaryEmailId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlatformInformationDetailModel) {
            PlatformInformationDetailModel that = (PlatformInformationDetailModel) o;
            // Each nested comparison goes through that model's own equals; DeviceDetailModel, for
            // example, compares all five device fields. A difference anywhere inside makes the
            // aggregates unequal.
            return (this.applicationDetailModel.equals(that.getApplicationDetailModel()))
                    && (this.deviceDetailModel.equals(that.getDeviceDetailModel()))
                    && (this.sdkDetailModel.equals(that.getSdkDetailModel()))
                    && (this.deviceSettingDetailModel.equals(that.getDeviceSettingDetailModel()))
                    && (this.primaryEmailId == null ? that.getPrimaryEmailId() == null : this.primaryEmailId.equals(that.getPrimaryEmailId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds in each nested hash in the same order that equals compares them, multiplying by
        // 1000003 between steps; a null e-mail ID contributes 0.
        h$ ^= this.applicationDetailModel.hashCode();
        h$ *= 1000003;
        h$ ^= this.deviceDetailModel.hashCode();
        h$ *= 1000003;
        h$ ^= this.sdkDetailModel.hashCode();
        h$ *= 1000003;
        h$ ^= this.deviceSettingDetailModel.hashCode();
        h$ *= 1000003;
        h$ ^= (primaryEmailId == null) ? 0 : this.primaryEmailId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Nests each child's toString, so the output contains the full field lists of all four
        // nested values; the e-mail label is spelled primaryEmailID.
        return "PlatformInformationDetailModel{"
                + "applicationDetailModel=" + applicationDetailModel + ", "
                + "deviceDetailModel=" + deviceDetailModel + ", "
                + "sdkDetailModel=" + sdkDetailModel + ", "
                + "deviceSettingDetailModel=" + deviceSettingDetailModel + ", "
                + "primaryEmailID=" + primaryEmailId
                + "}";
    }

    static final class PlatformInformationBuilderImpl extends PlatformInformationBuilder {

        private ApplicationDetailModel applicationDetailModel;

        private DeviceDetailModel deviceDetailModel;

        private SdkDetailModel sdkDetailModel;

        private DeviceSettingDetailModel deviceSettingDetailModel;

        /**
         * Left null unless setPrimaryEmailId is called with a value; build() does not check it.
         */
        private String primaryEmailId;

        @Override
        public PlatformInformationBuilder setApplicationDetailModel(ApplicationDetailModel applicationDetailModel) {
            // Throws NullPointerException on a null model here rather than waiting for build().
            // This check and the one in build() together keep the four nested fields non-null.
            this.applicationDetailModel = Objects.requireNonNull(applicationDetailModel, "Null applicationDetailModel");
            return this;
        }

        @Override
        public PlatformInformationBuilder setDeviceDetailModel(DeviceDetailModel deviceDetailModel) {
            this.deviceDetailModel = Objects.requireNonNull(deviceDetailModel, "Null deviceDetailModel");
            return this;
        }

        @Override
        public PlatformInformationBuilder setSdkDetailModel(SdkDetailModel sdkDetailModel) {
            this.sdkDetailModel = Objects.requireNonNull(sdkDetailModel, "Null sdkDetailModel");
            return this;
        }

        @Override
        public PlatformInformationBuilder setDeviceSettingDetailModel(DeviceSettingDetailModel deviceSettingDetailModel) {
            this.deviceSettingDetailModel = Objects.requireNonNull(deviceSettingDetailModel, "Null deviceSettingDetailModel");
            return this;
        }

        @Override
        public PlatformInformationBuilder setPrimaryEmailId(String primaryEmailId) {
            // No null check, unlike the other setters, so passing null simply clears any earlier
            // value.
            this.primaryEmailId = primaryEmailId;
            return this;
        }

        @Override
        public PlatformInformationDetailModel build() {
            // Gathers the names of unset nested models. If only the SDK and setting models are
            // missing, the message is 'Missing required properties: sdkDetailModel
            // deviceSettingDetailModel'.
            String missing = "";
            if (this.applicationDetailModel == null) {
                missing += " applicationDetailModel";
            }
            if (this.deviceDetailModel == null) {
                missing += " deviceDetailModel";
            }
            if (this.sdkDetailModel == null) {
                missing += " sdkDetailModel";
            }
            if (this.deviceSettingDetailModel == null) {
                missing += " deviceSettingDetailModel";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The nested models are stored as the references passed in. This builder does not
            // build them, so each nested builder must be finished first.
            return new PlatformInformationDetailValue(
                    this.applicationDetailModel,
                    this.deviceDetailModel,
                    this.sdkDetailModel,
                    this.deviceSettingDetailModel,
                    this.primaryEmailId);
        }
    }

}
