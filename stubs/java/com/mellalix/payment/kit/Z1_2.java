/*
 * Stand-in for a payment kit type (com.mellalix.payment.kit.Z1_2, an obfuscated name; not served) that
 * SavedCardAdapter only declares a field of.
 */
package com.mellalix.payment.kit;

public interface Z1_2 {
}
