package com.s.model;

import java.util.Locale;

/** The one form in which application identifiers (hex AIDs) are used as keys. */
public final class AidFormat {
	private AidFormat() {
	}

	public static String normalize(String aid) {
		return aid.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
	}
}
