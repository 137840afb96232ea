/*
 * Shows a simulated contactless payment screen where the user either proceeds or cancels, and
 * records that choice in SimulatedCotsClient.shouldProceed. onCreate inflates the layout through
 * reflectively loaded methods that are cached in ClassVault.methodCache. It reads
 * CotsCollectionParameters from the launching intent under a key built by decodeString and fills
 * in the amount. It then wires both buttons and the back press to onProceed or onCancel. A
 * coroutine waits for shouldProceed to become non-null and then finishes the activity, so the
 * choice, not the button handler, is what closes the screen.
 */
package com.stripe.cots.simulator

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.shield.classes.ClassVault
import com.shield.strings.DecodeState
import com.stripe.cots.common.CotsCollectionParameters
import com.stripe.cots.common.SimulatedCotsClient
import com.stripe.currency.CurrencyFormatter
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SimulatedContactlessPaymentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are always consumed and treated as a cancel, so the activity never closes
        // by the default back behaviour. It closes only after the lifecycle coroutine below sees
        // the choice.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onCancel()
                }
            }
        )

        // The view binding class and its members are resolved reflectively
        val inflater = layoutInflater
        // binding and root are declared outside the try so they stay usable after it. The catch
        // always rethrows, so they are always assigned when execution continues.
        val binding: Any?
        val root: Any?
        try {
            val cache = ClassVault.methodCache
            // Each reflective lookup happens only on the first call, when the cache has no entry
            // for the key. The Method is then stored under that key and reused on later calls and
            // by other code sharing the same cache.
            var inflate = cache[-841529707]
            if (inflate == null) {
                val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                inflate = (ClassVault.loadClass(
                    TextUtils.indexOf("", '0', 0, 0) + 23,
                    (29609 - packedChild.sign).toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 14167
                ) as Class<*>).getMethod("", LayoutInflater::class.java)
                cache[-841529707] = inflate
            }
            // The inflate method is invoked as a static method (null receiver) with this
            // activity's inflater, and it returns the binding object.
            binding = (inflate as Method).invoke(null, inflater)
            var getRoot = cache[1010725900]
            if (getRoot == null) {
                getRoot = (ClassVault.loadClass(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 22,
                    (View.resolveSizeAndState(0, 0, 0) + 29610).toChar(),
                    (Process.myTid() shr 22) + 14167
                ) as Class<*>).getMethod("")
                cache[1010725900] = getRoot
            }
            root = (getRoot as Method).invoke(binding)
        } catch (e: Throwable) {
            // Reflection wraps exceptions from the invoked code in a wrapper whose cause is the
            // real error. Rethrowing the cause surfaces the underlying failure, and e itself is
            // thrown when there is no cause.
            throw e.cause ?: e
        }
        // root must be a View or null, otherwise the cast throws ClassCastException.
        setContentView(root as View?)

        // Dynamically populate amount
        val intent = getIntent()
        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
        val complexZero = TypedValue.complexToFloat(0)
        val decoded = arrayOfNulls<Any>(1)
        // decodeString writes its result into decoded[0]; that string is then used below as the
        // intent extra key.
        decodeString(
            true, "",
            117 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            packedGroup.sign + 66,
            (if (complexZero > 0.0f) 1 else if (complexZero == 0.0f) 0 else -1) + 49,
            decoded
        )
        val params = IntentCompat.getParcelableExtra(intent, (decoded[0] as String).intern(), CotsCollectionParameters::class.java)
        // With no parcelable under that key, the amount views keep whatever the layout gives them.
        if (params != null) {
            // A zero amount hides both subtext views. INVISIBLE keeps their space in the layout,
            // unlike GONE. Any other amount, including a negative one, takes the else branch and
            // is formatted.
            if (params.amount.value == 0L) {
                val amountLayout = (ClassVault.loadClass(
                    22 - KeyEvent.getDeadChar(0, 0),
                    (29610 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                    14167 - TextUtils.getCapsMode("", 0, 0)
                ) as Class<*>).getField("").get(binding)
                val quartSecZero = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val subtext1 = (ClassVault.loadClass(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 23,
                    (KeyEvent.keyCodeFromString("") + 32445).toChar(),
                    14331 - (if (quartSecZero > 0.0) 1 else if (quartSecZero == 0.0) 0 else -1)
                ) as Class<*>).getField("Build").get(amountLayout) as TextView
                // The field named Build on the amount layout is expected to hold a TextView,
                // otherwise the cast throws.
                subtext1.visibility = View.INVISIBLE

                val subtext2 = (ClassVault.loadClass(
                    23 - TextUtils.getCapsMode("", 0, 0),
                    (32445 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                    14331 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>).getField("Billing").get(amountLayout) as TextView
                subtext2.visibility = View.INVISIBLE
            } else {
                val minVolume = AudioTrack.getMinVolume()
                val packedGroupZero = ExpandableListView.getPackedPositionForGroup(0)
                val amountLayout = (ClassVault.loadClass(
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 22,
                    (packedGroupZero.sign + 29610).toChar(),
                    14167 - ((Process.getThreadPriority(0) + 20) shr 6)
                ) as Class<*>).getField("").get(binding)
                val subtext1 = (ClassVault.loadClass(
                    23 - TextUtils.indexOf("", "", 0),
                    (32445 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                    14331 - ExpandableListView.getPackedPositionType(0L)
                ) as Class<*>).getField("Build").get(amountLayout) as TextView
                // Only the first subtext view receives the formatted amount; the second one is
                // left as the layout defines it.
                subtext1.setText(CurrencyFormatter().format(params.amount))
            }
        }

        val buttonLayout = (ClassVault.loadClass(
            22 - (ViewConfiguration.getTouchSlop() shr 8),
            (29610 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
            14167 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        ) as Class<*>).getField("Connect").get(binding)
        val button1 = (ClassVault.loadClass(
            24 - View.getDefaultSize(0, 0),
            (35377 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
            14248 - (Process.myTid() shr 22)
        ) as Class<*>).getField("Build").get(buttonLayout) as Button
        // This button behaves like the back press: both call onCancel.
        button1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onCancel()
            }
        })

        val packedGroupButton = ExpandableListView.getPackedPositionForGroup(0)
        val button2 = (ClassVault.loadClass(
            22 - packedGroupButton.sign,
            (ExpandableListView.getPackedPositionGroup(0L) + 29610).toChar(),
            14215 - AndroidCharacter.getMirror('0').code
        ) as Class<*>).getField("Dashboard").get(binding) as Button
        // The Dashboard field of the binding is the proceed button; it sets shouldProceed to true.
        button2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onProceed()
            }
        })

        // Handle dismissal
        lifecycleScope.launch {
            // The block runs while the activity is at least CREATED, which in practice means until
            // it is destroyed. If shouldProceed is already non-null when this starts, first()
            // returns at once and the activity finishes immediately.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                SimulatedCotsClient.shouldProceed.filterNotNull().first()
                this@SimulatedContactlessPaymentActivity.finish()
            }
        }
    }

    private fun onCancel() {
        // Writing false counts as a choice just as true does, because the observer filters only
        // nulls. Either value therefore finishes the activity.
        SimulatedCotsClient.shouldProceed.value = false
    }

    private fun onProceed() {
        SimulatedCotsClient.shouldProceed.value = true
    }

    private companion object {
        /**
         * Passed as the second argument to the per-character transform method for every character.
         */
        private const val CHAR_KEY = -1591562144

        // Decodes an obfuscated string and stores the result in out[0]
        private fun decodeString(reverse: Boolean, source: String?, offset: Int, length: Int, rotation: Int, out: Array<Any?>) {
            // transformKey and advanceKey are the methodCache keys for the two per-character
            // methods, so each is looked up once and then reused.
            val transformKey: Int = -1281567436
            val advanceKey: Int = -784843548
            // source must be non-null and at least length characters long. Otherwise chars!!
            // throws NullPointerException, or the index goes out of bounds.
            val chars = source?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself. The loop ends only because the
            // advance method invoked with state changes the index.
            while (state.index < length) {
                val position = state.index
                state.current = chars!![position]
                // Each source character is first shifted by offset, and then the transform
                // method's result overwrites that slot.
                val shifted = (offset + state.current.code).toChar()
                result[position] = shifted
                val cache = ClassVault.methodCache
                val transformed = try {
                    var transform = cache[transformKey]
                    if (transform == null) {
                        val uptime = SystemClock.uptimeMillis()
                        transform = (ClassVault.loadClass(
                            30 - TextUtils.indexOf("", "", 0),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            23163 - uptime.sign
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[transformKey] = transform
                    }
                    (transform as Method).invoke(null, shifted.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = transformed
                try {
                    var advance = cache[advanceKey]
                    if (advance == null) {
                        val quartSecZero = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        advance = (ClassVault.loadClass(
                            -16777195 - Color.rgb(0, 0, 0),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            (if (quartSecZero > 0.0) 1 else if (quartSecZero == 0.0) 0 else -1) + 13951
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[advanceKey] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates the result left by rotation positions. For example, with length 5 and
            // rotation 2, "abcde" becomes "cdeab": copy[2..4] moves to the front and copy[0..1]
            // moves to the end. A rotation larger than length makes arraycopy throw, and zero or
            // negative values skip the step.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after the rotation, so "cdeab" from the example above becomes "baedc".
            // Here too, the index advances only through the cached advance method.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = result[length - position - 1]
                    try {
                        val cache = ClassVault.methodCache
                        var advance = cache[advanceKey]
                        if (advance == null) {
                            advance = (ClassVault.loadClass(
                                21 - Drawable.resolveOpacity(0, 0),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                13951 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[advanceKey] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // A new String is built from the final array, and the caller reads it from out[0].
            out[0] = String(result)
        }
    }
}
