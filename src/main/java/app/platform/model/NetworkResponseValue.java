/*
 * Concrete immutable value and builder behind NetworkResponse, pairing a success flag with an int
 * count. The builder keeps both in wrapper types so that build() can tell a field that was never
 * set from false or 0. It refuses to build until both setters have run.
 */
package app.platform.model;

/**
 * Implementation for {@link NetworkResponse}.
 * This is not exposed publicly.
 */
final class NetworkResponseValue extends NetworkResponse {

    private final boolean success;
    private final int count;

    private NetworkResponseValue(boolean success, int count) {
        this.success = success;
        this.count = count;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NetworkResponse) {
            NetworkResponse that = (NetworkResponse) o;
            return (this.success == that.isSuccess())
                    && (this.count == that.getCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses. For success true, the hash so far
        // becomes 1000003 ^ 1231 = 1001100 before the count is mixed in.
        h$ ^= this.success ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.count;
        return h$;
    }

    @Override
    public String toString() {
        return "NetworkResponse{"
                + "success=" + success + ", "
                + "count=" + count
                + "}";
    }

    static final class NetworkResponseBuilderImpl extends NetworkResponseBuilder {
        /**
         * Null means unset; setSuccess(false) and setCount(0) both count as set.
         */
        private Boolean success;
        private Integer count;

        @Override
        public NetworkResponseBuilder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public NetworkResponseBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        @Override
        public NetworkResponse build() {
            // With neither setter called, the message is 'Missing required properties: success
            // count'.
            String missing = "";
            if (this.success == null) {
                missing += " success";
            }
            if (this.count == null) {
                missing += " count";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Both wrappers are non-null here, so unboxing them for the constructor cannot throw.
            return new NetworkResponseValue(
                    this.success,
                    this.count);
        }
    }

}
