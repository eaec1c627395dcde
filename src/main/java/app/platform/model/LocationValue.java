/*
 * Concrete immutable value and builder behind LocationModel, holding latitude and longitude as
 * boxed Doubles. Setters reject null and build() reports whichever coordinate was never set, so
 * both fields of a built value are non-null.
 */
package app.platform.model;

import java.util.Objects;

/**
 * Implementation for {@link LocationModel}.
 * This is not exposed publicly.
 */
final class LocationValue extends LocationModel {

    private final Double latitude;
    private final Double longitude;

    private LocationValue(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocationModel) {
            LocationModel that = (LocationModel) o;
            // Uses Double.equals, so NaN matches NaN while 0.0 and -0.0 do not match, unlike the
            // == operator on primitive doubles.
            return (this.latitude.equals(that.getLatitude()))
                    && (this.longitude.equals(that.getLongitude()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Double.hashCode is consistent with Double.equals, which keeps this hash in line with the
        // comparison above.
        h$ ^= this.latitude.hashCode();
        h$ *= 1000003;
        h$ ^= this.longitude.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "LocationModel{"
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude
                + "}";
    }

    static final class LocationBuilderImpl extends LocationBuilder {
        /**
         * Null until the matching setter runs; build() treats null as missing.
         */
        private Double latitude;
        private Double longitude;

        @Override
        public LocationBuilder setLatitude(Double latitude) {
            this.latitude = Objects.requireNonNull(latitude, "Null latitude");
            return this;
        }

        @Override
        public LocationBuilder setLongitude(Double longitude) {
            this.longitude = Objects.requireNonNull(longitude, "Null longitude");
            return this;
        }

        @Override
        public LocationModel build() {
            // For a builder on which only setLatitude was called, the exception reads 'Missing
            // required properties: longitude'.
            String missing = "";
            if (this.latitude == null) {
                missing += " latitude";
            }
            if (this.longitude == null) {
                missing += " longitude";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // No range check is made, so any Double, including NaN or infinity, reaches the value.
            return new LocationValue(
                    this.latitude,
                    this.longitude);
        }

    }

}
