// Stand-in for the terminal plugin's PaymentIntentUsageApi (not served by any registry here): the constants the app maps.
package mek.stripeterminal.api;

public enum PaymentIntentUsageApi {
    OFF_SESSION,
    ON_SESSION
}
