/*
 * Checks the int arrays that translate enum ordinals into switch labels, one array per enum type.
 * Each array must be exactly as long as its enum's values(), and every constant must get a
 * distinct label. The helper walks the ordinals and expects label ordinal + 1, so labels start at
 * 1 and rise in declaration order.
 */
package app.enummapping;

import static org.junit.Assert.assertEquals;

import com.stripe.stripeterminal.external.models.PaymentIntentStatus;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode;

import org.junit.Test;

import mek.stripeterminal.api.CaptureMethodApi;
import mek.stripeterminal.api.PaymentIntentUsageApi;
import mek.stripeterminal.api.PaymentMethodTypeApi;

public class SwitchMapsTest {
    @Test
    public void eachMapGivesEveryConstantItsOwnLabelInListingOrder() {
        // Each call pairs a map with the constant count of the enum it covers, so an array built
        // for a different enum fails the length check.
        assertLabels(PaymentEnumSwitchMaps.$SwitchMap$com$stripe$stripeterminal$external$models$PaymentIntentStatus,
                PaymentIntentStatus.values().length);
        assertLabels(PaymentEnumSwitchMaps.$SwitchMap$mek$stripeterminal$api$PaymentIntentUsageApi,
                PaymentIntentUsageApi.values().length);
        assertLabels(PaymentEnumSwitchMaps.$SwitchMap$mek$stripeterminal$api$CaptureMethodApi,
                CaptureMethodApi.values().length);
        assertLabels(PaymentEnumSwitchMaps.$SwitchMap$mek$stripeterminal$api$PaymentMethodTypeApi,
                PaymentMethodTypeApi.values().length);
        assertLabels(PaymentEnumSwitchMaps.$SwitchMap$com$stripe$stripeterminal$external$models$PaymentStatus,
                PaymentStatus.values().length);
        assertLabels(TerminalErrorCodeSwitchMap.$SwitchMap$com$stripe$stripeterminal$external$models$TerminalException$TerminalErrorCode,
                TerminalErrorCode.values().length);
    }

    // The stand-ins declare the constants in the maps' listing order, so constant i gets label i + 1.
    private static void assertLabels(int[] map, int constants) {
        // The length must equal the constant count, so a constant with no slot, or a slot with no
        // constant, is caught before the loop runs.
        assertEquals(constants, map.length);
        for (int ordinal = 0; ordinal < constants; ordinal++) {
            // For an enum of three constants this expects {1, 2, 3}. A repeated or skipped label
            // fails at the first wrong ordinal, and the message names that ordinal.
            assertEquals("ordinal " + ordinal, ordinal + 1, map[ordinal]);
        }
    }
}
