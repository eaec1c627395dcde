/*
 * Concrete immutable value and builder behind SdkDetailModel. The builder rejects null strings in
 * its setters and keeps the build number boxed so that an unset value can be detected. build()
 * reports every missing field at once, so all three fields of a built value are present, which
 * equals and hashCode rely on.
 */
package app.platform.model;

import java.util.Objects;

/**
 * Implementation for {@link SdkDetailModel}.
 * This is not exposed publicly.
 */
final class SdkDetailValue extends SdkDetailModel {

    private final String platform;

    private final String sdkVersion;

    private final int sdkBuild;

    private SdkDetailValue(String platform, String sdkVersion, int sdkBuild) {
        this.platform = platform;
        this.sdkVersion = sdkVersion;
        this.sdkBuild = sdkBuild;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public int getSdkBuild() {
        return sdkBuild;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SdkDetailModel) {
            SdkDetailModel that = (SdkDetailModel) o;
            // Calls equals directly on platform and version without null checks, relying on
            // build() having required both.
            return this.platform.equals(that.getPlatform())
                    && this.sdkVersion.equals(that.getSdkVersion())
                    && (this.sdkBuild == that.getSdkBuild());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.platform.hashCode();
        h$ *= 1000003;
        h$ ^= this.sdkVersion.hashCode();
        h$ *= 1000003;
        // The build number is XOR-ed in as its int value after the two string hashes.
        h$ ^= this.sdkBuild;
        return h$;
    }

    @Override
    public String toString() {
        // The labels are SDKVersion and SDKBuild, not the field names.
        return "SdkDetailModel{"
                + "platform=" + platform + ", "
                + "SDKVersion=" + sdkVersion + ", "
                + "SDKBuild=" + sdkBuild
                + "}";
    }

    static final class SdkDetailBuilderImpl extends SdkDetailBuilder {

        private String platform;

        private String sdkVersion;

        private Integer sdkBuild;

        /**
         * Not part of the abstract builder, so only code holding the implementation type, such as
         * SdkDetailModel.builder(), can call it.
         */
        public SdkDetailBuilder setPlatform(String platform) {
            this.platform = Objects.requireNonNull(platform, "Null platform");
            return this;
        }

        @Override
        public SdkDetailBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = Objects.requireNonNull(sdkVersion, "Null SDKVersion");
            return this;
        }

        @Override
        public SdkDetailBuilder setSdkBuild(int sdkBuild) {
            this.sdkBuild = sdkBuild;
            return this;
        }

        @Override
        public SdkDetailModel build() {
            // When builder() was used, the platform is already set; if version and build are then
            // omitted, the message reads 'Missing required properties: SDKVersion SDKBuild'.
            String missing = "";
            if (this.platform == null) {
                missing += " platform";
            }
            if (this.sdkVersion == null) {
                missing += " SDKVersion";
            }
            if (this.sdkBuild == null) {
                missing += " SDKBuild";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SdkDetailValue(
                    this.platform,
                    this.sdkVersion,
                    this.sdkBuild);
        }
    }

}
