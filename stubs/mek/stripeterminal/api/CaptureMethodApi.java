// Stand-in for the terminal plugin's CaptureMethodApi (not served by any registry here): the constants the app maps.
package mek.stripeterminal.api;

public enum CaptureMethodApi {
    MANUAL,
    AUTOMATIC
}
