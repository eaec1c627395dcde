/*
 * Declares an immutable value that holds an application's version name and version code, both
 * strings. Instances come from builder(), which returns the package-private builder whose build()
 * creates the concrete value.
 */
package app.platform.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ApplicationDetailModel {

    public static ApplicationDetailBuilder builder() {
        return new ApplicationDetailValue.ApplicationDetailBuilderImpl();
    }

    public abstract String getVersionName();

    public abstract String getVersionCode();

    @AutoValue.Builder
    public static abstract class ApplicationDetailBuilder {

        public abstract ApplicationDetailBuilder setVersionName(String versionName);

        public abstract ApplicationDetailBuilder setVersionCode(String versionCode);

        public abstract ApplicationDetailModel build();

    }
}
