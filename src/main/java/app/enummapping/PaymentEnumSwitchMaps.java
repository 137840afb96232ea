/*
 * Builds five lookup tables, each an int array indexed by an enum constant's ordinal and holding a
 * small positive case label, so a switch over one of these enums can branch on
 * map[value.ordinal()]. One static initializer fills them in declaration order. It reuses one
 * local array variable, publishing it to its field before rebinding it to the next fresh array.
 * Slots for constants that get no label keep Java's default of 0, which none of the labels here
 * uses.
 */
package app.enummapping;

import com.stripe.stripeterminal.external.models.PaymentIntentStatus;
import com.stripe.stripeterminal.external.models.PaymentStatus;

import mek.stripeterminal.api.CaptureMethodApi;
import mek.stripeterminal.api.PaymentIntentUsageApi;
import mek.stripeterminal.api.PaymentMethodTypeApi;

// Maps each enum constant's ordinal to its switch case label; constants missing at runtime are skipped.
public abstract class PaymentEnumSwitchMaps {

    /**
     * Labels run 1 through 7 in the order assigned below; each of the other four fields numbers
     * its own labels again from 1.
     */
    public static final int[] $SwitchMap$com$stripe$stripeterminal$external$models$PaymentIntentStatus;
    public static final int[] $SwitchMap$mek$stripeterminal$api$PaymentIntentUsageApi;
    public static final int[] $SwitchMap$mek$stripeterminal$api$CaptureMethodApi;
    public static final int[] $SwitchMap$mek$stripeterminal$api$PaymentMethodTypeApi;
    public static final int[] $SwitchMap$com$stripe$stripeterminal$external$models$PaymentStatus;

    static {
        // Sized from values() at run time, so every ordinal of the enum actually loaded is a valid
        // index; an enum with nine constants gives nine slots, two left at 0 if only seven are
        // labelled.
        int[] map = new int[PaymentIntentStatus.values().length];

        // Each assignment has its own try, so a constant absent from the loaded enum fails only
        // its own line and the later labels are still written.
        try {
            map[PaymentIntentStatus.CANCELED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentIntentStatus.PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentIntentStatus.REQUIRES_CAPTURE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentIntentStatus.REQUIRES_CONFIRMATION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentIntentStatus.REQUIRES_PAYMENT_METHOD.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentIntentStatus.SUCCEEDED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentIntentStatus.REQUIRES_ACTION.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        // Must come before the next line rebinds map, or this field would receive the usage table
        // instead.
        $SwitchMap$com$stripe$stripeterminal$external$models$PaymentIntentStatus = map;
        map = new int[PaymentIntentUsageApi.values().length];

        try {
            map[PaymentIntentUsageApi.OFF_SESSION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentIntentUsageApi.ON_SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$mek$stripeterminal$api$PaymentIntentUsageApi = map;
        map = new int[CaptureMethodApi.values().length];

        try {
            map[CaptureMethodApi.MANUAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[CaptureMethodApi.AUTOMATIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$mek$stripeterminal$api$CaptureMethodApi = map;
        map = new int[PaymentMethodTypeApi.values().length];

        try {
            map[PaymentMethodTypeApi.CARD_PRESENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentMethodTypeApi.CARD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentMethodTypeApi.INTERACT_PRESENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$mek$stripeterminal$api$PaymentMethodTypeApi = map;
        // PaymentStatus.PROCESSING gets label 4 while PaymentIntentStatus.PROCESSING has 2;
        // separate arrays keep the equal names from colliding.
        map = new int[PaymentStatus.values().length];

        try {
            map[PaymentStatus.NOT_READY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentStatus.READY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentStatus.WAITING_FOR_INPUT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PaymentStatus.PROCESSING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$com$stripe$stripeterminal$external$models$PaymentStatus = map;
    }
}
