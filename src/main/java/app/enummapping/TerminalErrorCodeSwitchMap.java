/*
 * Builds one lookup table for the terminal error-code enum: an int array indexed by each code's
 * ordinal and holding case labels 1 through 90 in the order the codes are listed below, so a
 * switch over an error code can branch on map[code.ordinal()]. The static initializer runs once,
 * when the class is initialized. It fills the array one constant at a time and only then publishes
 * it to the final field. Codes not listed, or listed but missing from the loaded enum, leave their
 * slot at 0, which no label uses, so a switch reading such a slot matches none of its numbered
 * cases.
 */
package app.enummapping;

import com.stripe.stripeterminal.external.models.TerminalException;

// Maps each error code's ordinal to its switch case label; constants missing at runtime are skipped.
public abstract class TerminalErrorCodeSwitchMap {

    /**
     * Assigned only after all ninety slots have been attempted, and class initialization finishes
     * before any other class can read this field, so those readers never observe a half-filled
     * table.
     */
    public static final int[] $SwitchMap$com$stripe$stripeterminal$external$models$TerminalException$TerminalErrorCode;

    static {
        // The length comes from the enum loaded at run time rather than from the list below, so an
        // index is always in range: if the loaded enum had 95 codes, the array would have 95 slots
        // and the five unlisted ones would stay 0.
        int[] map = new int[TerminalException.TerminalErrorCode.values().length];

        // Ordinals and labels are independent: CANCEL_FAILED gets label 1 wherever it sits in the
        // enum, and the slot written is whatever ordinal() returns at run time.
        try {
            map[TerminalException.TerminalErrorCode.CANCEL_FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        // A NoSuchFieldError here, raised when the loaded enum lacks this constant, is swallowed
        // and leaves that code unlabelled; because each assignment has its own try, the
        // assignments that follow still run.
        try {
            map[TerminalException.TerminalErrorCode.NOT_CONNECTED_TO_READER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.ALREADY_CONNECTED_TO_READER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.BLUETOOTH_PERMISSION_DENIED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // Separate labels 5 and 6 keep these two confirmation codes distinguishable even
            // though their names differ only in the intent type.
            map[TerminalException.TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.CONFIRM_INVALID_SETUP_INTENT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.INVALID_CLIENT_SECRET.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // Only NoSuchFieldError is caught; any other error raised while resolving the enum,
            // such as its class being absent, escapes the static block and fails initialization of
            // this class.
            map[TerminalException.TerminalErrorCode.UNSUPPORTED_OPERATION.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.UNEXPECTED_OPERATION.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.UNSUPPORTED_SDK.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.USB_PERMISSION_DENIED.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.MISSING_PREREQUISITE.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.MISSING_REQUIRED_PARAMETER.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.INVALID_REQUIRED_PARAMETER.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.INVALID_TIP_PARAMETER.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // The LOCAL_MOBILE_ codes from 16 to 20 are numbered consecutively, but
            // LOCAL_MOBILE_NFC_DISABLED sits at 47, so labels do not group codes by name prefix.
            map[TerminalException.TerminalErrorCode.LOCAL_MOBILE_LIBRARY_NOT_INCLUDED.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.LOCAL_MOBILE_UNSUPPORTED_DEVICE.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.LOCAL_MOBILE_UNSUPPORTED_ANDROID_VERSION.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.LOCAL_MOBILE_DEVICE_TAMPERED.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.LOCAL_MOBILE_DEBUG_NOT_SUPPORTED.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.OFFLINE_MODE_UNSUPPORTED_ANDROID_VERSION.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // CANCELED takes 22 and CANCEL_FAILED took 1; each constant owns exactly one slot, so
            // similar names cannot overwrite one another's entry.
            map[TerminalException.TerminalErrorCode.CANCELED.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.LOCATION_SERVICES_DISABLED.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.BLUETOOTH_LOW_ENERGY_UNSUPPORTED.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // Software-update failures are spread across labels 26, 27, 44, 45 and 46; every label
            // must stay unique, or two codes would select the same case.
            map[TerminalException.TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_BATTERY_LOW.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_INTERRUPTED.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.CARD_INSERT_NOT_READ.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // Worked case: if the loaded enum gives CARD_SWIPE_NOT_READ ordinal 40, this writes
            // map[40] = 29, and a switch on that code reads 29 back.
            map[TerminalException.TerminalErrorCode.CARD_SWIPE_NOT_READ.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.CARD_READ_TIMED_OUT.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.CARD_REMOVED.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.CUSTOMER_CONSENT_REQUIRED.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.CARD_LEFT_IN_READER.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // Labels stay nonzero because 0 marks an unlabelled slot; giving a real code 0 would
            // make it indistinguishable from a code that is missing or unlisted.
            map[TerminalException.TerminalErrorCode.USB_DISCOVERY_TIMED_OUT.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.FEATURE_NOT_ENABLED_ON_ACCOUNT.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_BUSY.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_COMMUNICATION_ERROR.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.BLUETOOTH_ERROR.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.BLUETOOTH_DISCONNECTED.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // Each line sets its own constant's slot explicitly, so reordering these blocks
            // without renumbering leaves every code's label unchanged.
            map[TerminalException.TerminalErrorCode.BLUETOOTH_RECONNECT_STARTED.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.USB_DISCONNECTED.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.USB_RECONNECT_STARTED.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_CONNECTED_TO_ANOTHER_DEVICE.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_READER_ERROR.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_SERVER_ERROR.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.LOCAL_MOBILE_NFC_DISABLED.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.UNSUPPORTED_READER_VERSION.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR.ordinal()] = 49;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // The two decline codes get 50 and 51; a switch can tell them apart only because their
            // slots hold different values.
            map[TerminalException.TerminalErrorCode.DECLINED_BY_STRIPE_API.ordinal()] = 50;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.DECLINED_BY_READER.ordinal()] = 51;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.REQUEST_TIMED_OUT.ordinal()] = 52;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.STRIPE_API_CONNECTION_ERROR.ordinal()] = 53;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.STRIPE_API_ERROR.ordinal()] = 54;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.STRIPE_API_RESPONSE_DECODING_ERROR.ordinal()] = 55;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR.ordinal()] = 56;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.SESSION_EXPIRED.ordinal()] = 57;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.ANDROID_API_LEVEL_ERROR.ordinal()] = 58;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // If the loaded enum lacks any constant from here on, only that line throws; since the
            // array length comes from the loaded enum, no slot exists for the absent code and
            // nothing else shifts.
            map[TerminalException.TerminalErrorCode.AMOUNT_EXCEEDS_MAX_OFFLINE_AMOUNT.ordinal()] = 59;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.OFFLINE_PAYMENTS_DATABASE_TOO_LARGE.ordinal()] = 60;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_CONNECTION_NOT_AVAILABLE_OFFLINE.ordinal()] = 61;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.LOCATION_CONNECTION_NOT_AVAILABLE_OFFLINE.ordinal()] = 62;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.NO_LAST_SEEN_ACCOUNT.ordinal()] = 63;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.INVALID_OFFLINE_CURRENCY.ordinal()] = 64;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.CARD_SWIPE_NOT_AVAILABLE.ordinal()] = 65;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.INTERAC_NOT_SUPPORTED_OFFLINE.ordinal()] = 66;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.ONLINE_PIN_NOT_SUPPORTED_OFFLINE.ordinal()] = 67;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.MOBILE_WALLET_NOT_SUPPORTED_ON_SETUP_INTENTS.ordinal()] = 68;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.OFFLINE_AND_CARD_EXPIRED.ordinal()] = 69;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.OFFLINE_TRANSACTION_DECLINED.ordinal()] = 70;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.OFFLINE_COLLECT_AND_CONFIRM_MISMATCH.ordinal()] = 71;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.OFFLINE_TESTMODE_PAYMENT_IN_LIVEMODE.ordinal()] = 72;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.OFFLINE_LIVEMODE_PAYMENT_IN_TESTMODE.ordinal()] = 73;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.OFFLINE_PAYMENT_INTENT_NOT_FOUND.ordinal()] = 74;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // A code whose constant exists in the enum but is not listed anywhere here still has a
            // slot, holding 0.
            map[TerminalException.TerminalErrorCode.MISSING_EMV_DATA.ordinal()] = 75;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR_WHILE_FORWARDING.ordinal()] = 76;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.ACCOUNT_ID_MISMATCH_WHILE_FORWARDING.ordinal()] = 77;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.FORCE_OFFLINE_WITH_FEATURE_DISABLED.ordinal()] = 78;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.NOT_CONNECTED_TO_INTERNET_AND_REQUIRE_ONLINE_SET.ordinal()] = 79;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.TEST_CARD_IN_LIVEMODE.ordinal()] = 80;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // Labels 81 to 84 are consecutive; renaming one of these constants in the enum would
            // surface as a NoSuchFieldError on its line, leaving that code's slot at 0 rather than
            // giving it another label.
            map[TerminalException.TerminalErrorCode.COLLECT_INPUTS_APPLICATION_ERROR.ordinal()] = 81;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.COLLECT_INPUTS_TIMED_OUT.ordinal()] = 82;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.COLLECT_INPUTS_INVALID_PARAMETER.ordinal()] = 83;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.COLLECT_INPUTS_UNSUPPORTED.ordinal()] = 84;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_BATTERY_CRITICALLY_LOW.ordinal()] = 85;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_SETTINGS_ERROR.ordinal()] = 86;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_MISSING_ENCRYPTION_KEYS.ordinal()] = 87;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.INVALID_SURCHARGE_PARAMETER.ordinal()] = 88;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[TerminalException.TerminalErrorCode.READER_COMMUNICATION_SSL_ERROR.ordinal()] = 89;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            // 90 is the highest label, so a code appended below would take 91, leaving every
            // existing code's label unchanged.
            map[TerminalException.TerminalErrorCode.ALLOW_REDISPLAY_INVALID.ordinal()] = 90;
        } catch (NoSuchFieldError ignored) {
        }

        // The local array has no other reference, so once published here this field is the only
        // way to reach the table.
        $SwitchMap$com$stripe$stripeterminal$external$models$TerminalException$TerminalErrorCode = map;
    }
}
