/*
 * Sends analytics events and user properties to Firebase Analytics and Flurry, and switches them
 * on or off according to an enabled flag stored through PrefManager. While the class is inactive,
 * events, user properties and whole tasks are held in bounded queues instead of being sent.
 * setActive records the new state under the object lock, then launches a switch coroutine that
 * waits for the previous switch. That coroutine updates the stored flag, Firebase and Flurry in
 * turn and, on activation, empties the queues. Events that arrive during that flush wait on
 * sessionJob until the flush is done, so their order relative to the queued work is kept.
 */
package analytics

import analytics2.AnalyticsProvider
import analytics2.AnalyticsProvider.FIREBASE
import analytics2.AnalyticsProvider.FLURRY
import analytics2.AnalyticsProvider.PREFERENCE
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.events.Event
import app.events.MapEvent
import app.events.VarargEvent
import app.telemetry.EventSink
import app.util.isDebuggable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.flurry.android.FlurryAgent as FlurryClient
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lazy.Lazy
import prefs.PrefManager
import prefs.TaskRunner
import properties.UserProperty

class AFTAnalytics(private val context: Context,
                   private val firebaseAnalyticsProvider: Lazy<FirebaseAnalytics>,
                   private val firebaseCrashlyticsProvider: Lazy<FirebaseCrashlytics>,
                   private val prefManagerProvider: Lazy<PrefManager>) {

    companion object {

        private val TAG = AFTAnalytics::class.simpleName

    }

    /**
     * Runs on the IO dispatcher with a SupervisorJob, so one failing launch does not cancel the
     * scope's other coroutines; the handler below logs what they throw.
     */
    private val handlerContext = Dispatchers.IO + SupervisorJob() + ExceptionHandler(CoroutineExceptionHandler)
    private val scope = CoroutineScope(handlerContext)

    /**
     * Holds the last state requested for each provider; a provider with no entry counts as off, so
     * the first request to switch it on always goes through.
     */
    private val componentStates = ConcurrentHashMap<AnalyticsProvider, Boolean>(2)

    /**
     * offer on a full queue returns false, so the 101st event logged while inactive is not kept.
     */
    private val pendingEvents = LinkedBlockingQueue<Event>(100)
    private val pendingUserProperties = LinkedBlockingQueue<UserProperty>(100)
    /**
     * Capped at 20 by launchOrQueue, which drops the oldest tasks to make room for a new one.
     */
    private val pendingTasks = LinkedBlockingQueue<suspend CoroutineScope.() -> Unit>(20)
    /**
     * Kept in memory only; logEventSuspend limits its length.
     */
    private val loggedEvents = ArrayList<Event>(100)
    /**
     * Plain string copies of the current user property values, loaded from PrefManager on
     * activation and cleared on deactivation.
     */
    private val userProperties = ConcurrentHashMap<String, String>()
    private val debuggable = context.isDebuggable()

    /**
     * Flurry is only switched on or off once this has been assigned; see hasApiKey.
     */
    private lateinit var flurryApiKey: String

    @Volatile
    private var active: Boolean? = null

    // Exists from the start, so events logged while the first activation is still switching the
    // providers on wait for it too.
    private var sessionJob: CompletableJob? = Job()

    // The latest switch; each switch waits for the one before it, so they run in call order.
    private var switchJob: Job? = null

    // True while the queued work is being flushed after activation
    @Volatile
    private var ready = false

    init {
        // active starts as null, so this first setActive differs from the current state whichever
        // flag is stored, and always starts a switch.
        scope.launch {
            setActive(getPrefManager().isEnabled())
        }
    }

    private fun getPrefManager(): PrefManager {
        return prefManagerProvider.getValue()
    }

    /**
     * Reports whether the lateinit key has been assigned, without reading it and throwing.
     */
    private fun hasApiKey(): Boolean = ::flurryApiKey.isInitialized

    private fun getFirebaseAnalytics(): FirebaseAnalytics? {
        return firebaseAnalyticsProvider.getValue()
    }

    private fun getCrashlytics(): FirebaseCrashlytics? {
        return firebaseCrashlyticsProvider.getValue()
    }

    fun isActive(): Boolean {
        // A null state, before the stored flag has been applied, counts as inactive.
        return active ?: false
    }

    private fun isComponentActive(component: AnalyticsProvider): Boolean {
        // Reads the state recorded by changeComponentState, not the provider's own setting.
        return componentStates[component] ?: false
    }

    /**
     * Every pair becomes a parameter of one event, sent now or queued until activation.
     */
    fun logEvent(eventName: String, vararg params: Pair<String, Any?>) {
        launchOrQueue {
            logEventSuspend(VarargEvent(eventName, *params))
        }
    }

    // Group: Event Logging
    fun buildEvent(event: String): EventBuilder {
        // Each call returns a new builder bound to this instance, with no parameters yet.
        return EventBuilder(event)
    }

    // Group: Event Logging
    fun sendScreenView(screenName: String, withParams: Boolean, parameters: Array<Pair<String, Any?>>?) {
        // For the screen name home this logs screen_view with screen_name=home and, when
        // withParams is true, a second event named home_view that carries the given parameters or
        // none.
        launchOrQueue {
            logEventSuspend(VarargEvent("screen_view", "screen_name" to screenName))

            if (!withParams) {
                return@launchOrQueue
            }

            parameters?.also {
                logEventSuspend(VarargEvent("${screenName}_view", *parameters))
            } ?: logEventSuspend(VarargEvent("${screenName}_view"))
        }
    }

    // Group: Util
    fun launchOrQueue(task: suspend CoroutineScope.() -> Unit): Unit = synchronized(this) {
        // Under the same lock as setActive, so a task is either launched or queued before the
        // activation's flush starts.
        if (isActive()) {
            // The task runs at once in the class scope, without waiting for any switch in
            // progress.
            scope.launch(block = task)
        } else {
            // Removes the oldest tasks until there is room, so a new task is always queued and
            // only the 20 latest are kept.
            while (pendingTasks.size >= 20) {
                pendingTasks.poll()
            }
            pendingTasks.offer(task)
        }
    }

    // Group: Initialisation
    @SuppressLint("MissingPermission")
    @Synchronized
    fun setActive(active: Boolean) {
        // Calling with the current state does nothing, so repeated calls never queue duplicate
        // switches.
        if (this.active == active) {
            return
        }

        // Set synchronously, so launchOrQueue and logEventSuspend see the new state before the
        // switch coroutine has run.
        this.active = active

        val previousSwitch = switchJob
        switchJob = scope.launch {
            // Waits for the previous switch to finish, so a quick on then off cannot leave the
            // providers in the older state.
            previousSwitch?.join()
            setPrefManagerState(active)
            setFirebaseState(active)
            setFlurryState(active)

            if (active) {
                // Loaded only after the stored flag is on, so the cache holds what PrefManager has
                // saved.
                userProperties.putAll(getPrefManager().loadUserProperties())

                // Set before the flush, because the flushed events and tasks call logEventSuspend,
                // which would otherwise wait on sessionJob, a job completed only after this flush.
                ready = true

                // Properties are flushed before events, and events before tasks, so queued events
                // reach the providers after the user properties they may depend on.
                // A switch back to inactive stops the flush; what is left stays queued.
                while (isActive() && pendingUserProperties.isNotEmpty()) {
                    pendingUserProperties.poll()?.also { property ->
                        setUserPropertySuspend(property)
                    }
                }
                while (isActive() && pendingEvents.isNotEmpty()) {
                    pendingEvents.poll()?.also {
                        logEventSuspend(it)
                    }
                }
                // Unlike the two loops above, this one does not check isActive, so it runs until
                // the task queue is empty.
                while (pendingTasks.isNotEmpty()) {
                    pendingTasks.poll()?.also {
                        it()
                    }
                }

                ready = false
                // Releases the events waiting in logEventSuspend.
                sessionJob?.complete()
            } else {
                // The cache is emptied on deactivation, and loadUserProperties fills it again on
                // the next activation.
                userProperties.clear()

                sessionJob?.also {
                    // join returns once a job is completed or cancelled, so events waiting on the
                    // old job go on, and by then the providers have been switched off.
                    it.cancel()
                }
                // A fresh job is created on every switch to inactive, for the next activation.
                sessionJob = Job()
            }
        }
    }

    // Group: Util
    private suspend fun changeComponentState(component: AnalyticsProvider, shouldBeActive: Boolean,
                                             body: suspend (enabled: Boolean) -> Unit) {
        // Skips the body when the component is already in the requested state, so a provider is
        // only switched on or off when its state changes.
        if (shouldBeActive == isComponentActive(component)) {
            return
        }

        // Recorded before body runs, so runIfComponentActive sees the new state from this point.
        componentStates[component] = shouldBeActive
        // Runs body in the class scope's context, on the IO dispatcher and under its exception
        // handler.
        withContext(scope.coroutineContext) {
            body(shouldBeActive)
        }
    }

    // Group: Util
    private suspend fun runIfComponentActive(component: AnalyticsProvider, action: suspend () -> Unit) {
        // Does nothing when the provider is off or has never been switched on.
        if (isComponentActive(component)) {
            withContext(scope.coroutineContext) {
                action()
            }
        }
    }

    // Group: Initialisation
    private suspend fun setFlurryState(shouldBeActive: Boolean) {
        if (hasApiKey()) {
            TaskRunner.runTask {
                changeComponentState(FLURRY, shouldBeActive) {
                    // Flurry is set up with its own log output off, uncaught exception capture on
                    // and log level 2, using the stored key.
                    if (shouldBeActive) {
                        FlurryClient.Builder()
                                .withLogEnabled(false)
                                .withCaptureUncaughtExceptions(true)
                                .withLogLevel(2)
                                .build(context, flurryApiKey)
                    } else {
                        // Switching Flurry off only records the state; nothing is called on Flurry
                        // itself.
                        Unit
                    }
                }
            }
        }
    }

    // Group: Initialisation
    private suspend fun setFirebaseState(shouldBeActive: Boolean) {
        // Analytics and Crashlytics collection are both set from the same flag, and either one is
        // skipped when its provider returns null.
        changeComponentState(FIREBASE, shouldBeActive) { enabled ->
            getFirebaseAnalytics()?.apply {
                Log.v(TAG, "Setting firebase analytics enabled")
                setAnalyticsCollectionEnabled(enabled)
            }
            getCrashlytics()?.apply {
                Log.v(TAG, "Setting firebase crashlytics enabled")
                setCrashlyticsCollectionEnabled(enabled)
            }
        }
    }

    // Group: Initialisation
    private suspend fun setPrefManagerState(shouldBeActive: Boolean) {
        changeComponentState(PREFERENCE, shouldBeActive) {
            Log.v(TAG, "Setting preference manager enabled")
            // Saves the flag, which init reads on the next start to restore the state.
            getPrefManager().setEnabled(shouldBeActive)
        }
    }

    // Group: User Properties
    private suspend fun setUserPropertySuspend(property: UserProperty, trace: Throwable? = null) {
        // A property set while inactive goes back to the queue, to be sent on the next activation.
        synchronized(this) {
            if (!isActive()) {
                pendingUserProperties.offer(property)
                return
            }
        }

        Log.v(TAG, "setUserPropertyInternal: Setting user properties. Parameters: ${property.buildParamsString()}")

        // A null value removes the key from the cache, and any other value is stored as its
        // toString().
        property.subscribe { (key, value) ->
            if (value == null) {
                userProperties.remove(key)
            } else {
                userProperties[key] = value.toString()
            }
        }

        // Group: User Properties
        runIfComponentActive(FIREBASE) {
            // Boolean values are sent to Firebase as "1" or "0", and a null value clears the
            // property.
            getFirebaseAnalytics()?.apply {
                property.subscribe { (key, value) ->
                    if (value == null) {
                        setUserProperty(key, null)
                    } else when (value) {
                        is Boolean -> setUserProperty(key, if (value) {
                            1
                        } else {
                            0
                        }.toString())
                        else -> setUserProperty(key, value.toString())
                    }
                }

                Log.v(TAG, "Set user properties in Firebase Analytics.")
            }
        }

        // Group: User Properties
        runIfComponentActive(FLURRY) {
            // Flurry gets every non-null value as its toString(), and null removes the key.
            property.subscribe { (key, value) ->
                if (value == null) {
                    FlurryClient.UserProperties.remove(key)
                } else {
                    FlurryClient.UserProperties.set(key, value.toString())
                }
            }

            Log.v(TAG, "Cached user params in Flurry.")
        }
    }

    // Group: Util (Strings)
    private fun EventSink.buildParamsString(eventString: String = ""): String {
        // An empty sink gives an empty string, so nothing is printed after the event name.
        return if (size == 0) {
            ""
        } else {
            with(StringBuilder("(")) {
                var first = true
                subscribe { (key, value) ->
                    if (!first) {
                        append(",\n").apply {
                            // For the event login, which is 5 characters long, each parameter
                            // after the first starts on a new line indented by 116 + 5 = 121
                            // spaces.
                            for (i in 0 until (116 + eventString.length)) {
                                append(" ")
                            }
                        }
                    }
                    // A null value is printed as null, because toString() on a null Any? returns
                    // "null".
                    append("{ key: $key, value: ${value.toString()} }")
                    first = false
                }

                append(")")
                toString()
            }
        }
    }

    // Group: Event Logging
    private fun logEventAsync(event: Event, sync: Boolean = false) {
        // The caller's stack trace is only captured in debuggable builds
        val trace = if (debuggable) {
            // A new Throwable records the stack at the time of the call, before the launch below
            // hides the caller.
            Throwable()
        } else {
            null
        }

        // Not queued through launchOrQueue; logEventSuspend itself queues the event if the class
        // is inactive.
        scope.launch {
            logEventSuspend(event, trace)
        }
    }

    // Group: Event Logging
    private suspend fun logEventSuspend(event: Event, trace: Throwable? = null) {
        // Under the lock, the activity check and the queueing cannot interleave with setActive's
        // state change.
        withContext(handlerContext) {
            synchronized(this@AFTAnalytics) {
                if (!isActive()) {
                    Log.v(TAG, "logEventInternal: The analytics component is not active, adding event to queue: ${event.name}")
                    // The result of offer is returned from withContext and discarded, so a full
                    // queue loses the event silently.
                    return@withContext pendingEvents.offer(event)
                }
            }

            // Waits until the work queued before activation has been flushed
            if (!ready) {
                // Completed once the activation has switched the providers on and flushed the
                // queues; until then the event waits.
                sessionJob?.join()
            }

            val eventString = event.name

            // The parameter list is only built for the log when the event has parameters.
            if (event.size == 0) {
                Log.v(TAG, "logEventInternal: Logging event: $eventString")
            } else {
                Log.v(TAG, "logEventInternal: Logging event: $eventString, parameters: ${event.buildParamsString(eventString)}")
            }

            synchronized(loggedEvents) {
                // Once the list holds 101 entries, everything from index 100 on is cut, so it
                // keeps the first 100 events plus the newest one.
                if (loggedEvents.size > 100) {
                    loggedEvents.subList(100, loggedEvents.size).clear()
                }
                loggedEvents.add(event)
            }

            runIfComponentActive(FIREBASE) {
                getFirebaseAnalytics()?.apply {
                    // Events without parameters are logged with a null bundle. Values of types
                    // other than the six listed are left out of the Firebase bundle, but Flurry
                    // still gets them through toString().
                    val bundle = if (event.size == 0) null else Bundle()
                    event.subscribe { (key, value) ->
                        when (value) {
                            is Boolean -> bundle?.putInt(key, if (value) 1 else 0)
                            is String -> bundle?.putString(key, value)
                            is Int -> bundle?.putInt(key, value)
                            is Long -> bundle?.putLong(key, value)
                            is Float -> bundle?.putFloat(key, value)
                            is Double -> bundle?.putDouble(key, value)
                        }
                    }

                    // logEvent is called on the FirebaseAnalytics instance inside apply, not on
                    // this class.
                    logEvent(eventString, bundle)
                    Log.v(TAG, "Logged Firebase event")
                }
            }

            runIfComponentActive(FLURRY) {
                // All values become strings for Flurry, so a null value is sent as "null".
                val params = if (event.size == 0) null else HashMap<String, String>(event.size)

                if (params != null) {
                    event.subscribe { (key, value) ->
                        params[key] = value.toString()
                    }

                    // When logging with parameters returns null, the event is logged once more
                    // without them.
                    if (FlurryClient.logEvent(eventString, params) == null) {
                        FlurryClient.logEvent(eventString)
                    }
                } else {
                    FlurryClient.logEvent(eventString)
                }
                Log.v(TAG, "Logged Flurry event")
            }
        }
    }

    // Group: Event Logging
    inner class EventBuilder(private val event: String) {

        /**
         * Left null until the first param call, so an event built without parameters passes null
         * to MapEvent.
         */
        private var parameters: MutableMap<String, Any?>? = null

        private fun ensureParameters() {
            if (parameters == null) {
                parameters = HashMap()
            }
        }

        fun param(pair: Pair<String, Any?>): EventBuilder {
            ensureParameters()
            // A second pair with the same key replaces the first value.
            parameters!![pair.first] = pair.second

            return this
        }

        fun log() {
            // Each call logs again with the parameters as they are now, so a builder can be logged
            // more than once.
            logEventAsync(MapEvent(event, parameters))
        }

    }

    /**
     * Constructed with the handler key, so it takes the handler slot of the scope's context.
     */
    class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
            CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(TAG, "Caught an exception thrown in an analytics coroutine", exception)
            // After logging, a cancellation is thrown again rather than treated as handled; any
            // other exception ends here.
            if (exception is CancellationException) {
                throw exception
            }
        }

    }

}
