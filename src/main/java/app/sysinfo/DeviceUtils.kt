/*
 * Groups stateless helpers with two cached fields: locale switching that saves the choice in the
 * SharedPreferences held by AppUtils, lenient number parsing that falls back to zero, reads of
 * build strings and system properties, and encrypted preference storage. writeEncryptedPref and
 * readEncryptedPref both take their key from getCryptKey, which fills cryptKey from the package
 * name. They pass the preference name as the third TripleDes argument when encrypting and when
 * decrypting, and use Base64Codec for the stored text. Both are synchronized on this object, so a
 * read never overlaps a write, and failures are reported to AdEventLogger through the given
 * TraceSink.
 */
package app.sysinfo

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import app.ad.AdWrapper
import app.util.AppUtils
import com.tencent.bugly.proguard.g1_2
import crypto.TripleDes
import device.identifier.ContextHolder
import encoding.Base64Codec
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.regex.Pattern
import kotlin.collections.c0_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import logging.ErrorLogger
import payment.PayData
import trace.TraceSink
import logging.AdEventLogger
import tracking.SeqLock

object DeviceUtils {

    /**
     * Builds the key lazily: a null or empty cryptKey triggers a rebuild, otherwise the cached key
     * is reused for the life of the process. For package "com.example.app" (15 chars) the key is
     * that name plus nine '0' characters. Names longer than 24 characters are cut to 24, and the
     * 28-character padding means substring never runs short.
     */
    fun getCryptKey(ctx: Context): String? {
        if (TextUtils.isEmpty(cryptKey)) {
            var pkg: String
            try {
                pkg = ctx.applicationContext.packageName
            } catch (error: Throwable) {
                try {
                    ErrorLogger.log(error)
                } catch (ignored: Throwable) {
                }
                pkg = ""
            }
            // Pad the package name to a 24-character Triple DES key
            cryptKey = (pkg + "0000000000000000000000000000").substring(0, 24)
        }
        return cryptKey
    }

