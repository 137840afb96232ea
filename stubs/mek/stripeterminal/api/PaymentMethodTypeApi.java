// Stand-in for the terminal plugin's PaymentMethodTypeApi (not served by any registry here): the constants the app maps.
package mek.stripeterminal.api;

public enum PaymentMethodTypeApi {
    CARD_PRESENT,
    CARD,
    INTERACT_PRESENT
}
