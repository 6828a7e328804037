/*
 * Checked exception, created either without a message or with a detail message passed to
 * Exception.
 */
package app.error;

public final class AppException extends Exception {
    public AppException() {
        super();
    }

    public AppException(String detailMessage) {
        super(detailMessage);
    }
}
