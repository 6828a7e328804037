/*
 * Stand-in for a payment kit callback type (callbacks.PaymentCallback, not served) that SavedCardAdapter only
 * declares a field of.
 */
package callbacks;

public interface PaymentCallback {
}
