/*
 * Declares an abstract string-list callback and, in its companion, shared static state: a debug
 * flag, a SharedPreferences instance that DeviceUtils.setLocale also fills lazily, and the
 * directory, file name and prefix used for file logging. The scroll checks pass a touch event down
 * the view tree. isPointInChild finds the visible child under the point, and a copy of the
 * MotionEvent is shifted into that child's coordinates before the recursive call. logException
 * turns a stack trace into a list and hands it to writeLog, which writes only after
 * kotlin.text.q.f has been applied to logFileName and logPrefix.
 */
package app.util

import android.content.SharedPreferences
import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import codec.ByteUtils
import codec.HexUtils
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import java.util.Random
import kotlin.collections.c0_2
import sdk.SdkConfig

abstract class AppUtils {

	abstract fun onResult(result: ArrayList<String>?, append: Boolean)

	companion object {
		var debugEnabled = false
		// Shared with DeviceUtils.setLocale, which creates it on first use; it stays null until
		// something assigns it.
		var prefs: SharedPreferences? = null

		// True when this view is visible (0 is View.VISIBLE) and can scroll further down.
		// Otherwise it descends into the first child, in ascending index order, that contains the
		// touch point. If no child matches or the event is null, the result is false.
		fun canScrollDown(view: View, pt: MotionEvent?): Boolean {
			if (view.canScrollVertically(1) && view.visibility == 0) {
				return true
			}
			if (view is ViewGroup && pt != null) {
				val count = view.childCount
				val localPoint = PointF()
				for (i in 0 until count) {
					val target = view.getChildAt(i)
					if (isPointInChild(view, target, pt.x, pt.y, localPoint)) {
						val point = MotionEvent.obtain(pt)
						point.offsetLocation(localPoint.x, localPoint.y)
						return canScrollDown(target, point)
					}
				}
			}
			return false
		}

		// Calls the hidden static SystemProperties.get(String, String) by reflection; the Class
		// object passed as receiver is ignored for a static method. A null result and any
		// reflection failure both return "", not def.
		fun getSystemProperty(prop: String?, def: String?): String? {
			try {
				val localClass: Class<*> = Class.forName("android.os.SystemProperties")
				val result = localClass.getMethod("get", *arrayOf( String::class.java, String::class.java) ).invoke(localClass, prop, def) as String?
				return  if (result == null) "" else result
			} catch (e: java.lang.Exception) {
				e.toString()
			}
			return ""
		}

		// Tries two system properties through c0_2.a and then a reflective static getCloudUUID
		// call. The generated id below is used whenever SdkConfig.isInvalid accepts what those
		// lookups returned.
		fun getUuid(): String? {
			val cfg = SdkConfig.mode

			var uuid: String? = c0_2.a("ro.aliyun.clouduuid")

			if (TextUtils.isEmpty(uuid)) {
				uuid = c0_2.a("ro.sys.aliyun.clouduuid")
			}

			if (TextUtils.isEmpty(uuid)) {
				uuid = ""
				try {
					val clz = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
					uuid = clz.getMethod("getCloudUUID").invoke(null) as String?
				} catch (e: Exception) {
				}
			}
			// Fall back to an id built from time and random values
			if (SdkConfig.isInvalid(uuid)) {
				// The 16 bytes are four ints of 4 bytes each, in this order: seconds since the
				// epoch, the low 32 bits of nanoTime, and two random ints (the one named mac is
				// random as well).
				val unixTime: Int = (System.currentTimeMillis() / 1000L).toInt()
				val timestamp: Int = (System.nanoTime()).toInt()
				val randomInt: Int = Random().nextInt()
				val mac: Int = Random().nextInt()
				val timeByte: ByteArray = ByteUtils.intToBytes(unixTime)
				val timestampByte: ByteArray = ByteUtils.intToBytes(timestamp)
				val randomByte: ByteArray = ByteUtils.intToBytes(randomInt)
				val macByte: ByteArray = ByteUtils.intToBytes(mac)
				val uuidBytes = ByteArray(16)
				System.arraycopy(timeByte, 0, uuidBytes, 0, 4)
				System.arraycopy(timestampByte, 0, uuidBytes, 4, 4)
				System.arraycopy(randomByte, 0, uuidBytes, 8, 4)
				System.arraycopy(macByte, 0, uuidBytes, 12, 4)
				uuid = HexUtils.toHex(uuidBytes)
			}
			return uuid
		}

		fun toSingletonList(e: Any?): List<Any?> = Collections.singletonList(e)

		// A null throwable still produces a log line, with an empty stack field. This holds the
		// companion monitor, which writeLog also uses, so the nested call simply re-enters the
		// lock.
		@Synchronized fun logException(e: Throwable?) {
			val err = e
			val list = ArrayList<String?>()
			var exceptionStack = ""
			if (err != null) {
				val sw = StringWriter ()
				val pw = PrintWriter (sw)
				err.printStackTrace(pw)
				exceptionStack = sw.toString()
			}
			list.add(exceptionStack)
			this.writeLog(list)
		}

		// Builds one line: logPrefix, then ", " before each entry (a null entry prints as "null"),
		// then a newline. result must be non-null once the name checks pass.
		@Synchronized fun writeLog(result: ArrayList<String?>?) {
			if (!kotlin.text.q.f(logFileName) && !kotlin.text.q.f(logPrefix)) {
				var sb = StringBuffer()
				sb.append(logPrefix)
				val i = result!!.iterator()
				while (i.hasNext()) {
					var data = i.next()
					sb.append(", " + data)
				}
				sb.append("\n")
				try {
					// The directory and file are created on demand, and any IO failure is logged
					// with Log.w and swallowed. Example: a 51000-byte file plus a 300-character
					// line exceeds 51200, so the file is overwritten and holds only the new line.
					var file = File(logDir)
					if (!file.exists()) {
						file.mkdirs()
					}
					file = File(logDir, logFileName)
					if (!file.exists()) {
						file.createNewFile()
					}
					// Append while the file stays within 50 KB, otherwise start over
					FileWriter(file, file.length() + sb.length <= 51200).use { writer ->
						writer.write(sb.toString())
						writer.flush()
					}
				} catch (e: Exception) {
					Log.w("GDT_ADN", "writeLog failed", e)
				}
			}
		}

		var logDir = ""
		var logFileName = ""
		var logPrefix = ""
		// Logs the calling thread's name and the message at info level, only while debugEnabled is
		// true.
		@JvmStatic fun logDebug(msg: String?) {
			if (this.debugEnabled) {
				val thread: String = Thread.currentThread().name
				Log.i("GDT_ADN", "Thread name is\uff1a" + thread + "\nContent is\uff1a" + msg)
			}
		}

		// True for a visible view that can no longer scroll down but can scroll up, so a view with
		// no scroll range at all does not count. Otherwise it checks the first child, in ascending
		// index order, that contains the point.
		fun isAtBottom(view: View, ev: MotionEvent?): Boolean {
			if (!view.canScrollVertically(1) && view.canScrollVertically(-1) && view.visibility == View.VISIBLE) {
				return true
			}
			if (view is ViewGroup && ev != null) {
				val count = view.childCount
				val localOffset = PointF()
				var i = 0
				while (i < count) {
					val child = view.getChildAt(i)
					if (isPointInChild(view, child, ev.x, ev.y, localOffset)) {
						val newEvent = MotionEvent.obtain(ev)
						newEvent.offsetLocation(localOffset.x, localOffset.y)
						return isAtBottom(child, newEvent)
					}
					i += 1
				}
			}
			return false
		}

		// A visible view that can still scroll up means false at once. Otherwise the children are
		// searched from the last index down, so the child drawn on top is tried first. The result
		// is true when no child contains the point or ev is null.
		fun isAtTop(view: View, ev: MotionEvent?): Boolean {
			if (view.canScrollVertically(-1) && view.visibility == View.VISIBLE) {
				return false
			}
			if (view is ViewGroup && ev != null) {
				val count = view.childCount
				val localOffset = PointF()
				var i = count - 1
				while (i >= 0) {
					val child = view.getChildAt(i)
					if (isPointInChild(view, child, ev.x, ev.y, localOffset)) {
						val newEvent = MotionEvent.obtain(ev)
						newEvent.offsetLocation(localOffset.x, localOffset.y)
						return isAtTop(child, newEvent)
					}
					i -= 1
				}
			}
			return true
		}

		// With parent scrollX 0, child.left 100 and eventX 150, the point lies at x 50 in the
		// child's space and counts as inside when 0 <= x < width, with the same test for y. On a
		// hit, localOffset gets the shift (here -100) that callers apply to the copied event with
		// offsetLocation. Invisible children never match.
		fun isPointInChild(parent: ViewGroup, child: View, eventX: Float, eventY: Float, localOffset: PointF): Boolean {
			if (child.visibility != View.VISIBLE) {
				return false
			}
			// Translate the event point into the child's coordinate space
			val point = floatArrayOf(eventX, eventY)
			point[0] = parent.scrollX - child.left + eventX
			point[1] = point[1] + (parent.scrollY - child.top)
			val inside = point[0] >= 0.0f && point[1] >= 0.0f && point[0] < child.width.toFloat() + 0.0f && point[1] < child.height.toFloat() + 0.0f
			if (inside) {
				localOffset.set(point[0] - eventX, point[1] - eventY)
			}
			return inside
		}
	}
}
