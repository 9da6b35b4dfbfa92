/*
 * Static helpers held in one object: waiting on a finished future, reading a platform set by
 * reflection, boxing classes, asking a list of image header parsers for type or orientation,
 * caching a database wrapper, checking scheme and prefixed names, building animatable properties
 * from keyframe JSON, pooling entries and forwarding drawable tints. The image helpers reset or
 * rewind their input after every parser, so each parser sees the same starting bytes. The pool
 * state, poolHead and poolSize, is shared and changed only under a lock on the ImageUtils class;
 * entries leave through obtain and come back unlinked through recycle.
 */
package image.util

import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import app.anim.AnimComposition
import app.anim.content.GradientStops
import app.anim.json.AnimJsonReader
import app.anim.json.AnimJsonStreamReader
import app.anim.model.AnimatablePointProperty
import app.anim.model.AnimatableProperty
import app.anim.parser.KeyframeListParser
import app.anim.parser.ValueParsers
import app.anim.util.AnimUtils
import app.anim.value.AnimationKeyframe
import app.clip.ClipHolder
import app.contacts.JsonUtil
import app.db.WrappedSqlDatabase
import app.image.ImageTypeParser
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import app.parsing.MergedValueParser
import app.speeddial.SpeedDialPopupListener
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.internal.ads.WD
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.WrappedDrawable
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.reflect.KClass

