/*
 * Pairs a name with a list of Building values, which Gson maps to the keys "name" and "data", and
 * adds value equality, hashing, a name getter and a shared default profile. The companion's init
 * runs once, when the class is first used. It sets seed through initSeed, creates sharedInstance
 * through a reflectively found constructor, and builds defaultInstance from a decoded name and an
 * empty ArrayList. decryptLongs decodes in two passes: a helper turns each char into a long that
 * is combined with seed, then each long is narrowed back to a char. Most methods also write the
 * shared, unsynchronized counters rotorBase and rotorPhase.
 */
package com.s.z

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.app.cipher.LongCipherState
import com.app.reflect.ClassResolver
import com.google.gson.annotations.SerializedName
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * Both constructor parameters become private fields, annotated so that Gson uses the keys "name"
 * and "data".
 */
class Profile(@field:SerializedName("name") private var identifier: String, @field:SerializedName("data") private var buildings: List<Building>) {
    fun getName(): String {
        val step = rotorBase + 31
        var phase = step % 128
        rotorPhase = phase
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val name = identifier
        phase += 47
        rotorBase = phase % 128
        return name
    }

    /**
     * The name is compared first and the building list second, both by structural equality, so
     * lists must hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        rotorPhase = (rotorBase + 105) % 128
        if (this === other) {
            return true
        }
        if (other !is Profile) {
            return false
        }
        if (identifier != other.identifier) {
            val step = rotorBase + 15
            rotorPhase = step % 128
            return step % 2 == 0
        }
        if (buildings != other.buildings) {
            val step = rotorBase + 71
            rotorPhase = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val step = rotorBase + 21
        rotorPhase = step % 128
        if (step % 2 == 0) {
            val shifted = identifier.hashCode() ushr 49
            return buildings.hashCode() * shifted
        }
        // On this path the hash is 31 times the name's hash plus the list's hash. For example, a
        // name hash of 2 and a list hash of 5 give 67.
        val result: Int = identifier.hashCode() * 31
        return buildings.hashCode() + result
    }

    override fun toString(): String {
        val name = identifier
        val list = buildings
        // 59 is only a starting capacity.
        val builder = StringBuilder(59)
        // Each of the three keys decodes one fixed piece of text. The name and the list are placed
        // between the first and second pieces and between the second and third.
        val firstKey = TextUtils.getTrimmedLength("") + 51869
        val first = arrayOfNulls<Any>(1)
        decryptLongs("", firstKey, first)
        val withName = builder.append((first[0] as String).intern()).append(name)
        val secondKey = 24407 - TextUtils.getCapsMode("", 0, 0)
        val second = arrayOfNulls<Any>(1)
        decryptLongs("", secondKey, second)
        val withList = withName.append((second[0] as String).intern()).append(list)
        val thirdKey = 49603 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val third = arrayOfNulls<Any>(1)
        decryptLongs("", thirdKey, third)
        val text = withList.append((third[0] as String).intern()).toString()
        // The counter is written from rotorPhase plus 73, wrapped to the range 0 to 127.
        rotorBase = (rotorPhase + 73) % 128
        return text
    }

    companion object {
        private var rotorHead = 0
        private var rotorTail = 1
        /**
         * seed stays 0 until initSeed runs. The init block calls initSeed before its first decode,
         * so that decode already uses the set value.
         */
        private var seed: Long = 0
        private var rotorBase = 0
        private var rotorPhase = 0

        /** Instance created reflectively through a constructor taking a [DefaultConstructorMarker]. */
        @JvmField
        val sharedInstance: Any

        /**
         * defaultInstance is set once in init and then only returned.
         */
        private val defaultInstance: Profile

