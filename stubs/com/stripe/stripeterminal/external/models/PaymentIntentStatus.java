// Stand-in for the payment terminal SDK's PaymentIntentStatus (not served by any registry here): the constants the app maps.
package com.stripe.stripeterminal.external.models;

public enum PaymentIntentStatus {
    CANCELED,
    PROCESSING,
    REQUIRES_CAPTURE,
    REQUIRES_CONFIRMATION,
    REQUIRES_PAYMENT_METHOD,
    SUCCEEDED,
    REQUIRES_ACTION
}
