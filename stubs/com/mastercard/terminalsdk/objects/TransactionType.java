// Stand-in for the card terminal SDK's transaction types (not served by any registry here): the constant the app names.
package com.mastercard.terminalsdk.objects;

public enum TransactionType {
    TRANSACTION_TYPE_PURCHASE
}
