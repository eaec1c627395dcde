package app.platform.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ResponseModel<T> {
    /**
     * Creates a new builder instance.
     *
     * @return instance of the {@link ResponseBuilder}
     */
    public static <T> ResponseBuilder<T> builder() {
        return new ResponseValue.ResponseBuilderImpl<>();
    }

    /**
     * Creates a {@code ResponseModel} with the given success flag, data and exception.
     *
     * @param success   success flag
     * @param data      data
     * @param exception exception, may be null
     * @return ResponseModel instance respective to the values passed.
     */
    public static <T> ResponseModel<T> create(boolean success, T data, Exception exception) {
        // The explicit <T> fixes the builder's type parameter, which Java cannot infer back
        // through chained setter calls.
        return ResponseModel.<T>builder()
                .setSuccess(success)
                .setData(data)
                .setException(exception)
                .build();
    }

    public abstract boolean isSuccess();

    public abstract T getData();

    /**
     * Null when none was supplied. The flag is not tied to it, so success may come with an
     * exception.
     */
    public abstract Exception getException();

    @AutoValue.Builder
    public static abstract class ResponseBuilder<T> {
        public abstract ResponseBuilder<T> setSuccess(boolean success);

        public abstract ResponseBuilder<T> setData(T data);

        public abstract ResponseBuilder<T> setException(Exception exception);

        public abstract ResponseModel<T> build();
    }
}
