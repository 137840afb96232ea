/*
 * Holds a map from string keys to string lists, which Gson reads and writes under the key
 * "MANIFEST", and gives it value equality, hashing and a text form. equals and hashCode depend
 * only on that map. toString places the map between two strings that decrypt builds at call time.
 * equals (on some paths), hashCode and toString also write the companion counter rotorState, which
 * all instances share without synchronization. decrypt produces one output char per data char,
 * driving a CipherState cursor through four reflectively found helpers whose Method objects are
 * cached by integer id in ClassResolver.methodCache.
 */
package com.s.z

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.app.cipher.CipherState
import com.app.reflect.ClassResolver
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class ConfigMap(map: Map<String, List<String>>) : ConfigEntry(null) {
    /**
     * Gson maps this field to the JSON key "MANIFEST" instead of the Kotlin property name.
     */
    @SerializedName("MANIFEST")
    private val manifest: Map<String, List<String>>

    /**
     * The identity and type checks come first. Two distinct ConfigMap objects are equal exactly
     * when their manifest maps are equal under Map.equals: the same keys, each with an equal list,
     * where the order of list items matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = seedA + 67
            rotorState = step % 128
            return step % 2 != 0
        }
        if (other !is ConfigMap) {
            return false
        }
        if (manifest != other.manifest) {
            return false
        }
        // seedA is only read in this class, so with its initial 0 this stores 99 in rotorState.
        rotorState = (seedA + 99) % 128
        return true
    }

    override fun hashCode(): Int {
        rotorState = (seedA + 53) % 128
        // The hash comes only from manifest, the same field equals compares, so equal objects get
        // equal hashes.
        val hashCode: Int = manifest.hashCode()
        rotorState = (seedA + 35) % 128
        return hashCode
    }

    override fun toString(): String {
        val map = manifest
        // 39 is only a starting capacity, and the builder grows as needed.
        val builder = StringBuilder(39)
        // prefixMask and prefixShift come from platform calls. decrypt XORs the mask into the
        // first key char and adds the shift to the third table char.
        val prefixMask = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
        val prefixShift = ViewConfiguration.getEdgeSlop() shr 16
        val prefix = arrayOfNulls<Any>(1)
        // decrypt has no return value and stores its String in prefix[0], so this one-slot array
        // serves as an out-parameter. The cast on the next line relies on that store.
        decrypt("", "", "", prefixMask, prefixShift, prefix)
        val withMap = builder.append((prefix[0] as String).intern()).append(map)
        val suffixMask = (50301 - TextUtils.indexOf("", '0', 0)).toChar()
        val suffixShift = TextUtils.getTrimmedLength("") + 306853876
        val suffix = arrayOfNulls<Any>(1)
        decrypt("", "", "", suffixMask, suffixShift, suffix)
        // The result is the decoded prefix, then the map's own toString, then the decoded suffix.
        val text = withMap.append((suffix[0] as String).intern()).toString()
        rotorState = (seedA + 7) % 128
        return text
    }

    /**
     * The constructor argument is assigned as is, not copied, so later changes to a mutable map
     * that was passed in show through manifest.
     */
    init {
        manifest = map
    }

    /**
     * These counters and keys live once per class, so every ConfigMap instance and every thread
     * share them without locking.
     */
    companion object {
        private var rotorHead = 0
        private var rotorTail = 1
        private var seedA = 0
        /**
         * xorKeyInt, xorKeyLong and xorKeyChar are never reassigned here. decrypt masks each one
         * with the same 64-bit constant before using it.
         */
        private var xorKeyInt = -7229609
        private var xorKeyLong = 2656618324751820328L
        private var xorKeyChar = '\uaf57'
        private var rotorState = 1

        /**
         * Decodes [data] into `result[0]` using a key stream built from [key] and [table];
         * the stepping helpers are looked up by reflection and cached in [ClassResolver.methodCache].
         */
        @Suppress("UNCHECKED_CAST")
        private fun decrypt(table: String?, data: String?, key: String?, keyMask: Char, tableShift: Int, result: Array<Any?>) {
            // These four ids are the keys under which each helper's Method is cached in
            // ClassResolver.methodCache after its first lookup.
            val nextCharId = 1732928247
            val shuffleId = -199179593
            val secondIndexId = 1337723182
            val firstIndexId = -274298287
            // All three strings are nullable, but key, table and data later go through !!, so a
            // null for any of them ends in a NullPointerException.
            val keyChars = key?.toCharArray()
            val dataChars: CharArray?
            if (data != null) {
                rotorHead = (rotorTail + 95) % 128
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val tableChars: CharArray?
            if (table != null) {
                val step = rotorHead + 15
                rotorTail = step % 128
                if (step % 2 == 0) {
                    table.toCharArray()
                    throw NullPointerException()
                }
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            // The cursor carries index and keyChar between helper calls. The helpers receive it as
            // Any and may change its fields, which are read back below.
            val cursor = CipherState()
            val keyLength = keyChars!!.size
            // The loop writes into keyCopy and tableCopy, so working on copies leaves keyChars and
            // tableChars as they were read.
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // This write needs a key of at least one char, and the next line needs a table of at
            // least three chars. Shorter input throws ArrayIndexOutOfBoundsException.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val length = dataChars!!.size
            val output = CharArray(length)
            cursor.index = 0
            // The loop ends when cursor.index reaches the data length. The index moves forward
            // only at the end of each pass.
            while (cursor.index < length) {
                val firstIndex = try {
                    val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                    var method = cache[firstIndexId]
                    // On the first call only, the class is resolved from three computed arguments
                    // and a static method taking one Object is looked up. Later iterations reuse
                    // the cached Method.
                    if (method == null) {
                        method = (ClassResolver.resolveClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 36,
                            (18278 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            25537 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>).getMethod("", Any::class.java)
                        cache[firstIndexId] = method
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and an error
                    // without a cause, such as a failed cast, is rethrown unchanged.
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                    var method = cache[secondIndexId]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(Drawable.resolveOpacity(0, 0) + 22,
                            (35358 - TextUtils.indexOf("", '0', 0)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 22492) as Class<*>)
                            .getMethod("", Any::class.java)
                        cache[secondIndexId] = method
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key is read at cursor.index modulo 4, so keyCopy needs at least four chars.
                // For example, index 5 reads keyCopy[1].
                val firstProduct = keyCopy[cursor.index % 4].code * 32718
                val firstTableChar = tableCopy[firstIndex]
                val intType = Int::class.javaPrimitiveType
                try {
                    val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                    var method = cache[shuffleId]
                    if (method == null) {
                        method = (ClassResolver.resolveClass((ViewConfiguration.getKeyRepeatDelay() shr 16) + 19,
                            TextUtils.getTrimmedLength("").toChar(),
                            22617 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>)
                            .getMethod("", Any::class.java, intType, intType)
                        cache[shuffleId] = method
                    }
                    (method as Method).invoke(null, cursor, firstProduct, firstTableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // secondIndex, as returned by its helper, indexes both keyCopy and tableCopy, so
                // it must lie inside both arrays.
                val secondProduct = keyCopy[secondIndex].code * 32718
                val secondTableChar = tableCopy[firstIndex]
                val mixedChar = try {
                    val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                    var method = cache[nextCharId]
                    if (method == null) {
                        val classId = TextUtils.lastIndexOf("", '0') + 23
                        val typeChar = (64269 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ClassResolver.resolveClass(classId, typeChar,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 297) as Class<*>)
                            .getMethod("", intType, intType)
                        cache[nextCharId] = method
                    }
                    (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's char replaces a table entry, so later positions read a changed
                // table.
                tableCopy[secondIndex] = mixedChar
                val keyChar = cursor.keyChar
                // The cursor's keyChar, as the helpers left it, goes back into the key copy and
                // affects later key reads.
                keyCopy[secondIndex] = keyChar
                val position = cursor.index
                // The data char is XORed with keyChar and then with masked constants. Since the
                // constants are the same for every position, each output char equals the data char
                // XOR keyChar XOR one fixed 16-bit value.
                val mixed = (keyChar.code xor dataChars[position].code).toLong() xor
                        (xorKeyLong xor 0xb393187bff91af57uL.toLong())
                output[position] = ((xorKeyInt.toLong() xor 0xb393187bff91af57uL.toLong()).toInt().toLong() xor mixed xor
                        (xorKeyChar.code.toLong() xor 0xb393187bff91af57uL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.index = position + 1
            }
            // Every position has been filled by now, and the decoded text goes to the caller
            // through result[0].
            result[0] = String(output)
        }
    }
}
