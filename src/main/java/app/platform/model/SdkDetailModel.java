/*
 * Declares immutable SDK details: platform, version string and build number. builder() presets the
 * platform, leaving callers to set the version and build.
 */
package app.platform.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SdkDetailModel {

    /* The platform is always preset to "android" */
    public static SdkDetailBuilder builder() {
        // setPlatform exists only on the implementation, so the returned builder type offers no
        // way to change the platform.
        return new SdkDetailValue.SdkDetailBuilderImpl().setPlatform("android");
    }

    public abstract String getPlatform();

    public abstract String getSdkVersion();

    public abstract int getSdkBuild();

    @AutoValue.Builder
    public static abstract class SdkDetailBuilder {
        public abstract SdkDetailBuilder setSdkVersion(String sdkVersion);

        public abstract SdkDetailBuilder setSdkBuild(int sdkBuild);

        public abstract SdkDetailModel build();
    }
}