object ImageUtils {
    /**
     * Waits for an already finished future and discards its value; an unfinished future throws
     * IllegalStateException at once instead of blocking.
     */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun getUninterruptibly(future: Future<*>) {
        if (!future.isDone) {
            throw IllegalStateException(JsonUtil.formatMessage("Future was expected to be done: %s", future))
        }
        // An interrupt during get is remembered and the get retried; the interrupt flag is
        // restored before returning or rethrowing, so callers still see it.
        var interrupted = false
        while (true) {
            try {
                future.get()
            } catch (unused: InterruptedException) {
                interrupted = true
                continue
            } catch (e: Throwable) {
                // Any other failure, such as an ExecutionException carrying the task's error, is
                // rethrown after the flag is restored.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                throw e
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            return
        }
    }

    /**
     * Looks up a class and static method by name through reflection; a missing class or method, a
     * null result or any thrown error all give an empty set.
     */
    @JvmStatic
    fun getEmojiConsistencySet(): Set<*> {
        try {
            val klass = Class.forName("android.text.EmojiConsistency")
            val invoke = klass.getMethod("getEmojiConsistencySet").invoke(null)
            if (invoke == null) {
                return Collections.emptySet<Any>()
            }
            val set = invoke as Set<*>
            val iterator = set.iterator()
            // Only a set made entirely of int arrays is accepted
            while (iterator.hasNext()) {
                if (iterator.next() !is IntArray) {
                    return Collections.emptySet<Any>()
                }
            }
            return set
        } catch (unused: Throwable) {
            return Collections.emptySet<Any>()
        }
    }

    @JvmStatic
    fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> {
        return kClass.java
    }

    /**
     * Boxes primitive classes: Int::class.java is the primitive int, whose name "int" maps to
     * java.lang.Integer; non-primitive classes come back unchanged and void maps to Void.
     */
    @JvmStatic
    fun getJavaObjectType(kClass: KClass<*>): Class<*> {
        val clazz = kClass.java
        if (!clazz.isPrimitive) {
            return clazz
        }
        return when (clazz.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> clazz
        }
    }

    /**
     * Asks each parser in list order and returns the first orientation other than -1; a null
     * stream or no parser finding one gives -1.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getOrientation(
        policies: List<ImageTypeParser>,
        inputStream: InputStream?,
        byteArrayPool: ArrayPool,
    ): Int {
        var orientation = -1
        if (inputStream == null) {
            return -1
        }
        var input: InputStream = inputStream
        // Parsers consume bytes, so the stream must support mark and reset; one without them is
        // wrapped in a buffered stream backed by the given array pool.
        if (!input.markSupported()) {
            input = RecyclableBufferedInputStream(input, byteArrayPool)
        }
        // Reset is only dependable while a parser has read no more bytes than this mark limit.
        input.mark(5242880)
        for (imageHeaderParser in policies) {
            val result = try {
                imageHeaderParser.getOrientation(input, byteArrayPool)
            } finally {
                // Resetting in finally returns the stream to the mark even when a parser throws,
                // so the next parser starts at the same position.
                input.reset()
            }
            if (result != -1) {
                orientation = result
                break
            }
        }
        return orientation
    }

    /**
     * Same scheme as getOrientation, for image types: the first parser answering other than
     * UNKNOWN wins, and a null stream or no match gives UNKNOWN.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getImageType(
        policies: List<ImageTypeParser>,
        inputStream: InputStream?,
        byteArrayPool: ArrayPool,
    ): ImageType {
        if (inputStream == null) {
            return ImageType.UNKNOWN
        }
        var input: InputStream = inputStream
        if (!input.markSupported()) {
            input = RecyclableBufferedInputStream(input, byteArrayPool)
        }
        input.mark(5242880)
        for (imageHeaderParser in policies) {
            val imageType = try {
                imageHeaderParser.getImageType(input)
            } finally {
                input.reset()
            }
            if (imageType != ImageType.UNKNOWN) {
                return imageType
            }
        }
        return ImageType.UNKNOWN
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getImageTypeFromBuffer(
        list: List<ImageTypeParser>,
        byteBuffer: ByteBuffer?,
    ): ImageType {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN
        } else {
            val iterator: Iterator<ImageTypeParser> = list.iterator()
            while (iterator.hasNext()) {
                val imageHeaderParser: ImageTypeParser = iterator.next()
                try {
                    val imageType: ImageType = imageHeaderParser.getImageType(byteBuffer)
                    if (imageType == ImageType.UNKNOWN) {
                        continue
                    } else {
                        return imageType
                    }
                } finally {
                    // The buffer is rewound after every attempt, whether the parser matched,
                    // missed or threw, so the next parser and the caller read from the start.
                    ByteBufferUtil.rewind(byteBuffer)
                }
            }
            return ImageType.UNKNOWN
        }
    }

    /**
     * Reuses the holder's cached wrapper while it wraps an equal database; an empty holder or
     * another database gets a fresh wrapper stored back into the holder.
     */
    @JvmStatic
    fun getCachedDatabaseHelper(refHolder: ClipHolder, sqLiteDatabase: SQLiteDatabase): WrappedSqlDatabase {
        var db = refHolder.target as WrappedSqlDatabase?
        if (db == null || db.delegate != sqLiteDatabase) {
            db = WrappedSqlDatabase(sqLiteDatabase)
            refHolder.target = db
        }
        return db
    }

    /**
     * Checks characters from start to the end: the first may not be '-', '.' or a digit, the rest
     * must be letters, digits, '_', '-', '.' or a ':' not followed by another ':'. Example: "ab:c"
     * passes, "ab::c" fails at index 2, "1ab" fails at index 0, a trailing ':' passes, and a start
     * at or past the end returns true.
     */
    @JvmStatic
    fun isValidScheme(start: Int, str: String): Boolean {
        val length = str.length
        for (i in start until length) {
            val charAt = str[i]
            if (i == start && (charAt == '-' || charAt == '.' || Character.isDigit(charAt))) {
                return false
            }
            if (!Character.isLetterOrDigit(charAt) && charAt != '_' && charAt != '-' && charAt != '.') {
                // A single ':' is allowed, "::" is not
                if (charAt == ':') {
                    if (i + 1 >= length || str[i + 1] != ':') continue
                }
                return false
            }
        }
        return true
    }

    /**
     * Compares str with str2 under the prefix str3 selects. If str3 is the default namespace, bare
     * or "D:" forms match; if str3 is empty and no default exists, bare or "N:" forms match; if
     * empty with another default, only "N:" matches; otherwise str3's prefix plus ':' is needed,
     * and an unknown prefix gives false. Example: str3 "", no default, str2 "x": "x" and "N:x"
     * match, "D:x" does not.
     */
    @JvmStatic
    fun matchesNameWithPrefix(str: String, str2: String, str3: String, listener: SpeedDialPopupListener): Boolean {
        val defaultFs = listener.permissionHelper.namespaces().defaultNamespace
        if (defaultFs != null && defaultFs == str3) {
            return str == str2 || str == "D:$str2"
        } else {
            val string = if (("" == str3)) {
                if (defaultFs == null) {
                    if (str == str2) return true
                    return str == ("N:$str2")
                }
                "N:"
            } else {
                (listener.permissionHelper.namespaces().getPrefix(str3) ?: return false) + ":"
            }
            return str == (string + str2)
        }
    }

    /**
     * The four AnimatableProperty builders share one keyframe parser and differ in value parser,
     * scale, final flag and the first constructor argument, 0 to 3; this one uses scale 1.0.
     */
    @JvmStatic
    @Throws(WD::class)
    fun parseLinear(reader: AnimJsonReader, composition: AnimComposition): AnimatableProperty {
        return AnimatableProperty(0, KeyframeListParser.parseKeyframes(reader, composition, 1.0f, ValueParsers.LINEAR, false))
    }

    /**
     * Parsed values are scaled by AnimUtils.dpScale() only when z is true, otherwise by 1.0.
     */
    @JvmStatic
    @Throws(WD::class)
    fun parseScaled(reader: AnimJsonStreamReader, composition: AnimComposition, z: Boolean): AnimatablePointProperty {
        return AnimatablePointProperty(KeyframeListParser.parseKeyframes(reader, composition,
            if (z) AnimUtils.dpScale() else 1.0f, ValueParsers.SCALED, false), 3)
    }

    /**
     * Parses gradient keyframes with i color points; a keyframe whose start and end gradients have
     * different stop counts is replaced by one where both use the merged stop positions, while
     * equal counts or a null side keep it as parsed.
     */
    @JvmStatic
    @Throws(WD::class)
    fun parseMerged(reader: AnimJsonReader, composition: AnimComposition, i: Int): AnimatableProperty {
        val valueParser = MergedValueParser(15, false)
        valueParser.colorPointCount = i
        val keyframes: MutableList<Any> = KeyframeListParser.parseKeyframes(reader, composition, 1.0f, valueParser, false)
        for (index in keyframes.indices) {
            var keyframe: Any = keyframes[index]
            val current = keyframe as AnimationKeyframe
            val start = current.startValue as GradientStops?
            val end = current.endValue as GradientStops?
            // Bring both gradients onto one sorted set of distinct stop positions
            if (!(start == null || end == null) && start.positions.size != end.positions.size) {
                // Worked case: start positions [0, 0.5, 1] and end [0, 1] concatenate to five
                // values, sort to [0, 0, 0.5, 1, 1] and compact to [0, 0.5, 1], so count ends at
                // 3.
                val merged = FloatArray(start.positions.size + end.positions.size)
                val startPositions = start.positions
                System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                val endPositions = end.positions
                System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                Arrays.sort(merged)
                var count = 0
                // Starting from NaN keeps the first value, since NaN equals no float; compacting
                // in place works because count never passes j.
                var previous = Float.NaN
                for (j in merged.indices) {
                    val value = merged[j]
                    if (value != previous) {
                        merged[count] = value
                        count++
                        previous = merged[j]
                    }
                }
                val copyOfRange = Arrays.copyOfRange(merged, 0, count)
                keyframe = AnimationKeyframe(start.copyWithPositions(copyOfRange), end.copyWithPositions(copyOfRange))
            }
            keyframes[index] = keyframe
        }
        return AnimatableProperty(1, keyframes)
    }

    @JvmStatic
    @Throws(WD::class)
    fun parseSimple(reader: AnimJsonReader, composition: AnimComposition): AnimatableProperty {
        return AnimatableProperty(2, KeyframeListParser.parseKeyframes(reader, composition, 1.0f, ValueParsers.SIMPLE, false))
    }

    /**
     * Unlike the other builders, this one always scales by AnimUtils.dpScale() and passes true as
     * the final flag.
     */
    @JvmStatic
    @Throws(WD::class)
    fun parseSpecial(reader: AnimJsonReader, composition: AnimComposition): AnimatableProperty {
        return AnimatableProperty(3, KeyframeListParser.parseKeyframes(reader, composition, AnimUtils.dpScale(), ValueParsers.SPECIAL, true))
    }

    /**
     * Head of a singly linked free list of pooled entries, read and changed only under the class
     * lock.
     */
    @JvmField
    var poolHead: ArrayPoolEntry? = null

    /**
     * Pops and unlinks the head entry under the lock, so recycle later accepts it; an empty list
     * yields a new entry made outside the lock.
     */
    @JvmStatic
    fun obtain(): ArrayPoolEntry {
        synchronized(ImageUtils::class.java) {
            val entry = poolHead
            if (entry != null) {
                poolHead = entry.next
                entry.next = null
                poolSize -= 8192
                return entry
            }
        }
        return ArrayPoolEntry()
    }

    /**
     * Size charged for pooled entries, 8192 each; recycle caps it at 65536, so at most 8 entries
     * are pooled.
     */
    @JvmField
    var poolSize: Long = 0

    /**
     * Non-wrapped drawables, null included, come back as is, and only one wrapping layer is
     * removed.
     */
    @JvmStatic
    fun unwrapDrawable(drawable: Drawable?): Drawable? {
        // Any WrappedDrawable is unwrapped through its WrappedDrawable interface.
        return if (drawable !is WrappedDrawable) {
            drawable
        } else {
            // A wrapped drawable yields the drawable it wraps
            drawable.wrappedDrawable
        }
    }

    /**
     * An entry still linked through next or prev throws IllegalArgumentException, and a shared
     * entry is never pooled. Otherwise it is pushed with limit and pos reset to 0, unless 8
     * entries (65536) are already held, in which case it is dropped.
     */
    @JvmStatic
    fun recycle(entry: ArrayPoolEntry) {
        if (entry.next != null || entry.prev != null) {
            throw IllegalArgumentException()
        } else if (!entry.shared) {
            synchronized(ImageUtils::class.java) {
                val newSize = poolSize + 8192
                if (newSize <= 65536L) {
                    poolSize = newSize
                    entry.next = poolHead
                    entry.limit = 0
                    entry.pos = 0
                    poolHead = entry
                }
            }
        }
    }

    /**
     * These three tint helpers forward directly to DrawableCompat.
     */
    @JvmStatic
    fun setDrawableTint(drawable: Drawable, i: Int) {
        DrawableCompat.setTint(drawable, i)
    }

    @JvmStatic
    fun setDrawableTintList(drawable: Drawable, colorStateList: ColorStateList?) {
        DrawableCompat.setTintList(drawable, colorStateList)
    }

    @JvmStatic
    fun setDrawableTintMode(drawable: Drawable, mode: PorterDuff.Mode?) {
        DrawableCompat.setTintMode(drawable, mode)
    }
}
