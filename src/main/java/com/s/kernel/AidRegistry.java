/*
 * Keeps the tag data for one card session: values stored per tag, configured default values,
 * configured application objects keyed by AID string, and sorted record lists, reached through one
 * shared static instance. Callers write with putTagValue and read with getTagValue. Reads decrypt
 * the "can", "as" and "business" tags, and derive the "e" tag from the application configured for
 * the AID stored under the "a" tag. buildTagValues merges session fields and defaults into the
 * stored values and returns a snapshot. init resets per-session state between uses. Most methods
 * call a reflectively resolved static method with "softposkernel" and "start" or "end" around
 * their work. Each resolved Method is kept in ReflectionCache.methodCache under a fixed integer
 * key, and reflective failures are rethrown unchecked as their cause.
 */
package com.s.kernel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.model.AccountInfo;
import com.s.model.AidFormat;
import com.s.model.BuildInfo;
import com.s.model.BytePair;
import com.s.runtime.ReflectionCache;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One registry holds state for one session at a time; fields are public, so other code can read
 * and replace them directly as well as through the methods below.
 */
public class AidRegistry {
	/**
	 * Static output area for decryption, shared by every instance; the constructor replaces it, so
	 * creating any new AidRegistry discards the array the earlier instance wrote into.
	 */
	public static byte[] buffer;
	/**
	 * Built during class initialization, so the buffer and the maps below exist before any caller
	 * reaches the instance.
	 */
	public static AidRegistry instance = new AidRegistry();
	/**
	 * Read by isEnabled; init sets it to null and nothing shown assigns it, so a map has to be put
	 * here before isEnabled is called.
	 */
	public HashMap<Integer, Boolean> enabledCache;
	public boolean pending;
	/**
	 * Passed unchanged as the third argument of the decryption call in getTagValue.
	 */
	public int keyIndex;
	public long timestamp;
	/**
	 * Receiver of the decryption call in getTagValue; it is kept across init, so one decryptor
	 * serves every session until setDecryptor replaces it.
	 */
	public Object decryptor = null;
	public Object config = null;
	public Enum sdk = null;
	public Object session = null;
	public boolean active = false;
	public boolean completed = false;
	/**
	 * Its two bytes are copied under the "of" tag by buildTagValues; init zeroes it in place, so
	 * the constructor's non-null value must stay assigned.
	 */
	public BytePair bytePair = null;
	public BuildInfo buildInfo = null;
	public AccountInfo accountInfo = null;
	public Object selection = null;
	/**
	 * Fallback values per tag. hasTag and getTagValue consult them after tagValues, and
	 * buildTagValues writes them over tagValues entries with the same key.
	 */
	public LinkedHashMap<Object, byte[]> defaults = null;
	/**
	 * Keys are AID strings. matchesAid scans the keys directly, while getTagValue looks up the
	 * AidFormat.normalize form of the AID bytes, so both forms must match the stored keys.
	 */
	public Map<String, Object> applications = null;
	public Object attachment = null;
	public byte[] responseData = null;
	public byte[] requestData = null;
	public boolean allowSelection = true;
	/**
	 * Insertion-ordered, so the snapshot from buildTagValues lists tags in the order they were
	 * first stored.
	 */
	public LinkedHashMap<Object, byte[]> tagValues = new LinkedHashMap<>();
	/**
	 * Sorted by its integer key; getRecords hands out this same map, and init empties it.
	 */
	public TreeMap<Integer, List<byte[]>> records = new TreeMap<>();

	/**
	 * Resets only per-session state: defaults, applications, decryptor, keyIndex, config, sdk,
	 * timestamp, attachment and allowSelection keep their values across calls.
	 */
	public void init() {
		tagValues.clear();
		session = null;
		selection = null;
		completed = false;
		pending = false;
		enabledCache = null;
		active = false;
		// The pair is zeroed in place rather than replaced, so any other holder of this BytePair
		// also sees 0 and 0.
		BytePair pair = bytePair;
		pair.first = 0;
		pair.second = 0;
		buildInfo = null;
		accountInfo = null;
		records.clear();
		requestData = null;
		responseData = null;
	}

