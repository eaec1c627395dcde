package app.platform.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LocationModel {
    /**
     * Creates a new builder instance.
     * @return instance of the {@link LocationBuilder}
     */
    public static LocationBuilder builder() {
        return new LocationValue.LocationBuilderImpl();
    }

    /**
     * Boxed, but never null on a built instance: the setters reject null and build() requires
     * both.
     */
    public abstract Double getLatitude();
    public abstract Double getLongitude();

    /**
     * Builder class for {@link LocationModel}
     */
    @AutoValue.Builder
    public abstract static class LocationBuilder {
        /**
         * Null throws NullPointerException immediately.
         */
        public abstract LocationBuilder setLatitude(Double latitude);
        public abstract LocationBuilder setLongitude(Double longitude);

        /**
         * Creates a new {@link LocationModel}
         * @return {@link LocationModel}
         */
        public abstract LocationModel build();
    }
}
