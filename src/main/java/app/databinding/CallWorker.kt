/*
 * Wraps many unrelated jobs in one class that picks its behaviour from an integer `kind` and keeps
 * its state in three untyped slots, `data1`, `data2` and `data3`. Each constructor fixes the kind
 * and fills the slots in its own layout, and each method reads the slots back under that layout.
 * Kinds 18, 19 and 20 read image headers and decode bitmaps from a byte buffer, a rewindable
 * stream or a file descriptor. Kind 16 measures and lays out constraint widgets, kind 15 searches
 * an element tree, and kind 9 builds an incoming-call notification intent. The companion filters
 * call logs and starts HTML parsing.
 */
package app.databinding

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.calls.model.CallFilter
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallModelClass
import com.zentarel.phonecontacts.call.dialer.modelClass.callModelClasses.CallNotificationData
import com.zentarel.phonecontacts.call.dialer.modelClass.recentListClasses.CallLogItem
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as mo
import android.app.NotificationChannel
import android.app.Notification
import android.media.RingtoneManager
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import encoding.Encoder
import encoding.EncodingException
import encoding.ObjectEncoder
import com.bumptech.glide.load.ImageHeaderParserUtils as HeaderParsers
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import com.bumptech.glide.load.engine.Engine as LoadEngine
import load.LoadJob
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure
import metrics.Payload
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import options.PackageOptions
import parser.HtmlTreeBuilder
import parser.ParserState
import parser.TreeBuilder
import protobuf.ProtobufContext
import com.bumptech.glide.request.ResourceCallback
import runtime.ContextFactory
import runtime.RuntimeComponent
import runtime.RuntimeConfig
import runtime.RuntimeStore
import org.jsoup.select.Evaluator
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedStream
import com.bumptech.glide.util.ByteBufferUtil.toStream as BufferInputStream
import com.bumptech.glide.util.ByteBufferUtil as Buffers
import com.bumptech.glide.util.Preconditions as Checks
import java.io.InputStream as SourceStream
import javax.inject.Provider
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidget as Widget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer as WidgetContainer
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.StringReader
import java.nio.ByteBuffer

/**
 * A method only works when `kind` and the slot contents match the layout it expects; otherwise its
 * casts throw `ClassCastException`.
 */
class CallWorker : Provider<Any> {
    /**
     * Fixed at construction and never changed; it selects the branch in `resetMarker`,
     * `decodeBitmap`, `getOrientation` and `getImageType`.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning of each data slot depends on the constructor used; for example, the parser list
     * sits in `data2` for kind 19 but in `data1` for kind 20.
     */
    @JvmField
    var data1: Any? = null
    @JvmField
    var data2: Any? = null
    @JvmField
    var data3: Any? = null

    /** Kind 8 (call-log repository): the loaded call log, kept until the view model clears it. */
    @JvmField
    var cachedValue: List<CallLogItem>? = null

    /** Kind 8: the photo-URI cache, the same map as data2. */
    @JvmField
    var cache: LinkedHashMap<Any?, Any?>? = null

    /**
     * Sets only the kind and leaves every data slot null, so callers must fill the slots before
     * any method that casts them.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 11 keeps the builder, the settings it reports as defaults and a fresh `ParserState`;
     * `parse` builds one around the same builder it parses with.
     */
    constructor(builder: TreeBuilder) {
        this.kind = 11
        this.data3 = builder
        this.data2 = builder.defaultSettings()
        this.data1 = ParserState()
    }