	/**
	 * Decides whether aid matches a configured application. Keys are visited in HashMap order, and
	 * the first key that matches and whose value passes the class check settles the result. An
	 * exact match ignoring case gives true. A key found inside aid gives the result of getAsi() ==
	 * 1, and no later key is tried. aid must be non-null, since a non-equal key leads to
	 * aid.contains.
	 */
	public boolean matchesAid(String aid) {
		try {
			// Cache keys are fixed numbers; traceKey has the same value in every method here, so
			// all of them share one cached Method for the start and end call.
			Integer asiKey = -1025188529;
			Integer traceKey = 1594850891;
			// trace marker: kernel section start
			try {
				Object[] args = new Object[2];
				args[1] = "start";
				args[0] = "softposkernel";
				Map methodCache = ReflectionCache.methodCache;
				Object method = methodCache.get(traceKey);
				// Resolved only when the shared cache has no entry yet; once stored, every later
				// call in any method reuses it and skips the resolution arguments below.
				if (method == null) {
					int length = (ViewConfiguration.getEdgeSlop() >> 16) + 20;
					char key = (char) (-16745952 - Color.rgb(0, 0, 0));
					long threadTime = SystemClock.currentThreadTimeMillis();
					method = ((Class) ReflectionCache.resolveClass(length, key,
							758 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
							.getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t) {
				// An exception from the call itself surfaces as its cause, so the original error
				// from the invoked method reaches the caller.
				throw unwrap(t);
			}
			Iterator<String> iterator = applications.keySet().iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// The equality test ignores case but contains does not. Example: key "a000000003"
				// with aid "A0000000031010" is neither equal ignoring case nor contained, so it is
				// skipped.
				if (!key.equalsIgnoreCase(aid) && !aid.contains(key)) {
					continue;
				}
				Object application = applications.get(key);
				// A key that matches still counts only when its value is an instance of the
				// resolved class; other values are passed over and the scan goes on.
				if (((Class) ReflectionCache.resolveClass(21 - View.MeasureSpec.getSize(0),
						(char) KeyEvent.getDeadChar(0, 0),
						(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 198)).isInstance(application)) {
					// Same lookup as above, so matched and application refer to the same object.
					Object matched = applications.get(key);
					// An exact match wins before getAsi is consulted. Example: key
					// "A0000000031010" and aid "a0000000031010" return true here.
					if (key.equalsIgnoreCase(aid)) {
						return true;
					}
					// partial match counts only when the application selection indicator is 1
					try {
						Map methodCache = ReflectionCache.methodCache;
						Object method = methodCache.get(asiKey);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(21 - Drawable.resolveOpacity(0, 0),
									(char) TextUtils.indexOf("", ""), TextUtils.indexOf("", "", 0) + 198))
									.getMethod("getAsi");
							methodCache.put(asiKey, method);
						}
						// Example: key "A000000003" inside aid "A0000000031010" with getAsi()
						// returning 2 gives false here, even if another key would equal aid
						// exactly.
						return ((Integer) ((Method) method).invoke(matched)).intValue() == 1;
					} catch (Throwable t) {
						throw unwrap(t);
					}
				}
			}
			// trace marker: kernel section end
			try {
				Object[] args = new Object[2];
				args[1] = "end";
				args[0] = "softposkernel";
				Map methodCache = ReflectionCache.methodCache;
				Object method = methodCache.get(traceKey);
				if (method == null) {
					method = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0) + 21,
							(char) (31264 - ExpandableListView.getPackedPositionGroup(0L)),
							757 - Color.green(0))).getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
				// Reached only when no key settled the result; the "end" call is made only on this
				// path, not on the two early returns above.
				return false;
			} catch (Throwable t) {
				throw unwrap(t);
			}
		} catch (Throwable thrown) {
			// rethrow passes any Throwable, checked or not, through without wrapping; the throw
			// statement only satisfies the compiler.
			throw rethrow(thrown);
		}
	}

	/**
	 * Fresh per-instance maps and pair, but the static buffer is replaced for every instance.
	 */
	public AidRegistry() {
		bytePair = new BytePair();
		defaults = new LinkedHashMap<>();
		applications = new HashMap<>();
		buffer = new byte[100];
	}

	/**
	 * Fills tagValues, then returns a copy. The steps are: the pair bytes under "of"; values from
	 * two fields of session under "N" and "location"; then defaults. In the copy only, the "can",
	 * "as" and "business" entries are replaced with their getTagValue results. The start and end
	 * calls each run twice.
	 */
	public HashMap<Object, byte[]> buildTagValues() {
		try {
			Integer traceKey = 1594850891;
			Map methodCache;
			try {
				Object[] args = new Object[2];
				args[1] = "start";
				args[0] = "softposkernel";
				methodCache = ReflectionCache.methodCache;
				Object method = methodCache.get(traceKey);
				if (method == null) {
					method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getPressedStateDuration() >> 16)
							+ 20, (char) (Color.red(0) + 31264), 756 - (byte) KeyEvent.getModifierMetaStateMask()))
							.getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			int length = TextUtils.indexOf("", '0') + 24;
			char key = (char) (41288 - View.MeasureSpec.getMode(0));
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			Object pairTag = ((Class) ReflectionCache.resolveClass(length, key,
					(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 338)).getField("of").get(null);
			BytePair pair = bytePair;
			// A new two-byte array each call, so later changes to bytePair do not alter the value
			// already stored.
			tagValues.put(pairTag, new byte[]{pair.first, pair.second});
			// Both session values below are read from this one reference, taken before the second
			// start call.
			Object current = session;
			try {
				Object[] args = new Object[2];
				args[1] = "start";
				args[0] = "softposkernel";
				Object method = methodCache.get(traceKey);
				if (method == null) {
					int traceLength = Color.red(0) + 20;
					char traceKeyChar = (char) (31264 - TextUtils.indexOf("", "", 0, 0));
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					method = ((Class) ReflectionCache.resolveClass(traceLength, traceKeyChar,
							(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 756))
							.getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			// Insertion-ordered, so "N" comes before "location" when merged into tagValues.
			AbstractMap collected = new LinkedHashMap<>();
			Object firstTag = ((Class) ReflectionCache.resolveClass(-16777193 - Color.rgb(0, 0, 0),
					(char) (-16735928 - Color.rgb(0, 0, 0)), TextUtils.indexOf("", '0') + 340)).getField("N")
					.get(null);
			Object firstSource = ((Class) ReflectionCache.resolveClass(18 - (android.os.Process.myPid() >> 22),
					(char) (ViewConfiguration.getScrollBarSize() >> 8),
					558 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getField("Connect").get(current);
			Object firstValue;
			try {
				Object method = methodCache.get(-1085504959);
				if (method == null) {
					float maxVolume = AudioTrack.getMaxVolume();
					int methodLength = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
					char methodKey = (char) Color.green(0);
					long elapsedRealtime = SystemClock.elapsedRealtime();
					method = ((Class) ReflectionCache.resolveClass(methodLength, methodKey,
							321 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
							.getMethod("As");
					methodCache.put(-1085504959, method);
				}
				// The first value is the result of a no-argument method called on the object held
				// in the "Connect" field.
				firstValue = ((Method) method).invoke(firstSource);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			collected.put(firstTag, firstValue);
			Object secondTag = ((Class) ReflectionCache.resolveClass(23 - (ViewConfiguration.getTouchSlop() >> 8),
					(char) (ExpandableListView.getPackedPositionType(0L) + 41288),
					TextUtils.indexOf("", '0', 0) + 340)).getField("location").get(null);
			Object secondSource = ((Class) ReflectionCache.resolveClass(18
					- (ViewConfiguration.getMinimumFlingVelocity() >> 16),
					(char) (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.getCapsMode("", 0, 0) + 558))
					.getField("Dashboard").get(current);
			Object secondValue;
			try {
				Object method = methodCache.get(-856620703);
				if (method == null) {
					method = ((Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0) + 16,
							(char) (63 - KeyEvent.keyCodeFromString("")), 362 - KeyEvent.normalizeMetaState(0)))
							.getMethod("Connect");
					methodCache.put(-856620703, method);
				}
				// The second value comes the same way, from the "Dashboard" field and a different
				// cached no-argument method.
				secondValue = ((Method) method).invoke(secondSource);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			collected.put(secondTag, secondValue);
			try {
				Object[] args = new Object[2];
				args[1] = "end";
				args[0] = "softposkernel";
				Object method = methodCache.get(traceKey);
				if (method == null) {
					method = ((Class) ReflectionCache.resolveClass(20 - (android.os.Process.myPid() >> 22),
							(char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31264),
							757 - KeyEvent.keyCodeFromString(""))).getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			// These writes change tagValues itself, not just the result. Defaults go in last, so a
			// default with the same key replaces a value from the session or the pair, and stays
			// stored for later getTagValue calls.
			tagValues.putAll(collected);
			tagValues.putAll(defaults);
			// Copied after both merges, keeping tagValues' order; the declared type is HashMap,
			// but the object is a LinkedHashMap.
			HashMap<Object, byte[]> result = new LinkedHashMap<>(tagValues);
			int canLength = 23 - Color.argb(0, 0, 0, 0);
			long elapsedRealtime = SystemClock.elapsedRealtime();
			float minVolume = AudioTrack.getMinVolume();
			Object thirdTag = ((Class) ReflectionCache.resolveClass(canLength,
					(char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 41287),
					339 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getField("can").get(null);
			// The decrypted form of a protected tag goes into the returned copy only, so tagValues
			// keeps the stored form and a later getTagValue does not decrypt plaintext again.
			// hasTag also counts defaults, and those are already merged at this point.
			if (hasTag(thirdTag)) {
				result.put(thirdTag, getTagValue(thirdTag));
			}
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int asLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 22;
			char asKey = (char) (41287 - TextUtils.indexOf("", '0', 0));
			float minVolumeAgain = AudioTrack.getMinVolume();
			Object fourthTag = ((Class) ReflectionCache.resolveClass(asLength, asKey,
					(minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) + 339)).getField("as").get(null);
			// Same replacement as for "can", using the "as" tag.
			if (hasTag(fourthTag)) {
				result.put(fourthTag, getTagValue(fourthTag));
			}
			Object fifthTag = ((Class) ReflectionCache.resolveClass(23 - (ViewConfiguration.getFadingEdgeLength() >> 16),
					(char) (View.getDefaultSize(0, 0) + 41288), 339 - TextUtils.indexOf("", "")))
					.getField("business").get(null);
			// Same replacement as for "can", using the "business" tag.
			if (hasTag(fifthTag)) {
				result.put(fifthTag, getTagValue(fifthTag));
			}
			try {
				Object[] args = new Object[2];
				args[1] = "end";
				args[0] = "softposkernel";
				Object method = methodCache.get(traceKey);
				if (method == null) {
					int traceLength = ExpandableListView.getPackedPositionChild(0L) + 21;
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					method = ((Class) ReflectionCache.resolveClass(traceLength,
							(char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31264),
							757 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
							.getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			// A copy: changing it leaves the registry's state as it is.
			return result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns the live map, so changes by the caller are changes to the registry's records.
	 */
	public TreeMap<Integer, List<byte[]>> getRecords() {
		return records;
	}

	/**
	 * Tags already stored are returned from tagValues, decrypted where needed. One tag not yet
	 * stored is derived from the application selected by AID, if one is configured, and any other
	 * tag falls back to defaults.
	 */
	public byte[] getTagValue(Object tag) {
		try {
			Integer stringToBytesKey = -1296289124;
			Integer versionKey = -431400473;
			Integer bytesToStringKey = -1869734445;
			Integer traceKey = 1594850891;
			Integer equalsKey = 1838498694;
			Map methodCache;
			try {
				Object[] args = new Object[2];
				args[1] = "start";
				args[0] = "softposkernel";
				methodCache = ReflectionCache.methodCache;
				Object method = methodCache.get(traceKey);
				if (method == null) {
					method = ((Class) ReflectionCache.resolveClass(19 - ImageFormat.getBitsPerPixel(0),
							(char) (31264 - (android.os.Process.myTid() >> 22)),
							757 - (ViewConfiguration.getScrollBarSize() >> 8)))
							.getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			// Stored tags return before any derivation; defaults are only reached when the tag is
			// not in tagValues.
			boolean known = tagValues.containsKey(tag);
			Class bytesClass = byte[].class;
			if (known) {
				double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				Object firstProtected = ((Class) ReflectionCache.resolveClass((quartSecDegrees > 0.0 ? 1
						: quartSecDegrees == 0.0 ? 0 : -1) + 23,
						(char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 41287),
						338 - TextUtils.lastIndexOf("", '0', 0, 0))).getField("can").get(null);
				// values of these tags are stored encrypted
				boolean encrypted;
				// The tag is compared with "can", then with "as" if unequal, then with "business",
				// using an equals method resolved reflectively and invoked on tag.
				try {
					Object[] args = {firstProtected};
					Object method = methodCache.get(equalsKey);
					if (method == null) {
						int length = ImageFormat.getBitsPerPixel(0) + 20;
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						method = ((Class) ReflectionCache.resolveClass(length,
								(char) (63207
								- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
								MotionEvent.axisFromString("") + 597)).getMethod("equals", Object.class);
						methodCache.put(equalsKey, method);
					}
					encrypted = (Boolean) ((Method) method).invoke(tag, args);
				} catch (Throwable t) {
					throw unwrap(t);
				}
				if (!encrypted) {
					int length = 23 - TextUtils.getTrimmedLength("");
					char key = (char) (TextUtils.lastIndexOf("", '0') + 41289);
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					Object secondProtected = ((Class) ReflectionCache.resolveClass(length, key,
							(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 338))
							.getField("as").get(null);
					try {
						Object[] args = {secondProtected};
						Object method = methodCache.get(equalsKey);
						if (method == null) {
							int methodLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19;
							float scrollFriction = ViewConfiguration.getScrollFriction();
							method = ((Class) ReflectionCache.resolveClass(methodLength,
									(char) (63207
									- (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
									(ViewConfiguration.getEdgeSlop() >> 16) + 596))
									.getMethod("equals", Object.class);
							methodCache.put(equalsKey, method);
						}
						encrypted = (Boolean) ((Method) method).invoke(tag, args);
					} catch (Throwable t) {
						throw unwrap(t);
					}
					if (!encrypted) {
						Object thirdProtected = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0) + 23,
								(char) (41287 - TextUtils.lastIndexOf("", '0')),
								338 - android.os.Process.getGidForName(""))).getField("business").get(null);
						try {
							Object[] args = {thirdProtected};
							Object method = methodCache.get(equalsKey);
							if (method == null) {
								method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getWindowTouchSlop()
										>> 8) + 19, (char) (Color.green(0) + 63206), Color.rgb(0, 0, 0) + 16777812))
										.getMethod("equals", Object.class);
								methodCache.put(equalsKey, method);
							}
							encrypted = (Boolean) ((Method) method).invoke(tag, args);
						} catch (Throwable t) {
							throw unwrap(t);
						}
					}
				}
				// Decryption is tried only for those three tags, and only when the stored length
				// is a multiple of 16. Example: 32 stored bytes go to the decryptor, 10 bytes are
				// returned as stored. An empty stored value also passes this check.
				if (encrypted && tagValues.get(tag).length % 16 == 0) {
					Object cipher = decryptor;
					byte[] stored = tagValues.get(tag);
					byte[] output = buffer;
					int index = this.keyIndex;
					int decryptedLength;
					try {
						Object[] args = new Object[3];
						args[2] = index;
						args[1] = output;
						args[0] = stored;
						Object method = methodCache.get(1086303860);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(22
									- (ViewConfiguration.getDoubleTapTimeout() >> 16),
									(char) (AndroidCharacter.getMirror('0') - 48),
									87 - AndroidCharacter.getMirror('0')))
									.getMethod("As", bytesClass, bytesClass, int.class);
							methodCache.put(1086303860, method);
						}
						// The decryptor reads stored, writes into the shared buffer and returns
						// how many bytes it wrote; that count is used as the plaintext length.
						decryptedLength = (Integer) ((Method) method).invoke(cipher, args);
					} catch (Throwable t) {
						throw unwrap(t);
					}
					// A count of zero or less falls through and returns the stored bytes
					// unchanged.
					if (decryptedLength > 0) {
						byte[] plain = new byte[decryptedLength];
						// The plaintext is copied out and the shared buffer is zeroed, so it does
						// not stay in the static array after return.
						System.arraycopy(buffer, 0, plain, 0, decryptedLength);
						Arrays.fill(buffer, (byte) 0);
						return plain;
					}
				}
				// Returns the array held in tagValues itself, so a caller changing it changes the
				// stored value.
				return tagValues.get(tag);
			}
			// Not stored: only the "e" tag is derived below; every other tag is answered from
			// defaults, which gives null when absent there too.
			int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 23;
			float maxVolume = AudioTrack.getMaxVolume();
			Object versionTag = ((Class) ReflectionCache.resolveClass(length,
					(char) (41289 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
					KeyEvent.getDeadChar(0, 0) + 339)).getField("e").get(null);
			boolean derived;
			try {
				Object[] args = {versionTag};
				Object method = methodCache.get(equalsKey);
				if (method == null) {
					int methodLength = 19 - Drawable.resolveOpacity(0, 0);
					float pointLength = PointF.length(0.0F, 0.0F);
					method = ((Class) ReflectionCache.resolveClass(methodLength,
							(char) (63206 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
							595 - android.os.Process.getGidForName(""))).getMethod("equals", Object.class);
					methodCache.put(equalsKey, method);
				}
				derived = (Boolean) ((Method) method).invoke(tag, args);
				// For a tag that is not derived, the "end" call is made here before returning from
				// defaults; the derivation path makes no "end" call.
				if (!derived) {
					Object[] traceArgs = new Object[2];
					traceArgs[1] = "end";
					traceArgs[0] = "softposkernel";
					Object traceMethod = methodCache.get(traceKey);
					if (traceMethod == null) {
						int traceLength = 20 - TextUtils.indexOf("", "", 0, 0);
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						traceMethod = ((Class) ReflectionCache.resolveClass(traceLength,
								(char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 31263),
								(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 757))
								.getMethod("As", String.class, String.class);
						methodCache.put(traceKey, traceMethod);
					}
					((Method) traceMethod).invoke(null, traceArgs);
				}
			} catch (Throwable t) {
				throw unwrap(t);
			}
			if (!derived) {
				return defaults.get(tag);
			}
			// the version value is derived from the application configured for the selected AID
			byte[] aid = getTagValue(((Class) ReflectionCache.resolveClass(23
					- (ViewConfiguration.getTouchSlop() >> 8), (char) (MotionEvent.axisFromString("") + 41289),
					(ViewConfiguration.getJumpTapTimeout() >> 16) + 339)).getField("a").get(null));
			if (aid == null) {
				throw new IllegalArgumentException("Argument 'aid' cannot be null");
			}
			// Only AIDs of 5 to 16 bytes go on; null, shorter or longer AIDs stop with
			// IllegalArgumentException.
			if (aid.length < 5) {
				throw new IllegalArgumentException(
						new StringBuilder().append("AID length < 5. Length=")
						.append(aid.length).toString());
			}
			if (aid.length > 16) {
				throw new IllegalArgumentException(
						"AID length > 16. Length=" + aid.length);
			}
			// Splits off the first five bytes. Example: a 7-byte AID gives rid = bytes 0 to 4 and
			// pix = bytes 5 to 6, so pixLength = 2; a 5-byte AID gives an empty pix.
			byte[] rid = new byte[5];
			System.arraycopy(aid, 0, rid, 0, 5);
			int pixLength = aid.length - 5;
			byte[] pix = new byte[pixLength];
			System.arraycopy(aid, 5, pix, 0, pixLength);
			Map<String, Object> configured = this.applications;
			StringBuilder builder = new StringBuilder();
			String ridText;
			try {
				Object[] args = {rid};
				Object method = methodCache.get(bytesToStringKey);
				if (method == null) {
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					long elapsedRealtime = SystemClock.elapsedRealtime();
					method = ((Class) ReflectionCache.resolveClass((packedPositionForChild < 0L ? -1
							: packedPositionForChild == 0L ? 0 : 1) + 17,
							(char) (41506
							- (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
							(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 776))
							.getMethod("Connect", bytesClass);
					methodCache.put(bytesToStringKey, method);
				}
				// Each part goes through the same cached static byte-array-to-string method, and
				// the two strings are joined in order.
				ridText = (String) ((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			StringBuilder withRid = builder.append(ridText);
			String pixText;
			try {
				Object[] args = {pix};
				Object method = methodCache.get(bytesToStringKey);
				if (method == null) {
					int methodLength = TextUtils.indexOf("", "") + 16;
					float scrollFriction = ViewConfiguration.getScrollFriction();
					method = ((Class) ReflectionCache.resolveClass(methodLength,
							(char) (41506
							- (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
							TextUtils.indexOf("", '0', 0, 0) + 778)).getMethod("Connect", bytesClass);
					methodCache.put(bytesToStringKey, method);
				}
				pixText = (String) ((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			// The joined text is passed through AidFormat.normalize before lookup, so keys in
			// applications must be in that normalized form.
			Object application = configured.get(AidFormat.normalize(withRid.append(pixText).toString()));
			// With no application configured for the AID the tag is answered from defaults.
			if (application == null) {
				return defaults.get(tag);
			}
			String version;
			try {
				Object method = methodCache.get(versionKey);
				if (method == null) {
					method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout()
							>> 16) + 21, (char) KeyEvent.getDeadChar(0, 0),
							Color.argb(0, 0, 0, 0) + 198)).getMethod("getAppVersionNum");
					methodCache.put(versionKey, method);
				}
				version = (String) ((Method) method).invoke(application);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			// Only the first four characters are used; a version string shorter than four
			// characters makes substring throw StringIndexOutOfBoundsException.
			String versionPrefix = version.substring(0, 4);
			byte[] versionBytes;
			try {
				Object[] args = {versionPrefix};
				Object method = methodCache.get(stringToBytesKey);
				if (method == null) {
					method = ((Class) ReflectionCache.resolveClass(16 - View.MeasureSpec.getMode(0),
							(char) (TextUtils.getOffsetBefore("", 0) + 41505),
							View.MeasureSpec.getSize(0) + 777)).getMethod("As", String.class);
					methodCache.put(stringToBytesKey, method);
				}
				versionBytes = (byte[]) ((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			// Once stored, later calls for this tag take the stored path and skip the AID lookup,
			// until init clears tagValues.
			putTagValue(versionTag, versionBytes);
			String versionAgain;
			try {
				Object method = methodCache.get(versionKey);
				if (method == null) {
					float scrollFriction = ViewConfiguration.getScrollFriction();
					method = ((Class) ReflectionCache.resolveClass(22
							- (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
							(char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
							198 - Gravity.getAbsoluteGravity(0, 0)))
							.getMethod("getAppVersionNum");
					methodCache.put(versionKey, method);
				}
				// The version is read and converted a second time, so the returned array is not
				// the same array that was just stored.
				versionAgain = (String) ((Method) method).invoke(application);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			String prefixAgain = versionAgain.substring(0, 4);
			try {
				Object[] args = {prefixAgain};
				Object method = methodCache.get(stringToBytesKey);
				if (method == null) {
					int methodLength = 15 - TextUtils.indexOf("", '0', 0);
					char methodKey = (char) (41505 - Color.blue(0));
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					method = ((Class) ReflectionCache.resolveClass(methodLength, methodKey,
							777
							- (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
							.getMethod("As", String.class);
					methodCache.put(stringToBytesKey, method);
				}
				return (byte[]) ((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Stores the caller's array itself, replacing any earlier value; it then shadows any default
	 * for the same tag in hasTag and getTagValue.
	 */
	public void putTagValue(Object tag, byte[] value) {
		try {
			Integer traceKey = 1594850891;
			Map methodCache;
			try {
				Object[] args = new Object[2];
				args[1] = "start";
				args[0] = "softposkernel";
				methodCache = ReflectionCache.methodCache;
				Object method = methodCache.get(traceKey);
				if (method == null) {
					float minVolume = AudioTrack.getMinVolume();
					method = ((Class) ReflectionCache.resolveClass(20
							- (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
							(char) (31264 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
							Color.argb(0, 0, 0, 0) + 757)).getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			// For "can", "as" and "business", getTagValue tries to decrypt any stored value whose
			// length is a multiple of 16, so those values are expected here in their stored form.
			tagValues.put(tag, value);
			try {
				Object[] args = new Object[2];
				args[1] = "end";
				args[0] = "softposkernel";
				Object method = methodCache.get(traceKey);
				if (method == null) {
					int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 20;
					char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 31264);
					long threadTime = SystemClock.currentThreadTimeMillis();
					method = ((Class) ReflectionCache.resolveClass(length, key,
							758 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
							.getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Cleared by init; nothing shown sets it to true.
	 */
	public boolean isCompleted() {
		return completed;
	}

	/**
	 * True when the tag is stored or has a default. Before "e" has been derived and stored, it
	 * counts only if defaults has an entry for it.
	 */
	public boolean hasTag(Object tag) {
		try {
			Integer traceKey = 1594850891;
			Map methodCache;
			try {
				Object[] args = new Object[2];
				args[1] = "start";
				args[0] = "softposkernel";
				methodCache = ReflectionCache.methodCache;
				Object method = methodCache.get(traceKey);
				if (method == null) {
					int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 20;
					char key = (char) (View.resolveSize(0, 0) + 31264);
					float minVolume = AudioTrack.getMinVolume();
					method = ((Class) ReflectionCache.resolveClass(length, key,
							757 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
							.getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			// A found tag returns at once; the "end" call is made only when the tag is absent.
			if (tagValues.containsKey(tag) || defaults.containsKey(tag)) {
				return true;
			}
			try {
				Object[] args = new Object[2];
				args[1] = "end";
				args[0] = "softposkernel";
				Object method = methodCache.get(traceKey);
				if (method == null) {
					method = ((Class) ReflectionCache.resolveClass(20 - View.combineMeasuredStates(0, 0),
							(char) (TextUtils.indexOf("", '0', 0) + 31265), 805 - AndroidCharacter.getMirror('0')))
							.getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
				return false;
			} catch (Throwable t) {
				throw unwrap(t);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The new decryptor is used at the next decryption in getTagValue; already decrypted values
	 * are not affected.
	 */
	public void setDecryptor(Object value) {
		decryptor = value;
	}

	/**
	 * Answers from enabledCache only. An id with no entry gives false after the "end" call; a
	 * cached id returns its Boolean without the "end" call.
	 */
	public boolean isEnabled(int id) {
		try {
			Integer traceKey = 1594850891;
			Map methodCache;
			try {
				Object[] args = new Object[2];
				args[1] = "start";
				args[0] = "softposkernel";
				methodCache = ReflectionCache.methodCache;
				Object method = methodCache.get(traceKey);
				if (method == null) {
					method = ((Class) ReflectionCache.resolveClass((android.os.Process.myTid() >> 22) + 20,
							(char) (31263 - TextUtils.indexOf("", '0', 0, 0)),
							AndroidCharacter.getMirror('0') + 709)).getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable t) {
				throw unwrap(t);
			}
			if (enabledCache.containsKey(id)) {
				return enabledCache.get(id).booleanValue();
			}
			try {
				Object[] args = new Object[2];
				args[1] = "end";
				args[0] = "softposkernel";
				Object method = methodCache.get(traceKey);
				if (method == null) {
					int length = TextUtils.indexOf("", '0', 0, 0) + 21;
					char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31264);
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					method = ((Class) ReflectionCache.resolveClass(length, key,
							757 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
							.getMethod("As", String.class, String.class);
					methodCache.put(traceKey, method);
				}
				((Method) method).invoke(null, args);
				return false;
			} catch (Throwable t) {
				throw unwrap(t);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public void setSdk(Enum value) {
		sdk = value;
	}

	public void setConfig(Object value) {
		config = value;
	}

	public Enum getSdk() {
		return sdk;
	}

	/**
	 * Returns the live map; entries added by the caller are what matchesAid and getTagValue look
	 * up.
	 */
	public Map<String, Object> getApplications() {
		return applications;
	}

	/**
	 * Returns the live map; changes show up in hasTag, getTagValue and the next buildTagValues
	 * merge.
	 */
	public LinkedHashMap<Object, byte[]> getDefaults() {
		return defaults;
	}

	/**
	 * Cleared by init and returned as is.
	 */
	public Object getSelection() {
		return selection;
	}

	// reflective failures surface as their underlying cause when there is one
	private static Throwable unwrap(Throwable thrown) {
		// Only one level is unwrapped: for an exception thrown inside a reflectively invoked
		// method, this gives the exception that method threw.
		Throwable cause = thrown.getCause();
		if (cause != null) {
			return cause;
		}
		return thrown;
	}

	/**
	 * Generic throw: at each call site T is inferred as an unchecked type, so any Throwable,
	 * checked ones included, is thrown unchanged without being declared. The method never returns
	 * normally; its RuntimeException return type only lets callers write "throw rethrow(...)".
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
