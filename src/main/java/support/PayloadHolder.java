package support;

/** Carries one object to a task: the Camera2 controller whose preview session the session task builds. */
public final class PayloadHolder {
    /**
     * The payload is held as Object, so whoever reads it must cast it to the controller type.
     */
    public final Object payload;

    public PayloadHolder(Object payload) {
        this.payload = payload;
    }
}