    /**
     * Only kind 19 does anything: it locks the stream rewinder and calls `fixMarkLimits` on it;
     * every other kind returns at once.
     */
    fun resetMarker() {
        when (kind) {
            18 -> {
            }
            19 -> {
                val stream = this.data3 as InputStreamRewinder
                synchronized(stream) {
                    stream.fixMarkLimits()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Kind 7 keeps the context, its package name and the payload taken from the options.
     */
    constructor(context: Context, options: PackageOptions) {
        this.kind = 7
        this.data3 = context
        this.data1 = context.packageName
        this.data2 = options.payload
    }

    /**
     * `data2` and `cache` point to one map, so a write through either name is visible through the
     * other.
     */
    constructor(context: Context) {
        this.kind = 8
        this.data3 = context
        this.data2 = LinkedHashMap<Any?, Any?>()
        @Suppress("UNCHECKED_CAST")
        this.cache = this.data2 as LinkedHashMap<Any?, Any?>
    }

    /**
     * Kind 9 keeps the context and the call model that `createCallIntent` reads, and registers the
     * incoming-call channel before any notification uses it.
     */
    constructor(context: Context, callNotificationData: CallNotificationData) {
        this.kind = 9
        this.data3 = context
        // Vibration timings in milliseconds, also kept in `data1`.
        val pattern = longArrayOf(500L, 500L)
        this.data1 = pattern
        this.data2 = callNotificationData.callModelClass
        val systemService = context.getSystemService("notification")
        val notificationManager = systemService as NotificationManager
        // Channels exist only from API 26, so older devices skip this block and use no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            val notificationChannel = NotificationChannel("incoming_notification_channel_id", "Incoming calls", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableVibration(true)
            notificationChannel.setVibrationPattern(pattern)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.setSound(ringtone, AudioAttributes.Builder().setUsage(5).build())
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Kind 0 keeps the frame layout, the first image and the view; the second image and the linear
     * layout are not stored.
     */
    constructor(frameLayout: FrameLayout, firstImage: ImageView, secondImage: ImageView,
                view: View, linearLayout: LinearLayout) {
        this.kind = 0
        this.data3 = frameLayout
        this.data1 = firstImage
        this.data2 = view
    }

    /**
     * Kind 19 layout: `data1` holds the pool, `data2` the parser list and `data3` a rewinder
     * wrapping the source stream with that pool.
     */
    constructor(source: SourceStream, parsers: List<*>, pool: mo) {
        this.kind = 19
        Checks.checkNotNull(pool, "Argument must not be null")
        this.data1 = pool
        Checks.checkNotNull(parsers, "Argument must not be null")
        this.data2 = parsers
        this.data3 = InputStreamRewinder(source, pool)
    }

    /**
     * Kind 20 layout: `data1` holds the parsers, `data2` the descriptor rewinder and `data3` the
     * pool, a different order from kind 19.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: List<*>, pool: mo) {
        this.kind = 20
        Checks.checkNotNull(pool, "Argument must not be null")
        this.data3 = pool
        Checks.checkNotNull(parsers, "Argument must not be null")
        this.data1 = parsers
        this.data2 = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * The caller chooses the kind; the progress bar goes to `data3`, the view to `data1` and the
     * text view to `data2`.
     */
    constructor(group: ViewGroup, bar: ProgressBar, view: View, textView: TextView, kind: Int) {
        this.kind = kind
        this.data3 = bar
        this.data1 = view
        this.data2 = textView
    }

    /**
     * The arguments are rotated: the first goes to `data3`, the second to `data1` and the third to
     * `data2`. Kind 18 and the `encode` layout are built this way.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.data3 = first
        this.data1 = second
        this.data2 = third
    }

    /**
     * Kind 14 keeps the job in `data2`, the callback in `data1` and the engine in `data3`.
     */
    constructor(job: LoadJob, callback: ResourceCallback, engine: LoadEngine) {
        this.kind = 14
        this.data2 = job
        this.data1 = callback
        this.data3 = engine
    }

    /**
     * Kind 15 keeps only the evaluator; `findDescendant` later fills `data3` with the root and
     * `data1` with the match.
     */
    constructor(evaluator: Evaluator) {
        this.kind = 15
        this.data3 = null
        this.data1 = null
        this.data2 = evaluator
    }

    /**
     * Kind 16 keeps a reusable widget list, one shared `Measure` and the container that
     * `setContainerSize` lays out.
     */
    constructor(container: WidgetContainer) {
        this.kind = 16
        this.data3 = ArrayList<Any?>()
        this.data1 = Measure()
        this.data2 = container
    }

    private fun reset() {
    }

    private fun clear() {
    }

    /**
     * Decodes the whole image with the given options. Kind 18 rewinds the buffer first, kind 19
     * rewinds its stream and every other kind rewinds the descriptor, so each call starts from
     * byte zero.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (this.kind) {
            18 -> {
                val byteBuffer = Buffers.rewind(this.data3 as ByteBuffer)
                return BitmapFactory.decodeStream(BufferInputStream(byteBuffer), null, options)
            }
            19 -> {
                val rewinder = this.data3 as InputStreamRewinder
                val stream = rewinder.rewindAndGet() as BufferedStream
                // Resets the buffered stream so that decoding starts from its marked start rather
                // than wherever an earlier header read stopped.
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }
            else -> {
                val rewinder = this.data2 as ParcelFileDescriptorRewinder
                return BitmapFactory.decodeFileDescriptor(rewinder.rewindAndGet().fileDescriptor, null, options)
            }
        }
    }

    /**
     * Encodes the payload into the output stream; `data3` must hold the encoder map keyed by
     * class, `data1` a second map and `data2` the fallback object encoder.
     */
    @Throws(IOException::class)
    fun encode(message: Payload, byteArrayOutputStream: ByteArrayOutputStream) {
        val encoders = this.data3 as Map<*, *>
        val context = ProtobufContext(byteArrayOutputStream, encoders, this.data1 as Map<*, *>, this.data2 as ObjectEncoder)
        // Only the encoder registered for `Payload` is used; if none is registered, nothing is
        // written and `EncodingException` is thrown.
        val encoder: Encoder? = encoders[Payload::class.java] as ObjectEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for " + Payload::class.java.toString())
        }
        encoder.encode(message, context)
    }

    /**
     * Walks depth-first from `start`, testing `start` itself first and then its descendants in
     * document order. It returns the first element the evaluator accepts for `root`, or null.
     * `data3` and `data1` are overwritten on each call, so an earlier result is lost.
     */
    fun findDescendant(root: Element, start: Element): Element? {
        this.data3 = root
        this.data1 = null
        var depth = 0
        var node: Node? = start
        while (node != null) {
            var current: Node = node
            var nextState = 1
            var state: Int
            // state 5 stops the walk once the first match is found
            if (current is Element && (this.data2 as Evaluator).matches(this.data3 as Element, current)) {
                this.data1 = current
                state = 5
            } else {
                state = 1
            }
            if (state == 5) {
                break
            }
            // Descends to the first child and counts one level, so the climb below never goes
            // above `start`.
            if (state == 1 && current.childNodeSize() > 0) {
                node = current.childNodes()[0] as Node
                ++depth
                continue
            }
            // With no next sibling, climbs parents while `depth` is above zero, then continues
            // with the nearest ancestor's sibling.
            while (current.nextSibling() == null && depth > 0) {
                if (state == 1 || state == 2) {
                    state = 1
                }
                val parent: Node = current.parentNode()!!
                --depth
                if (state == 4) {
                    current.remove()
                }
                state = 1
                current = parent
            }
            if (state != 1 && state != 2) {
                nextState = state
            }
            // Back at `start` means the whole subtree has been visited, so the walk ends without
            // visiting `start`'s siblings.
            if (current === start) {
                break
            }
            val next = current.nextSibling()
            if (nextState == 4) {
                current.remove()
            }
            node = next
        }
        return this.data1 as Element?
    }

    /**
     * Returns the first orientation a parser reports other than -1, trying parsers in list order;
     * -1 means no parser recognised the data.
     */
    @Throws(IOException::class)
    fun getOrientation(): Int {
        when (this.kind) {
            18 -> {
                val byteBuffer = Buffers.rewind(this.data3 as ByteBuffer)
                val pool = this.data2 as mo
                // A null result from the rewind skips every parser and gives -1.
                if (byteBuffer != null) {
                    val list = this.data1 as List<*>
                    val size = list.size
                    for (i in 0 until size) {
                        val parser = list[i] as HeaderParser
                        var orientation = -1
                        try {
                            orientation = parser.getOrientation(byteBuffer, pool)
                        } finally {
                            // The rewind happens even when a parser throws, so the next parser
                            // sees the buffer from its start.
                            Buffers.rewind(byteBuffer)
                        }
                        if (orientation != -1) {
                            return orientation
                        }
                    }
                    return -1
                }
                return -1
            }
            19 -> {
                val rewinder = this.data3 as InputStreamRewinder
                val stream = rewinder.rewindAndGet() as BufferedStream
                stream.reset()
                // Kind 19 delegates the loop over parsers to the utility, using the reset stream
                // and pool.
                return HeaderParsers.getOrientation(this.data2 as List<HeaderParser>, stream, this.data1 as mo)
            }
            else -> {
                val rewinder = this.data2 as ParcelFileDescriptorRewinder
                val list = this.data1 as List<*>
                val size = list.size
                for (i in 0 until size) {
                    var orientation = -1
                    val parser = list[i] as HeaderParser
                    var stream: BufferedStream? = null
                    try {
                        // every parser reads a fresh stream over the descriptor
                        stream = BufferedStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), this.data3 as mo)
                        orientation = parser.getOrientation(stream, this.data3 as mo)
                    } finally {
                        // Releases the wrapper's buffer and rewinds the descriptor whether or not
                        // the parser succeeded, so the next parser sees the data from its start.
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    if (orientation != -1) {
                        return orientation
                    }
                }
                return -1
            }
        }
    }

    /**
     * Follows the same scheme as `getOrientation` but asks for the image type; `UNKNOWN` plays the
     * role of -1.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageType {
        when (this.kind) {
            18 -> {
                val byteBuffer = Buffers.rewind(this.data3 as ByteBuffer)
                return HeaderParsers.getType(this.data1 as List<HeaderParser>, byteBuffer)
            }
            19 -> {
                val rewinder = this.data3 as InputStreamRewinder
                val stream = rewinder.rewindAndGet() as BufferedStream
                stream.reset()
                return HeaderParsers.getType(this.data2 as List<HeaderParser>, stream, this.data1 as mo)
            }
            else -> {
                val rewinder = this.data2 as ParcelFileDescriptorRewinder
                val list = this.data1 as List<*>
                val size = list.size
                for (i in 0 until size) {
                    // Each parser starts from `UNKNOWN`, so a parser that throws never leaves an
                    // earlier value behind.
                    var imageType: ImageType = ImageType.UNKNOWN
                    val parser = list[i] as HeaderParser
                    var stream: BufferedStream? = null
                    try {
                        stream = BufferedStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), this.data3 as mo)
                        imageType = parser.getType(stream)
                    } finally {
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    if (imageType != ImageType.UNKNOWN) {
                        return imageType
                    }
                }
                return ImageType.UNKNOWN
            }
        }
    }

    /**
     * Copies the widget's dimension behaviours and size into the shared `Measure`, lets the
     * measurer fill it and writes the measured size and baseline back to the widget. The return
     * value reports whether the measurer asked for a solver pass. One `Measure` object serves
     * every call, so the values it holds are overwritten each time.
     */
    fun measureWidget(strategy: Int, measurer: androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer, widget: Widget): Boolean {
        val behaviors = widget.mListDimensionBehaviors
        val measure = this.data1 as Measure
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatch = measure.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f
        val fixed = DimensionBehaviour.FIXED
        val defaults = widget.mResolvedMatchConstraintDefault
        // Example: horizontal behaviour `MATCH_CONSTRAINT`, ratio 1.5 and resolved default 4 makes
        // the measurer see `FIXED` horizontally; with ratio 0 the behaviour stays unchanged.
        if (horizontalRatio && defaults[0] == 4) {
            measure.horizontalBehavior = fixed
        }
        if (verticalRatio && defaults[1] == 4) {
            measure.verticalBehavior = fixed
        }
        // The measurer must set `measuredWidth`, `measuredHeight`, the baseline values and
        // `measuredNeedsSolverPass` on the same object; all of them are read right after this
        // call.
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.setHasBaseline(measure.measuredHasBaseline)
        widget.setBaselineDistance(measure.measuredBaseline)
        // The strategy is cleared after each use, while the solver-pass flag is left for the
        // return value.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Builds an intent that opens the call screen, marks it as coming from a notification and
     * carries the caller's number, or null when the call model, call, details or handle is
     * missing.
     */
    fun createCallIntent(): PendingIntent {
        val context = this.data3 as Context
        val intent = Intent(context, CallScreenActivity::class.java)
        intent.addFlags(65536)
        intent.putExtra("fromNotification", true)
        val callModel = this.data2 as CallModelClass?
        val schemeSpecificPart = callModel?.call?.details?.handle?.schemeSpecificPart
        if (schemeSpecificPart == null || intent.putExtra("incomingNumber", schemeSpecificPart) == null) {
            intent.putExtra("incomingNumber", null as String?)
        }
        // The request code is always 0 and `FLAG_UPDATE_CURRENT` is set, so each call returns the
        // same pending intent with the newest extras; `FLAG_IMMUTABLE` stops receivers from
        // changing it.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return pendingIntent
    }

    /**
     * Sets the given container's width and height, then lays out the container stored in `data2`
     * using the given optimization level.
     */
    fun setContainerSize(container: WidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        // minimums are cleared so the new size is applied as given
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        // Restores the saved minimums but clamps them at zero, so a saved minimum of -5 comes back
        // as 0.
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        // The layout runs on the stored container, which need not be the `container` argument that
        // was resized.
        val target = this.data2 as WidgetContainer
        target.setPass(optimizationLevel)
        target.layout()
    }

    /**
     * Refills the kind-16 list with every direct child that is `MATCH_CONSTRAINT` on at least one
     * axis, dropping entries from earlier calls.
     */
    fun collectMatchConstraints(container: WidgetContainer) {
        @Suppress("UNCHECKED_CAST")
        val list = this.data3 as ArrayList<Any?>
        list.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviors = widget.mListDimensionBehaviors
            if (behaviors[0] == DimensionBehaviour.MATCH_CONSTRAINT || behaviors[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                list.add(widget)
            }
        }
        // The dependency graph is marked invalid after the scan, so it is rebuilt before the next
        // use.
        container.invalidateGraph()
    }

    /**
     * Acts as a provider: it pulls the store from `data3` and the config from `data1`, takes the
     * context from the factory's module in `data2`, and combines them into a new component on
     * every call.
     */
    override fun get(): Any {
        val store = (this.data3 as Provider<*>).get()
        val config = (this.data1 as Provider<*>).get() as RuntimeConfig
        val context = (this.data2 as ContextFactory).module.context
        // A null context is rejected here, so the component is never built without one.
        if (context == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return RuntimeComponent(store as RuntimeStore, config, context)
    }

    companion object {
        /**
         * Returns a new list and leaves the input list unchanged. Filter ordinal 0 drops repeated
         * numbers and keeps the first entry for each number in list order. Every other ordinal
         * keeps only one call type, then the newest call of each number.
         */
        @JvmStatic
        fun filterCallLog(callWorker: CallWorker, list: List<*>, callFilter: CallFilter): ArrayList<Any?> {
            val arrayList: ArrayList<Any?>
            when (callFilter.ordinal) {
                // `seen.add` returns false for a number already met, so later duplicates are
                // skipped; two entries with the same number keep only the earlier one.
                0 -> {
                    val seen = HashSet<Any?>()
                    arrayList = ArrayList()
                    for (item in list) {
                        if (seen.add((item as CallLogItem).number)) {
                            arrayList.add(item)
                        }
                    }
                }
                else -> {
                    // Filter ordinals 1, 2, 3 and 4 select call types 1, 2, 3 and 5; any other
                    // ordinal gives -1, which keeps only items whose type is -1.
                    val expectedType = when (callFilter.ordinal) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 5
                        else -> -1
                    }
                    val filteredByType = ArrayList<Any?>()
                    for (item in list) {
                        if ((item as CallLogItem).callType == expectedType) {
                            filteredByType.add(item)
                        }
                    }
                    // A linked map keeps numbers in the order they first appear, so the output
                    // follows that order.
                    val grouped = LinkedHashMap<Any?, MutableList<Any?>>()
                    for (item in filteredByType) {
                        val callLogItem = item as CallLogItem
                        val key = callLogItem.number
                        var group = grouped[key]
                        if (group == null) {
                            group = ArrayList()
                            grouped[key] = group
                        }
                        group.add(item)
                    }
                    arrayList = ArrayList()
                    // keeps the most recent call of each number
                    for (entry in grouped.entries) {
                        val iter = entry.value.iterator()
                        var latest: CallLogItem? = null
                        if (iter.hasNext()) {
                            latest = iter.next() as CallLogItem
                            if (iter.hasNext()) {
                                var maxDateMillis = latest.dateMillis
                                do {
                                    val candidate = iter.next() as CallLogItem
                                    val currentDateMillis = candidate.dateMillis
                                    // Only a strictly later date replaces the current choice, so
                                    // on equal dates the earlier entry stays. Example: A@10, B@5
                                    // and A@20 give A@20 and then B@5.
                                    if (maxDateMillis < currentDateMillis) {
                                        latest = candidate
                                        maxDateMillis = currentDateMillis
                                    }
                                } while (iter.hasNext())
                            }
                        }
                        if (latest != null) {
                            arrayList.add(latest)
                        }
                    }
                }
            }
            return arrayList
        }

        /**
         * Returns a kind-11 worker wrapping a new HTML tree builder.
         */
        @JvmStatic
        fun createDefault(): CallWorker {
            return CallWorker(HtmlTreeBuilder())
        }

        /**
         * Parses `s` with a new HTML tree builder, passes `s1` to it unchanged and gives it a
         * kind-11 worker around that same builder.
         */
        @JvmStatic
        fun parse(s: String, s1: String): Document {
            val builder: TreeBuilder = HtmlTreeBuilder()
            return builder.parse(StringReader(s), s1, CallWorker(builder))
        }
    }
}