    /**
     * Acts like CoroutineContext.minusKey for one element: removing its own key leaves an empty
     * context, and any other key leaves the element as it is.
     */
    fun minusElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
        return if (element.key == key) {
            EmptyCoroutineContext
        } else {
            element
        }
    }

    /**
     * Builds an "NP" AdWrapper from the current time, a PayData wrapping the ContextHolder
     * payload, and a sequence number read while holding the SeqLock class monitor. Any exception
     * switches to an "EX" record with zero time, empty payload and zero sequence. Null comes back
     * only when that fallback also throws.
     */
    fun createSeqRecord(): AdWrapper? {
        try {
            val l = System.currentTimeMillis()
            val payload = ContextHolder.getInstance().payload()
            val extra = PayData(payload)
            val context = ContextHolder.getInstance().context
            var seq: Long
            synchronized(SeqLock::class.java) {
                seq = kotlin.text.q.a(context, "alipay_cashier_ap_seq_v")
            }
            // The sequence is narrowed from Long to Int to Short, so only its low 16 bits survive;
            // 70000 becomes 4464.
            val wrapper = AdWrapper.encode("NP", l, extra, seq.toInt().toShort(), g1_2(13))
            return wrapper
        } catch (e: Exception) {
            return try {
                AdWrapper.encode("EX", 0L, PayData(""), 0.toShort(), g1_2(13))
            } catch (ee: Exception) {
                null
            }
        }
    }

    /**
     * Stores the locale as language, a dollar sign, then country, so Locale("en", "US") is saved
     * as "en$US" under KEY_LOCALE. AppUtils.prefs is created here if nothing has set it yet.
     * Resources are reconfigured only when language or country differs from the current
     * configuration.
     */
    fun setLocale(context: Context, newLocale: Locale) {
        val locale = newLocale.language + "$" + newLocale.country
        if (AppUtils.prefs == null) {
            AppUtils.prefs = context.getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE)
        }
        AppUtils.prefs!!.edit().putString("KEY_LOCALE", locale).apply()

        val resources = context.resources
        val config = resources.configuration
        val current = config.locale
        if (!isSameString(current.language, newLocale.language) || !isSameString(current.country, newLocale.country)) {

            val displayMetrics = resources.displayMetrics
            config.setLocale(newLocale)
            context.createConfigurationContext(config)
            resources.updateConfiguration(config, displayMetrics)
        }
    }

    /**
     * Acts like CoroutineContext.get for one element: returns the element itself when the keys
     * match, otherwise null.
     */
    fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        return if (element.key == key) {
            element
        } else {
            null
        }
    }

    /**
     * Uses the first non-negative id, preferring reqUR over local, passes it to c0_2.c and hands
     * the resulting Locale to setLocale, which also saves it. When both ids are negative, the
     * configuration is reset to the JVM default locale and the saved preference is left alone.
     * context must be non-null on every branch.
     */
    fun setLocaleFromRes(context: Context?, reqUR: Int, local: Int) {
        var targetId: Int
        if (reqUR >= 0) {
            targetId = reqUR
            val locale = c0_2.c(targetId)
            setLocale(context!!, locale)
        } else if (local >= 0) {
            targetId = local
            val locale = c0_2.c(targetId)
            setLocale(context!!, locale)
        } else {

            val resources = context!!.resources
            val config = resources.configuration
            val displayMetrics = resources.displayMetrics
            config.setLocale(Locale.getDefault())
            context.createConfigurationContext(config)
            resources.updateConfiguration(config, displayMetrics)
        }
        return
    }

    /**
     * Returns the text between the first and second '=' with every double quote removed, so
     * name="abc" gives abc and "a=b=c" gives b. Trailing empty pieces are dropped first, so "key="
     * returns null, just like a line with no '='.
     */
    fun parseValue(line: String): String? {
        val pairs = line.split("=").dropLastWhile { it.isEmpty() }
        return if (pairs.size > 1 ) {
            var value: String = pairs[1]
            if (value.contains("\"")) {
                value = value.replace("\"", "")
            }
            value
        } else {
            null
        }
    }

    /**
     * Equal when both are the same reference (two nulls included); a single null is never equal;
     * otherwise the contents are compared.
     */
    fun isSameString(left: String?, right: String?): Boolean {
        return if (left === right) {
            true
        } else {
            left != null && right != null && left.length == right.length && left == right
        }
    }

    /**
     * With no pending error, an exception from close reaches the caller. With a pending error, a
     * close failure goes to kotlin.text.q.h together with param and is not thrown.
     */
    fun closeQuietly(closeable: Closeable?, param: Throwable?) {
        if (closeable != null) {
            if (param == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (throwable: Throwable) {
                    kotlin.text.q.h(param, throwable)
                }
            }
        }
    }

    /**
     * Cuts at the last dot before parsing, so "12.7" gives 12 and "-3.9" gives -3, while "1.2.3"
     * tries "1.2", fails and gives 0. Null, blank or malformed input also gives 0.
     */
    fun parseIntSafe(source: String?): Int {
        var out = 0
        if (source != null) {
            try {
                val value = source.toString().trim()
                out = if (value.contains(".")) {
                    value.substring(0, value.lastIndexOf(".")).toInt()
                } else {
                    value.toInt()
                }
            } catch (ex: Exception) {
            }
        }
        return out
    }

    /**
     * Uses the same cut-at-last-dot rule as parseIntSafe but accepts any object through toString,
     * so a Double 3.0 becomes "3.0" and then 3.
     */
    fun toIntSafe(source: Any?): Int {
        var out = 0
        if (source != null) {
            try {
                val value = source.toString().trim()
                out = if (value.contains(".")) {
                    value.substring(0, value.lastIndexOf(".")).toInt()
                } else {
                    value.toInt()
                }
            } catch (ex: Exception) {
            }
        }
        return out
    }

    /**
     * Null fails at !! inside the try, so null gives 0.0, the same as unparseable text.
     */
    fun parseDouble(s: String?): Double {
        var out = 0.0
        try {
            out = s!!.toString().trim().toDouble()
        } catch (ex: Exception) {
        }
        return out
    }

    /**
     * Takes Build.DISPLAY, removes the vendor word, "OS" and spaces, and keeps only the first
     * remaining character. A display of the vendor word followed by " 8.1.2" gives 8. A two-digit
     * major version yields only its first digit, and a non-digit first character yields 0.
     */
    fun getFlymeVersion(): Int {
        val sdkVersion: String = Build.DISPLAY
        var flymeVersion = 0
        if (!TextUtils.isEmpty(sdkVersion) && sdkVersion.contains("Flyme")) {
            val version = sdkVersion.replace("Flyme", "").replace("OS", "").replace(" ", "").substring(0, 1)
            if (Pattern.compile("^[-\\+]?[\\d]+$").matcher(version).matches()) {
                flymeVersion = parseIntSafe(version)
            }
        }
        return flymeVersion
    }

    /**
     * Null fails the cast and is caught, giving an empty string.
     */
    fun numberToString(value: Number?): String {
        var out: String = ""
        try {
            out = (value as Number).toString()
        } catch (e: Exception) {
        }
        return out
    }

    /**
     * Applies the cut-at-last-dot rule of toIntSafe to Long, so "9999999999.5" gives 9999999999, a
     * value Int cannot hold.
     */
    fun toLongSafe(source: Any?): Long {
        var out: Long = 0
        if (source != null) {
            try {
                val value = source.toString().trim()
                val dotIndex = value.lastIndexOf(".")
                out = if (value.contains(".")) {
                    value.substring(0, dotIndex).toLong()
                } else {
                    value.toLong()
                }
            } catch (ex: Exception) {

            }
        }
        return out
    }

    /**
     * Runs getprop in a child process and returns its first output line. An IOException from exec
     * or reading gives null, and finally closes the reader if it was opened.
     */
    fun getMiuiVersionCode(): String? {
        var reader: BufferedReader? = null
        return try {
            val process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code")
            reader = BufferedReader(
                InputStreamReader(process.inputStream),
                1024
            )
            reader.readLine() // Return the code information
        } catch (ex: IOException) {
            null
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Encrypts value with the package-derived key, Base64-encodes the result and stores it under
     * name in the default shared preferences. If a non-empty value yields no ciphertext, an event
     * is logged and nothing is written, so any earlier stored value stays. A null value fails at
     * !!, leaving cipher null, and putString with null removes the key.
     */
    @Synchronized
    fun writeEncryptedPref(context: Context, name: String, value: String?, ts: TraceSink?) {
        try {
            val key = getCryptKey(context)
            var cipher: String? = null
            try {
                val crypt = TripleDes.encrypt(key, value!!.toByteArray(), name)
                cipher = Base64Codec.encode(crypt)
            } catch (ignore: Exception) {
            }
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(cipher)) {
                AdEventLogger.event(ts, "cp", "TriDesDecryptError", name + "," + value)
                return
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(name, cipher).apply()
        } catch (ex: Throwable) {
            try {
                ErrorLogger.log(ex)
            } catch (ignore: Throwable) {
            }
        }
        return
    }

    /**
     * A missing key returns defValue. A stored value that can't be decoded or decrypted returns
     * null instead, after an event that carries the raw stored text. An empty stored string skips
     * decryption and returns null with no event.
     */
    @Synchronized
    fun readEncryptedPref(context: Context, name: String, defValue: String?, ts: TraceSink?): String? {
        var plain: String? = null
        try {
            var enc = PreferenceManager.getDefaultSharedPreferences(context).getString(name, null)
            if (enc == null) return defValue
            if (!TextUtils.isEmpty(enc)) {
                val key = getCryptKey(context)
                try {
                    val decipher = TripleDes.decrypt(key, Base64Codec.decode(enc), name)
                    plain = String(decipher)
                } catch (ignore: Exception) {
                }
            }
            if (!TextUtils.isEmpty(enc) && TextUtils.isEmpty(plain)) {
                AdEventLogger.event(ts, "cp", "TriDesEncryptError", name + "," + enc)
            }
        } catch (ex: Exception) {
            try {
                ErrorLogger.log(ex)
            } catch (ignore: Throwable) {
            }
        }
        return plain
    }

    var cachedFlymeVersion: Int? = null
    /**
     * Filled by getCryptKey; setting it to null or empty forces the key to be rebuilt on the next
     * call.
     */
    var cryptKey: String? = null
}
