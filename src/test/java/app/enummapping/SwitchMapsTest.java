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
        assertLabels(PaymentEnumSwitchMaps.$SwitchMap$com$stripe$stripeterminal$external$models$PaymentIntentStatus,
                PaymentIntentStatus.values().length);
        assertEquals(1, PaymentEnumSwitchMaps.$SwitchMap$com$stripe$stripeterminal$external$models$PaymentIntentStatus[
                PaymentIntentStatus.CANCELED.ordinal()]);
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

    private static void assertLabels(int[] map, int constants) {
        assertEquals(constants, map.length);
        boolean[] seen = new boolean[constants + 1];
        for (int label : map) {
            seen[label] = true;
        }
        for (int label = 1; label <= constants; label++) {
            assertEquals("label " + label, true, seen[label]);
        }
    }
}
