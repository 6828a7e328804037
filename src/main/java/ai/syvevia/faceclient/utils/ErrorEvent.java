package ai.syvevia.faceclient.utils;

/**
 * Network failures the retry log names, each with the text that identifies it in an exception
 * message.
 */
public enum ErrorEvent {
    /**
     * Each keyword is text found within a message. A message holding several keywords fits several
     * constants.
     */
    SOCKET_TIMEOUT("timeout"),
    UNKNOWN_HOST("Unable to resolve host"),
    CONNECT_FAILED("Failed to connect"),
    CONNECTION_RESET("Connection reset"),
    STREAM_RESET("stream was reset"),
    SSL_ERROR("SSL");

    public final String keyword;

    ErrorEvent(String keyword) {
        this.keyword = keyword;
    }
}
