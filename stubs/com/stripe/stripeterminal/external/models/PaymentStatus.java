// Stand-in for the payment terminal SDK's PaymentStatus (not served by any registry here): the constants the app maps.
package com.stripe.stripeterminal.external.models;

public enum PaymentStatus {
    NOT_READY,
    READY,
    WAITING_FOR_INPUT,
    PROCESSING
}
