package lib.core.util;

/**
 * Result of a load or fetch: the value, or the exception that stopped it.
 */
public interface AdCallback<T> {
    void onSuccess(T result);

    /**
     * Gets the exception itself, so callers can tell kinds of failure apart.
     */
    void onFailure(Exception exception);
}
