/*
 * Concrete immutable value and generic builder behind ResponseModel, carrying a success flag, an
 * optional payload of type T and an optional exception. Only the success flag is required: build()
 * fails if setSuccess was never called, while data and exception may stay null.
 */
package app.platform.model;

/**
 * Implementation for {@link ResponseModel}.
 * This is not exposed publicly.
 */
final class ResponseValue<T> extends ResponseModel<T> {

    private final boolean success;

    private final T data;

    private final Exception exception;

    private ResponseValue(boolean success, T data, Exception exception) {
        this.success = success;
        this.data = data;
        this.exception = exception;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ResponseModel) {
            // Uses a raw cast because the type argument is erased at runtime, so a ResponseModel
            // of another element type still compares equal when its flag and values match.
            ResponseModel that = (ResponseModel) o;
            // Exceptions are compared with their own equals. Throwable does not override
            // Object.equals, so two distinct exception instances do not match unless a subclass
            // changes that.
            return (this.success == that.isSuccess())
                    && (this.data == null ? that.getData() == null : this.data.equals(that.getData()))
                    && (this.exception == null ? that.getException() == null : this.exception.equals(that.getException()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.success ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (data == null) ? 0 : this.data.hashCode();
        h$ *= 1000003;
        h$ ^= (exception == null) ? 0 : this.exception.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ResponseModel{"
                + "success=" + success + ", "
                + "data=" + data + ", "
                + "exception=" + exception
                + "}";
    }

    static final class ResponseBuilderImpl<T> extends ResponseBuilder<T> {
        /**
         * Boxed so that build() can tell never set apart from false.
         */
        private Boolean success;
        private T data;
        private Exception exception;

        @Override
        public ResponseBuilder<T> setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public ResponseBuilder<T> setData(T data) {
            this.data = data;
            return this;
        }

        @Override
        public ResponseBuilder<T> setException(Exception exception) {
            this.exception = exception;
            return this;
        }

        @Override
        public ResponseModel<T> build() {
            // Only success is checked, so a builder used without setSuccess fails with 'Missing
            // required properties: success'.
            String missing = "";
            if (this.success == null) {
                missing += " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // data and exception pass through unchecked; setting both, or neither, is allowed.
            return new ResponseValue<>(
                    this.success,
                    this.data,
                    this.exception);
        }
    }
}
