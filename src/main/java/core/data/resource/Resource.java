package core.data.resource;

/**
 * Outcome of one load handed to observers: success with its data, an error, or empty (nothing
 * was loaded, for example while offline).
 */
public class Resource<T> {

    public enum Status {
        SUCCESS, ERROR, EMPTY
    }

    private final Status status;
    private final T data;
    private final Throwable error;

    /**
     * Private, so every instance comes from a factory: success has no error, error has no data,
     * and empty has neither.
     */
    private Resource(Status status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    /**
     * data may itself be null and the result still counts as success, so check the status rather
     * than the data.
     */
    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * getData is always null for an error resource.
     */
    public static <T> Resource<T> error(Throwable error) {
        return new Resource<>(Status.ERROR, null, error);
    }

    public static <T> Resource<T> empty() {
        return new Resource<>(Status.EMPTY, null, null);
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isEmpty() {
        return status == Status.EMPTY;
    }

    public boolean isError() {
        return status == Status.ERROR;
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }
}
