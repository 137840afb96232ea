package config;

/** Firestore settings, kept by S_2; nothing in the app reads a setting. */
public final class Settings {
}
