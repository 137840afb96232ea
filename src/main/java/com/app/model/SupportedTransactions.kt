/*
 * SupportedTransactions holds the terminal transaction types it accepts, which default to purchase
 * only, along with a list of SupportedCombination entries, and Gson reads and writes both fields
 * under their @SerializedName keys. equals and hashCode compare and combine both lists. toString
 * puts the lists between labels that the companion's invoke routine produces. invoke copies a
 * window of key characters and maps each one through static methods that ClassResolver finds by
 * reflection and keeps in its methodCache. It then rotates, reverses and shifts the characters and
 * writes the text into the first slot of an array the caller passes in. Every method here updates
 * the companion's counters, and all instances share them.
 */
package com.app.model

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.app.reflect.ClassResolver
import com.app.util.IndexHolder
import com.google.gson.annotations.SerializedName
import com.mastercard.terminalsdk.objects.TransactionType
import java.lang.reflect.Method

/**
 * The default of a single purchase type applies when a caller constructs this without passing
 * transactionType; supportedCombinations has no default and must always be given.
 */
class SupportedTransactions(
    @SerializedName("transactionType") private val transactionType: List<TransactionType> = listOf(
        TransactionType.TRANSACTION_TYPE_PURCHASE
    ),
    @SerializedName("supportedCombinations") private val supportedCombinations: List<SupportedCombination>
) {

    /**
     * A companion has one copy per class, so the counters below change across all instances, not
     * per object, and concurrent calls update them without synchronisation.
     */
    private companion object {

        // State counters that only feed opaque predicates.
        private var opState: Int = 1
        private var opSeed: Int = 0
        private var billingState: Int = 0
        private var connectState: Int = 1
        /**
         * invoke copies its output window from these characters; a null value skips the
         * per-character mapping pass but then reaches System.arraycopy as a null source.
         */
        private var keyChars: CharArray? = charArrayOf()

        /**
         * Decodes an obfuscated string and stores the result in string[0].
         */
        @Suppress("UNCHECKED_CAST")
        private operator fun invoke(inputString: String?, decryptedString: Boolean, replacementStartIdx: IntArray, string: Array<Any?>) {
            // Each resolved Method is stored in ClassResolver.methodCache under one of these keys,
            // so each reflective lookup runs once and later calls reuse the cached Method.
            val stepMethodKey = 1495553290
            val plainMethodKey = 740380312
            val maskedMethodKey = -1679165768
            val charMethodKey = -1113382549
            val seed = opSeed + 23
            opState = seed % 128
            if (seed % 2 == 0) {
                throw NullPointerException()
            }
            // Each input byte acts as a per-position flag: a byte equal to 1 selects the masked
            // transform, any other value selects the plain one, and null input skips that pass.
            // ISO-8859-1 gives one byte per char below 256, so flag positions line up with
            // character positions.
            val bytes: ByteArray? = inputString?.toByteArray(Charsets.ISO_8859_1)
            val holder = IndexHolder()
            // replacementStartIdx is read at indices 0 to 3: the start and length of the window
            // taken from the key characters, a value subtracted from every output char, and a
            // left-rotation count.
            val offset = replacementStartIdx[0]
            val length = replacementStartIdx[1]
            val shift = replacementStartIdx[2]
            val rotation = replacementStartIdx[3]
            var chars: CharArray? = keyChars
            val intType = Integer.TYPE
            // Both branches map each key char through the same one-int static method under
            // charMethodKey, so whichever branch resolves first fixes the method that the other
            // one uses.
            if (chars != null) {
                val size = chars.size
                val decoded = CharArray(size)
                var i = 0
                while (i < size) {
                    val step = opSeed + 27
                    opState = step % 128
                    if (step % 2 == 0) {
                        val c = chars[i]
                        val value = try {
                            val args = arrayOf<Any?>(c.code)
                            // The cache is cast to a mutable map so the resolved Method can be
                            // stored in it. resolve receives three values derived from platform
                            // calls and returns a class, whose static method taking a single int
                            // is then looked up.
                            val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                            var method = cache[charMethodKey]
                            if (method == null) {
                                method = (ClassResolver.resolve(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 30,
                                    (14000 - TextUtils.indexOf("", "")).toChar(),
                                    31022 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                ) as Class<*>).getMethod("", intType)
                                cache[charMethodKey] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps any exception the target throws, so this
                            // rethrows the cause to surface the target's own error; errors from
                            // the lookup itself have no cause and are rethrown as they are.
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                    } else {
                        val c = chars[i]
                        val value = try {
                            val args = arrayOf<Any?>(c.code)
                            val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                            var method = cache[charMethodKey]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = (ClassResolver.resolve(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 29,
                                    (14000 - View.getDefaultSize(0, 0)).toChar(),
                                    31022 - View.resolveSizeAndState(0, 0, 0)
                                ) as Class<*>).getMethod("", intType)
                                cache[charMethodKey] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                        i++
                    }
                }
                chars = decoded
            }
            var result = CharArray(length)
            // This copies length chars starting at offset, so offset plus length must not exceed
            // the key array's size, or System.arraycopy throws.
            System.arraycopy(chars, offset, result, 0, length)
            if (bytes != null) {
                val masked = CharArray(length)
                holder.index = 0
                // previous carries the last output char into the next step, so each masked or
                // plain result depends on its predecessor; the first position uses the zero char.
                var previous = '\u0000'
                while (true) {
                    val i = holder.index
                    if (i >= length) {
                        result = masked
                        break
                    }
                    // bytes must be at least as long as length, because it is indexed with the
                    // same positions as the window.
                    if (bytes[i] == 1.toByte()) {
                        val c = result[i]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                            var method = cache[maskedMethodKey]
                            if (method == null) {
                                val first = 20 - KeyEvent.keyCodeFromString("")
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = (ClassResolver.resolve(
                                    first,
                                    (1635 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                    TextUtils.indexOf("", "") + 973
                                ) as Class<*>).getMethod("", intType, intType)
                                cache[maskedMethodKey] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[i] = value
                    } else {
                        val c = result[i]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                            var method = cache[plainMethodKey]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = (ClassResolver.resolve(
                                    19 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    (22023 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 12731
                                ) as Class<*>).getMethod("", intType, intType)
                                cache[plainMethodKey] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[i] = value
                    }
                    // Nothing else in this loop moves holder.index, so the loop can reach its exit
                    // at length only if this reflective step method, which receives the holder in
                    // both arguments, advances the index.
                    previous = masked[holder.index]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = holder
                        args[0] = holder
                        val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                        var method = cache[stepMethodKey]
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                TextUtils.lastIndexOf("", '0') + 33,
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 8812
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[stepMethodKey] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This rotates left by rotation places. For example, with length 5, rotation 2 and
            // "abcde", split is 3, "ab" moves to positions 3 and 4 and "cde" moves to 0 through 2,
            // which gives "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
                opState = (opSeed + 71) % 128
            }
            // When decryptedString is true, the chars are written in reverse order into a fresh
            // array, so "abc" becomes "cba".
            if (decryptedString) {
                val step = opSeed + 39
                opState = step % 128
                val reversed: CharArray
                if (step % 2 == 0) {
                    reversed = CharArray(length)
                    holder.index = 1
                } else {
                    reversed = CharArray(length)
                    holder.index = 0
                }
                while (true) {
                    var i = holder.index
                    if (i >= length) {
                        break
                    }
                    opState = (opSeed + 79) % 128
                    reversed[i] = result[length - i - 1]
                    i++
                    holder.index = i
                }
                result = reversed
            }
            // This subtracts the shift value from every char code; with a shift of 3, 'd' becomes
            // 'a'. Char minus Int yields Char in Kotlin, so a code that drops below zero wraps
            // around.
            if (shift > 0) {
                holder.index = 0
                while (true) {
                    var i = holder.index
                    if (i >= length) {
                        break
                    }
                    result[i] = result[i] - replacementStartIdx[2]
                    i++
                    holder.index = i
                    opState = (opSeed + 23) % 128
                }
            }
            // The function returns Unit, so callers receive the text through slot 0 of the array
            // they pass in and cast it to String.
            string[0] = String(result)
        }
    }

    /**
     * Two instances are equal when both lists are equal. List equality compares elements pairwise
     * in order, so the same items in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        val state = connectState
        billingState = (state + 11) % 128
        if (this === other) {
            return true
        }
        if (other !is SupportedTransactions) {
            billingState = (state + 65) % 128
            return false
        }
        if (transactionType == other.transactionType) {
            if (supportedCombinations != other.supportedCombinations) {
                billingState = (connectState + 45) % 128
                return false
            }
            return true
        }
        billingState = (connectState + 71) % 128
        connectState = (billingState + 11) % 128
        return false
    }

    /**
     * The hash is 31 times the transactionType list hash plus the supportedCombinations hash; for
     * example, hashes 2 and 5 give 67. It covers exactly the two fields that equals compares, and
     * Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        billingState = (connectState + 13) % 128
        val typeHash = transactionType.hashCode() * 31
        val result = supportedCombinations.hashCode() + typeHash
        val next = billingState + 43
        connectState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The text is label, types, label, combinations, label. Each label comes from invoke and is
     * interned before it is appended, and 91 only sets the builder's starting capacity.
     */
    override fun toString(): String {
        val list = transactionType
        val combinations = supportedCombinations
        val builder = StringBuilder(91)
        val out = arrayOfNulls<Any>(1)
        invoke("", true, intArrayOf(), out)
        val builder1 = builder.append((out[0] as String).intern()).append(list)
        val out1 = arrayOfNulls<Any>(1)
        invoke(null, true, intArrayOf(), out1)
        val builder2 = builder1.append((out1[0] as String).intern()).append(combinations)
        val out2 = arrayOfNulls<Any>(1)
        invoke("", false, intArrayOf(), out2)
        val text = builder2.append((out2[0] as String).intern()).toString()
        connectState = (billingState + 117) % 128
        return text
    }
}
