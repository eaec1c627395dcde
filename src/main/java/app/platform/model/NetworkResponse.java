package app.platform.model;

import com.google.auto.value.AutoValue;

@AutoValue
abstract public class NetworkResponse {
    /**
     * Creates a new builder instance.
     *
     * @return instance of the {@link NetworkResponseBuilder}
     */
    public static NetworkResponseBuilder builder() {
        return new NetworkResponseValue.NetworkResponseBuilderImpl();
    }

    /**
     * Creates a {@code NetworkResponse} with the given success flag and count.
     *
     * @param success success flag
     * @param count   count
     * @return NetworkResponse instance respective to the values passed.
     */
    public static NetworkResponse create(boolean success, int count) {
        // Always sets both required properties, so this never fails the missing-property check.
        return NetworkResponse.builder()
                .setSuccess(success)
                .setCount(count)
                .build();
    }

    public abstract boolean isSuccess();

    public abstract int getCount();

    @AutoValue.Builder
    public static abstract class NetworkResponseBuilder {
        public abstract NetworkResponseBuilder setSuccess(boolean success);

        /**
         * There is no range check: any int, zero or negative, is stored.
         */
        public abstract NetworkResponseBuilder setCount(int count);

        public abstract NetworkResponse build();
    }
}
