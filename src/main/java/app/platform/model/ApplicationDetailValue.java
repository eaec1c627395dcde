/*
 * Concrete immutable value and builder behind ApplicationDetailModel. The builder stores whatever
 * its setters receive, null included, and build() copies both fields into a new value without
 * checking for required fields.
 */
package app.platform.model;

/**
 * Implementation for {@link ApplicationDetailModel}.
 * This is not exposed publicly.
 */
final class ApplicationDetailValue extends ApplicationDetailModel {

    private final String versionName;

    private final String versionCode;

    /**
     * Private, so instances come only from the nested builder; either argument may be null.
     */
    private ApplicationDetailValue(String versionName, String versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public String getVersionCode() {
        return versionCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ApplicationDetailModel and reads the other side through its getters, so
        // equality does not depend on the concrete class; a null field matches only null.
        if (o instanceof ApplicationDetailModel) {
            ApplicationDetailModel that = (ApplicationDetailModel) o;
            return (this.versionName == null ? that.getVersionName() == null : this.versionName.equals(that.getVersionName()))
                    && (this.versionCode == null ? that.getVersionCode() == null : this.versionCode.equals(that.getVersionCode()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in each field by multiplying by 1000003 and then XOR-ing that field's hash, with
        // null counting as 0. Values that are equal under equals therefore give equal results, and
        // the multiplications wrap as ordinary int arithmetic.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (versionName == null) ? 0 : this.versionName.hashCode();
        h$ *= 1000003;
        h$ ^= (versionCode == null) ? 0 : this.versionCode.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ApplicationDetailModel{"
                + "versionName=" + versionName + ", "
                + "versionCode=" + versionCode
                + "}";
    }

    static final class ApplicationDetailBuilderImpl extends ApplicationDetailBuilder {

        private String versionName;

        private String versionCode;

        @Override
        public ApplicationDetailBuilder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        @Override
        public ApplicationDetailBuilder setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        @Override
        public ApplicationDetailModel build() {
            // No validation is done here: a builder on which neither setter was called yields a
            // value whose toString reads versionName=null, versionCode=null.
            return new ApplicationDetailValue(
                    this.versionName,
                    this.versionCode);
        }

    }

}