        init {
            rotorPhase = 1
            val constructorId = 425066322
            initSeed()
            // The constructor is looked up once and cached under constructorId. newInstance(null)
            // passes null for the DefaultConstructorMarker parameter.
            val instance: Any = try {
                @Suppress("UNCHECKED_CAST")
                val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                var constructor = cache[constructorId]
                if (constructor == null) {
                    constructor = (ClassResolver.resolveClass((ViewConfiguration.getKeyRepeatDelay() shr 16) + 25,
                        Color.red(0).toChar(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 12831) as Class<*>)
                        .getDeclaredConstructor(DefaultConstructorMarker::class.java)
                    cache[constructorId] = constructor
                }
                (constructor as Constructor<*>).newInstance(null)
            } catch (e: Throwable) {
                // Unwrapping the cause surfaces the constructor's own exception instead of the
                // reflection wrapper.
                throw e.cause ?: e
            }
            sharedInstance = instance
            // The key depends on the current thread id shifted right by 22, and it is stored as
            // cursor.key for the decode.
            val nameKey = (android.os.Process.myTid() shr 22) + 57637
            val decoded = arrayOfNulls<Any>(1)
            decryptLongs("", nameKey, decoded)
            // The default profile starts with an empty ArrayList, exposed as a read-only List.
            defaultInstance = Profile((decoded[0] as String).intern(), ArrayList())
            rotorPhase = (rotorBase + 3) % 128
        }

        @JvmStatic
        fun defaultProfile(): Profile {
            val step = rotorBase + 113
            rotorPhase = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // The same object is returned on every call, so all callers share one default profile.
            return defaultInstance
        }

        @JvmStatic
        fun initSeed() {
            // Repeated calls store the same constant, so calling initSeed again has no further
            // effect.
            seed = -2414750963734133270L
        }

        /**
         * Decodes [raw] into `result[0]`: each char is mixed with [keyValue] by a reflectively
         * resolved helper, masked with [seed], and the cursor is advanced by another helper.
         */
        @Suppress("UNCHECKED_CAST")
        private fun decryptLongs(raw: String?, keyValue: Int, result: Array<Any?>) {
            val stepId = -601407474
            val advanceId = 1522753658
            // rotorHead is assigned only here, before the loop, so every char in one call takes
            // the same branch below. For example, rotorHead 0 gives 39, which is odd, so the else
            // branch runs.
            var head = (rotorTail + 99) % 128
            rotorHead = head
            val chars: CharArray?
            if (raw != null) {
                head += 81
                rotorTail = head % 128
                chars = raw.toCharArray()
            } else {
                chars = null
            }
            // The cursor carries the key and the index between helper calls. The helpers receive
            // it as Any.
            val cursor = LongCipherState()
            cursor.key = keyValue
            val length = chars!!.size
            val values = LongArray(length)
            cursor.index = 0
            // Nothing in this loop increments cursor.index itself. The advance helper called in
            // each branch must move it forward, or the loop never ends.
            while (cursor.index < chars.size) {
                val position = cursor.index
                val step = rotorHead + 39
                rotorTail = step % 128
                val intType = Int::class.javaPrimitiveType
                if (step % 2 == 0) {
                    val current = chars[position]
                    val mixed = try {
                        val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                        var method = cache[stepId]
                        if (method == null) {
                            val classId = 31 - TextUtils.getOffsetAfter("", 0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ClassResolver.resolveClass(classId,
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 21846) as Class<*>)
                                .getMethod("", intType, Any::class.java, Any::class.java)
                            cache[stepId] = method
                        }
                        (method as Method).invoke(null, current.code, cursor, cursor) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The AND keeps only the bits that are set in both the helper's value and the
                    // masked seed.
                    values[position] = mixed and (seed and 0x165c3d183814f47cL)
                    try {
                        val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                        var method = cache[advanceId]
                        if (method == null) {
                            method = (ClassResolver.resolveClass(21 - KeyEvent.keyCodeFromString(""),
                                View.resolveSizeAndState(0, 0, 0).toChar(), TextUtils.getCapsMode("", 0, 0) + 28550) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            cache[advanceId] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val current = chars[position]
                    val mixed = try {
                        val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                        var method = cache[stepId]
                        if (method == null) {
                            method = (ClassResolver.resolveClass((ViewConfiguration.getScrollBarSize() shr 8) + 31,
                                (MotionEvent.axisFromString("") + 1).toChar(), Color.argb(0, 0, 0, 0) + 21846) as Class<*>)
                                .getMethod("", intType, Any::class.java, Any::class.java)
                            cache[stepId] = method
                        }
                        (method as Method).invoke(null, current.code, cursor, cursor) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This branch XORs with the masked seed instead of ANDing, so these two
                    // branches produce different values from the same input.
                    values[position] = mixed xor (seed xor 0x165c3d183814f47cL)
                    try {
                        val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                        var method = cache[advanceId]
                        if (method == null) {
                            method = (ClassResolver.resolveClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 21,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                28549 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            cache[advanceId] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass narrows each long to its low 16 bits as a char.
            val output = CharArray(length)
            // The index is reset so the same advance helper can step through the array a second
            // time.
            cursor.index = 0
            while (cursor.index < chars.size) {
                val position = cursor.index
                output[position] = values[position].toInt().toChar()
                try {
                    val cache = ClassResolver.methodCache as MutableMap<Any?, Any?>
                    var method = cache[advanceId]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(KeyEvent.normalizeMetaState(0) + 21,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 28550 - Color.green(0)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache[advanceId] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text goes to the caller through result[0], as in every caller of this
            // method.
            result[0] = String(output)
        }
    }
}
