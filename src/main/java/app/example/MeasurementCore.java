/*
 * Runs the measurement pipeline on the worker thread. Incoming events and user properties are
 * checked against limits and stored as raw events that share metadata records; bundleRawEvents
 * later turns them into queued bundles, uploadData sends one app's bundles, and onUploadResponse
 * either deletes the sent rows or records a failed attempt. scheduleUpload works out the next
 * upload time from the stored event, upload, attempt and backoff times, then arms either the
 * upload scheduler or a network receiver. Remote config is fetched in upload passes that find
 * nothing queued, or for blacklisted debug apps, and is handled by onConfigFetched, whose fetch
 * time decides which apps may be bundled. The constructor builds the components that don't need
 * the worker thread and posts a task, and methods that call checkInitialized throw until
 * initialize has run; pendingUploadIds, lastBundleTimestamp, uploadSuspendedTime and three
 * in-flight flags are shared across these methods.
 */
package app.example;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementCore {

    /**
     * Process-wide singleton, written only inside getInstance under the class lock; volatile makes
     * the unlocked read there see a fully constructed instance.
     */
    public static volatile MeasurementCore instance;
    public final Clock clock;
    public final Context appContext;
    /**
     * Wall-clock time captured when this object is built; getFirstOpenTime and start compare it
     * with the persisted first-open time so the earliest known value wins.
     */
    public final long firstOpenTime;
    public final AppMeasurement appMeasurement;
    public final TaskExecutor taskExecutor;
    public final Logger logger;
    public final EventHelper eventHelper;
    public final NameFormatter nameFormatter;
    public final MeasurementPrefs measurementPrefs;
    public final AppConfig config;
    public final NetworkService networkService;
    public final EventSender eventSender;
    public final FlagStore flagStore;
    public final FirebaseAnalytics firebaseAnalytics;
    public final ActivityTracker activityTracker;
    public final Scheduler scheduler;
    public final RemoteConfig remoteConfig;

    /**
     * From here on the fields are mutable state. Components such as database, appSettings and
     * deviceInfo stay null until initialize runs on the worker thread, so their getters throw
     * "Component not created" if used earlier.
     */
    public DatabaseHelper database;
    public NetworkReceiver networkReceiver;
    /**
     * Cached result of isMeasurementAllowed, where null means never checked; lastPermissionCheck
     * holds the elapsedRealtime of the last check and limits rechecks to one per second while the
     * result is false.
     */
    public Boolean measurementAllowed;
    public long lastPermissionCheck;
    public AppSettings appSettings;
    /**
     * These three flags mark work in flight: a config fetch, a network upload, and an active
     * uploadData call. stopUploadingIfIdle runs afterStopTasks only when all three are false, so
     * each flag is cleared in a finally block by the method that owns it.
     */
    public boolean configFetchInProgress;
    public boolean uploadInProgress;
    public boolean uploadCallActive;
    /**
     * Exclusive lock on the storage lock file plus its open channel; both are kept for the life of
     * the process because closing the channel would release the lock. The same channel holds the
     * 4-byte storage version read and written by readStorageVersion and writeStorageVersion.
     */
    public FileLock storageLock;
    public FileChannel storageChannel;
    public PrefsStore prefsStore;
    public ConfigStore configStore;
    public TaskLoader serviceConnection;
    public DeviceInfo deviceInfo;
    public boolean initialized = false;
    /**
     * Counters bumped by countExpected and onComponentInitialized; initialize compares them and
     * logs an error on a difference without failing.
     */
    public int expectedComponents;
    public int initializedComponents;
    public UploadScheduler uploadScheduler;
    /**
     * elapsedRealtime value at which uploads were suspended after a database error in
     * onUploadResponse; 0 means not suspended. scheduleUpload waits one hour from this point, and
     * logEvent clears it as soon as a raw event is saved.
     */
    public long uploadSuspendedTime;
    /**
     * Queue row ids of the bundles in the current network upload. Non-null means an upload is in
     * flight: uploadData returns early, and onUploadResponse takes and clears it before deleting
     * those rows.
     */
    public List<Long> pendingUploadIds;
    /**
     * Set by markAsUploader; scheduleUpload does nothing until it is true.
     */
    public boolean isUploader;
    /**
     * Runnables queued by addAfterStopTask; stopUploadingIfIdle runs each once and then clears the
     * list when no fetch or upload is in flight.
     */
    public List<Runnable> afterStopTasks;
    /**
     * Row-id cap passed to bundleRawEvents, with -1 meaning no cap. uploadData sets it from
     * getMaxQueueRowId when it is unset, and it goes back to -1 when a pass finds no queued app or
     * when onUploadResponse stops chaining uploads.
     */
    public long lastBundleTimestamp;

    /**
     * Builds the components that don't need the worker thread in a fixed order: clock and config
     * first, because every later component receives this object and may read them, and each
     * component's initialize runs before it is stored in its field.
     */
    public MeasurementCore(InitOptions initOptions) {
        Preconditions.checkNotNull(initOptions);
        this.appContext = initOptions.appContext;
        this.lastBundleTimestamp = -1L;
        this.clock = Clocks.getDefault();
        // Read from the clock before any component exists, so it marks the moment the core was
        // created.
        this.firstOpenTime = this.clock.currentTimeMillis();
        this.config = new AppConfig(this);

        MeasurementPrefs measurementPrefs = new MeasurementPrefs(this);
        measurementPrefs.initialize();
        this.measurementPrefs = measurementPrefs;

        Logger logger = new Logger(this);
        logger.initialize();
        this.logger = logger;

        EventHelper eventHelper = new EventHelper(this);
        eventHelper.initialize();
        this.eventHelper = eventHelper;

        NameFormatter nameFormatter = new NameFormatter(this);
        nameFormatter.initialize();
        this.nameFormatter = nameFormatter;

        this.flagStore = new FlagStore(this);

        NetworkService networkService = new NetworkService(this);
        networkService.initialize();
        this.networkService = networkService;

        ActivityTracker activityTracker = new ActivityTracker(this);
        activityTracker.initialize();
        this.activityTracker = activityTracker;

        EventSender eventSender = new EventSender(this);
        eventSender.initialize();
        this.eventSender = eventSender;

        this.appMeasurement = new AppMeasurement(this);
        this.firebaseAnalytics = new FirebaseAnalytics(this);

        Scheduler scheduler = new Scheduler(this);
        scheduler.initialize();
        this.scheduler = scheduler;

        RemoteConfig remoteConfig = new RemoteConfig(this);
        remoteConfig.initialize();
        this.remoteConfig = remoteConfig;

        TaskExecutor taskExecutor = new TaskExecutor(this);
        taskExecutor.initialize();
        this.taskExecutor = taskExecutor;

        LogWriter eventSenderLogger;

        // Activity lifecycle callbacks can only be registered on an Application; unregistering the
        // listener first keeps it from being registered twice if this path runs again for the same
        // sender.
        if ((this.appContext.getApplicationContext() instanceof Application)) {
            eventSender = getEventSender();
            if ((eventSender.getContext().getApplicationContext() instanceof Application)) {
                Application application = (Application) eventSender.getContext().getApplicationContext();
                if (eventSender.lifecycleListener == null) {
                    eventSender.lifecycleListener = new EventSenderLifecycleListener(eventSender, null);
                }
                application.unregisterActivityLifecycleCallbacks(eventSender.lifecycleListener);
                application.registerActivityLifecycleCallbacks(eventSender.lifecycleListener);
                eventSenderLogger = eventSender.getLogger().verbose();
                eventSenderLogger.log("Registered activity lifecycle callback");
            }
        } else {
            eventSenderLogger = getLogger().warn();
            eventSenderLogger.log("Application context is not an Application");
        }

        // The remaining setup is posted to the task executor instead of running here, because
        // initialize asserts the worker thread; methods that call checkInitialized throw until
        // initialize has set the initialized flag.
        taskExecutor.post(new MeasurementCoreInitTask(this, initOptions));
    }

    /**
     * Guard used by the component getters: an absent component and one whose isInitialized is
     * false both fail fast with IllegalStateException. The StringBuilder capacity adds 27, the
     * length of the message prefix.
     */
    public static void checkComponent(Component component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.isInitialized()) {
            String componentClass = String.valueOf(component.getClass());
            throw new IllegalStateException(new StringBuilder(String.valueOf(componentClass).length() + 27)
                    .append("Component not initialized: ").append(componentClass).toString());
        }
    }

    /**
     * Overload that only checks for null and skips the isInitialized check; the explicit
     * BaseComponent casts in getMeasurementPrefs, getNameFormatter and getEventHelper select it.
     */
    public static void checkComponent(BaseComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Always throws; serializeEvent calls it, so that method never returns normally.
     */
    public static void rejectClientCall() {
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * Only the first parameter with the given name is examined, and the runtime type of expected
     * picks the compared field: a Long is matched against longValue, a String against stringValue,
     * a Double against doubleValue. For example, expected Long 1 matches a _dbg param whose
     * longValue is 1, but an Integer 1 never matches. An empty name, a null expected value or no
     * such parameter gives false.
     */
    public static boolean hasParamValue(RawEvent rawEvent, String paramName, Object expected) {
        if (!TextUtils.isEmpty(paramName) && expected != null) {
            for (EventParam eventParam : rawEvent.params) {
                if (paramName.equals(eventParam.name)) {
                    return expected instanceof Long && expected.equals(eventParam.longValue)
                            || expected instanceof String && expected.equals(eventParam.stringValue)
                            || expected instanceof Double && expected.equals(eventParam.doubleValue);
                }
            }
        }
        return false;
    }

    /**
     * Lazily creates the singleton with double-checked locking. The unlocked read avoids taking
     * the lock after creation, and the second check inside the lock stops two threads from each
     * building an instance.
     */
    public static MeasurementCore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (MeasurementCore.class) {
                if (instance == null) {
                    InitOptions initOptions = new InitOptions(context);
                    instance = new MeasurementCore(initOptions);
                }
            }
        }
        return instance;
    }

    /**
     * Second phase of construction, on the worker thread. It creates the thread-bound components
     * in order (device info, settings, database, stores, service connection, upload scheduler) and
     * runs the postInitialize hooks only after all of them exist. initialized is set at the end
     * even when the component counters disagree.
     */
    public final void initialize(InitOptions initOptions) {
        getTaskExecutor().checkOnWorkerThread();
        DeviceInfo deviceInfo = new DeviceInfo(this);
        deviceInfo.initialize();
        this.deviceInfo = deviceInfo;
        AppSettings appSettings = new AppSettings(this);
        appSettings.initialize();
        this.appSettings = appSettings;
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        databaseHelper.initialize();
        this.database = databaseHelper;
        PrefsStore prefsStore = new PrefsStore(this);
        prefsStore.initialize();
        this.prefsStore = prefsStore;
        ConfigStore configStore = new ConfigStore(this);
        configStore.initialize();
        this.configStore = configStore;
        TaskLoader taskLoader = new TaskLoader(this);
        taskLoader.initialize();
        this.serviceConnection = taskLoader;
        UploadScheduler uploadScheduler = new UploadScheduler(this);
        uploadScheduler.initialize();
        this.uploadScheduler = uploadScheduler;
        this.networkReceiver = new NetworkReceiver(this);
        this.eventHelper.postInitialize();
        this.measurementPrefs.postInitialize();
        this.appSettings.postInitialize();
        this.getLogger().info().log("App measurement is starting up, version", 12211L);
        this.getLogger().info().log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appId = appSettings.getAppId();
        LogWriter logWriter;
        String message;
        // Chooses the startup hint. Apps already in debug mode get instructions for turning it
        // off; others get the command to turn it on with their app id appended. String.valueOf
        // turns a null id into the text "null", so only an empty id gets the bare command.
        if (this.getEventHelper().isDebugModeApp(appId)) {
            logWriter = this.getLogger().info();
            message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
        } else {
            logWriter = this.getLogger().info();
            String appIdText = String.valueOf(appId);
            message = appIdText.length() != 0
                    ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(appIdText)
                    : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ");
        }
        logWriter.log(message);
        this.getLogger().debug().log("Debug-level message logging enabled");
        // A difference between the two counters is only logged; startup still completes.
        if (this.expectedComponents != this.initializedComponents) {
            this.getLogger().error().log("Not all components initialized", Integer.valueOf(this.expectedComponents), Integer.valueOf(this.initializedComponents));
        }

        this.initialized = true;
    }

    /**
     * Requests the remote config for one app on the network thread. An app without a GMP app id
     * skips the network and goes straight through onConfigFetched as a 204 with no body, which
     * takes the success path there with an empty response.
     */
    public final void fetchRemoteConfig(AppRecord appRecord) {
        getTaskExecutor().checkOnWorkerThread();
        if (TextUtils.isEmpty(appRecord.getGmpAppId())) {
            onConfigFetched(appRecord.getAppId(), 204, null, null, null);
            return;
        }
        String gmpAppId = appRecord.getGmpAppId();
        String appInstanceId = appRecord.getAppInstanceId();
        Uri.Builder builder = new Uri.Builder();
        // The URL is assembled from the configurable scheme and authority, the path config/app/
        // followed by the GMP app id, and app_instance_id, platform and gmp_version query
        // parameters.
        Uri.Builder authorityBuilder = builder.scheme(ConfigKeys.configUrlScheme.get()).encodedAuthority(ConfigKeys.configUrlAuthority.get());
        String gmpAppIdText = String.valueOf(gmpAppId);
        authorityBuilder.path(gmpAppIdText.length() != 0 ? "config/app/".concat(gmpAppIdText) : new String("config/app/"))
                .appendQueryParameter("app_instance_id", appInstanceId)
                .appendQueryParameter("platform", "android")
                .appendQueryParameter("gmp_version", "12211");
        String configUrl = builder.build().toString();
        try {
            URL url = new URL(configUrl);
            this.getLogger().verbose().log("Fetching remote configuration", appRecord.getAppId());
            RemoteConfigEntry cachedConfig = this.getRemoteConfig().getConfig(appRecord.getAppId());
            String lastModified = this.getRemoteConfig().getLastModified(appRecord.getAppId());
            Map<String, String> headers;
            // A conditional header is sent only when both a cached config and its Last-Modified
            // value exist, so a 304 answer can leave the cached copy in place in onConfigFetched.
            if (cachedConfig != null && !TextUtils.isEmpty(lastModified)) {
                headers = new CompactMap<>();
                headers.put("If-Modified-Since", lastModified);
            } else {
                headers = null;
            }
            // Set before the task is posted so that stopUploadingIfIdle won't run the after-stop
            // tasks while the fetch is pending; onConfigFetched clears it in its finally block. On
            // a malformed URL nothing is posted and the flag is left unchanged.
            this.configFetchInProgress = true;
            NetworkService networkService = this.getNetworkService();
            String appId = appRecord.getAppId();
            ResponseCallbackAdapter callback = new ResponseCallbackAdapter(this);
            networkService.checkOnWorkerThread();
            networkService.checkInitialized();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(callback);
            networkService.getTaskExecutor().postNetwork(new UploadTask(networkService, appId, url, null, headers, callback));
        } catch (MalformedURLException e) {
            this.getLogger().error().log("Failed to parse config URL. Not fetching. appId", Logger.formatAppId(appRecord.getAppId()), configUrl);
        }
    }

    public final TaskExecutor getExecutor() {
        return this.taskExecutor;
    }

    /**
     * Returns null instead of throwing when the logger is absent or not yet initialized, for
     * callers that may run before startup finishes.
     */
    public final Logger getLoggerIfReady() {
        if (this.logger != null && this.logger.isInitialized()) {
            return this.logger;
        }
        return null;
    }

    public final Logger getLogger() {
        checkComponent(this.logger);
        return this.logger;
    }

    public final MeasurementPrefs getMeasurementPrefs() {
        checkComponent((BaseComponent) this.measurementPrefs);
        return this.measurementPrefs;
    }

    public final AppConfig getConfig() {
        return this.config;
    }

    public final AppMeasurement getAppMeasurement() {
        return this.appMeasurement;
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return this.firebaseAnalytics;
    }

    public final TaskExecutor getTaskExecutor() {
        checkComponent(this.taskExecutor);
        return this.taskExecutor;
    }

    public final NetworkService getNetworkService() {
        checkComponent(this.networkService);
        return this.networkService;
    }

    /**
     * The receiver has no initialized state to check; this getter only throws until initialize has
     * created it.
     */
    public final NetworkReceiver getNetworkReceiver() {
        if (this.networkReceiver == null) {
            throw new IllegalStateException("Network broadcast receiver not created");
        }
        return this.networkReceiver;
    }

    public final UploadScheduler getUploadScheduler() {
        checkComponent(this.uploadScheduler);
        return this.uploadScheduler;
    }

    /**
     * Takes an exclusive file lock so that only one process works on the measurement storage.
     * tryLock returns null when another process holds the lock, which is logged and reported as
     * false; the channel stays in a field because closing it would drop the lock.
     */
    public final boolean acquireStorageLock() {
        this.getTaskExecutor().checkOnWorkerThread();
        File filesDir = this.appContext.getFilesDir();
        File lockFile = new File(filesDir, "google_app_measurement.db");
        try {
            this.storageChannel = new RandomAccessFile(lockFile, "rw").getChannel();
            this.storageLock = this.storageChannel.tryLock();
            if (this.storageLock != null) {
                this.getLogger().verbose().log("Storage concurrent access okay");
                return true;
            }
            this.getLogger().error().log("Storage concurrent data access panic");
            return false;

        } catch (FileNotFoundException e) {
            this.getLogger().error().log("Failed to acquire storage lock", e);
            return false;

        } catch (IOException e) {
            this.getLogger().error().log("Failed to access storage lock file", e);
            return false;
        }
    }

    /**
     * A stored value of 0 means nothing was persisted yet, so the construction time is used;
     * otherwise the earlier of the two wins. For example, built at 5,000 with 3,000 stored gives
     * 3,000.
     */
    public final long getFirstOpenTime() {
        Long storedFirstOpenTime = this.getMeasurementPrefs().firstOpenTime.get();
        if (storedFirstOpenTime.longValue() == 0L) {
            return this.firstOpenTime;
        }
        return Math.min(this.firstOpenTime, storedFirstOpenTime.longValue());
    }

    /**
     * Returns a day number for the daily counters, shifted by a per-install offset.
     * nextInt(86400000) + 1 yields 1 to 86,400,000 ms and never 0, so a saved offset can't be
     * mistaken for the unset value. With an offset of 3,600,000 (one hour), now = 82,800,000 gives
     * 86,400,000 / 86,400,000 = day 1, so the day changes at 23:00 UTC.
     */
    public final long getCurrentDay() {
        long now = this.clock.currentTimeMillis();
        MeasurementPrefs prefs = this.getMeasurementPrefs();
        prefs.checkInitialized();
        prefs.checkOnWorkerThread();
        long dayOffset = prefs.dayOffset.get();
        if (dayOffset == 0L) {
            // Random per-install offset so that day boundaries are spread out
            dayOffset = prefs.getEventHelper().getSecureRandom().nextInt(86400000) + 1;
            prefs.dayOffset.set(dayOffset);
        }
        return (now + dayOffset) / 1000L / 60L / 60L / 24L;
    }

    /**
     * Runs one upload pass on the worker thread. It bundles raw events into the queue, then either
     * sends one batch of queued bundles for a single app or, if none is queued, fetches remote
     * config for an app that needs it. uploadCallActive covers the whole call, and the finally
     * block clears it and may run after-stop tasks, on every early return as well.
     */
    public final void uploadData() {
        this.getTaskExecutor().checkOnWorkerThread();
        this.checkInitialized();
        this.uploadCallActive = true;
        try {
            // This client uploads only once the service connection has decided not to use the
            // service; an undecided (null) answer or a service answer returns without uploading.
            Boolean useService = this.getServiceConnection().shouldUseService();
            if (useService == null) {
                this.getLogger().warn().log("Upload data called on the client side before use of service was decided");
                return;
            }
            if (useService.booleanValue()) {
                this.getLogger().error().log("Upload called in the client side when service should be used");
                return;
            }
            // While uploads are suspended after a database error, nothing is sent; scheduleUpload
            // decides whether the one-hour pause is over.
            if (uploadSuspendedTime > 0L) {
                this.scheduleUpload();
                return;
            }
            this.getTaskExecutor().checkOnWorkerThread();
            // A non-null pendingUploadIds means an earlier upload has had no response yet, so a
            // second batch is not started.
            if (this.pendingUploadIds != null) {
                this.getLogger().verbose().log("Uploading requested multiple times");
                return;
            }
            if (!this.getNetworkService().isNetworkConnected()) {
                this.getLogger().verbose().log("Network not connected, ignoring upload request");
                scheduleUpload();
                return;
            }
            long now = this.clock.currentTimeMillis();
            // Only apps whose config was fetched within the config cache time are bundled. For
            // example, with a cache time of 24 hours, an app last fetched 25 hours ago keeps its
            // raw events unbundled until a fresh config arrives.
            long configFetchedSince = now - AppConfig.getConfigCacheTime();
            String logData = null;
            this.bundleRawEvents(null, configFetchedSince);
            long lastUploadTime = this.getMeasurementPrefs().lastUploadTime.get();
            if (lastUploadTime != 0L) {
                this.getLogger().debug().log("Uploading events. Elapsed time since last upload attempt (ms)", Math.abs(now - lastUploadTime));
            }
            // Picks the next app that has queued bundles; the rest of this block uploads for that
            // app only.
            String appId = this.getDatabase().getNextQueuedAppId();
            if (!TextUtils.isEmpty(appId)) {
                // The cap is read only when none is set, so it stays fixed across chained uploads
                // until a pass finds no queued app and resets it to -1.
                if (this.lastBundleTimestamp == -1L) {
                    this.lastBundleTimestamp = this.getDatabase().getMaxQueueRowId();
                }
                int maxBundles = this.config.getInt(appId, ConfigKeys.uploadMaxBundles);
                // A negative batch-size setting is clamped to 0 before the database query.
                int maxBatchSize = Math.max(0, this.config.getInt(appId, ConfigKeys.uploadMaxBatchSize));
                List<Pair<EventMetadata, Long>> bundles = this.getDatabase().getQueuedBundles(appId, maxBundles, maxBatchSize);
                if (bundles.isEmpty()) return;
                String adId = null;
                for (Pair<EventMetadata, Long> bundle : bundles) {
                    EventMetadata bundleMetadata = bundle.first;
                    if (!TextUtils.isEmpty(bundleMetadata.adId)) {
                        adId = bundleMetadata.adId;
                        break;
                    }
                }
                // Bundles with a different advertising id are left for a later upload
                if (adId != null) {
                    // The cut point is the first bundle whose non-empty id differs; bundles with
                    // no id pass. For ids [A, none, A, B, A] the list keeps the first three. The
                    // first bundle that carries an id always matches, so at least one bundle
                    // stays, which the checkArgument below relies on.
                    for (int i = 0; i < bundles.size(); i++) {
                        EventMetadata bundleMetadata = bundles.get(i).first;
                        if (!TextUtils.isEmpty(bundleMetadata.adId) && !bundleMetadata.adId.equals(adId)) {
                            bundles = bundles.subList(0, i);
                            break;
                        }
                    }
                }
                // Copies the surviving bundles into the batch and keeps their queue row ids in the
                // same order; onUploadResponse deletes exactly these rows after a successful
                // response.
                UploadBatch batch = new UploadBatch();
                batch.bundles = new EventMetadata[bundles.size()];
                List<Long> rowIds = new ArrayList<>(bundles.size());
                boolean keepExperimentalData = AppConfig.isExperimentEnabled() && this.config.isExperimentEnabledFor(appId);
                for (int i = 0; i < batch.bundles.length; i++) {
                    batch.bundles[i] = bundles.get(i).first;
                    rowIds.add(bundles.get(i).second);
                    // Every bundle in the request gets the same upload time and SDK version
                    // constant, the one also sent as gmp_version when fetching config, and has
                    // serviceUpload set to false.
                    batch.bundles[i].uploadSdkVersion = 12211L;
                    batch.bundles[i].uploadTimestamp = now;
                    batch.bundles[i].serviceUpload = false;
                    // Experimental data is stripped unless experiments are enabled both globally
                    // and for this app.
                    if (!keepExperimentalData) {
                        batch.bundles[i].experimentalData = null;
                    }
                }
                // The batch is formatted only when it will be logged.
                if (this.getLogger().isLoggable(Log.VERBOSE)) {
                    logData = this.getNameFormatter().formatBatch(batch);
                }
                // The batch is serialized once; the byte length logged below is this uncompressed
                // size.
                byte[] data = this.getEventHelper().serializeBatch(batch);
                String uploadUrl = ConfigKeys.uploadUrl.get();
                try {
                    URL url = new URL(uploadUrl);
                    Preconditions.checkArgument(!rowIds.isEmpty());
                    // pendingUploadIds is still null here because of the early return above, so it
                    // takes the row ids that this upload covers.
                    if (this.pendingUploadIds != null) {
                        this.getLogger().error().log("Set uploading progress before finishing the previous upload");
                    } else {
                        this.pendingUploadIds = new ArrayList<>(rowIds);
                    }
                    // The attempt time is written before the request, so scheduleUpload measures
                    // its retry backoff from this attempt until a successful response resets it to
                    // 0.
                    this.getMeasurementPrefs().lastUploadAttemptTime.set(now);
                    String uploadAppId = batch.bundles.length > 0 ? batch.bundles[0].appId : "?";
                    this.getLogger().verbose().log("Uploading data. app, uncompressed size, data", uploadAppId, Integer.valueOf(data.length), logData);
                    // uploadInProgress keeps stopUploadingIfIdle from running after-stop tasks
                    // until onUploadResponse clears it in its finally block.
                    this.uploadInProgress = true;
                    NetworkService networkService = this.getNetworkService();
                    UploadResponseCallback callback = new UploadResponseCallback(this);
                    networkService.checkOnWorkerThread();
                    networkService.checkInitialized();
                    Preconditions.checkNotNull(url);
                    Preconditions.checkNotNull(data);
                    Preconditions.checkNotNull(callback);
                    networkService.getTaskExecutor().postNetwork(new UploadTask(networkService, appId, url, data, null, callback));
                } catch (MalformedURLException e) {
                    this.getLogger().error().log("Failed to parse upload URL. Not uploading. appId", Logger.formatAppId(appId), uploadUrl);
                }
                return;
            }
            // No app has queued bundles. The row-id cap is reset for the next cycle, and the pass
            // is used to refresh the config of one app that getAppIdForConfigFetch picks, using
            // now minus the cache time as the cutoff.
            this.lastBundleTimestamp = -1L;
            String configAppId = this.getDatabase().getAppIdForConfigFetch(now - AppConfig.getConfigCacheTime());
            if (!TextUtils.isEmpty(configAppId)) {
                AppRecord appRecord = this.getDatabase().getApp(configAppId);
                if (appRecord != null) {
                    this.fetchRemoteConfig(appRecord);
                }
            }
        } finally {
            this.uploadCallActive = false;
            this.stopUploadingIfIdle();
        }
    }

    /**
     * True when raw events still wait for bundling or any app has queued bundles; scheduleUpload
     * uses it to decide whether to keep a timer.
     */
    public final boolean hasPendingUploads() {
        this.getTaskExecutor().checkOnWorkerThread();
        this.checkInitialized();
        return this.getDatabase().hasRawEvents() || !TextUtils.isEmpty(this.getDatabase().getNextQueuedAppId());
    }

    /**
     * Decides when the next upload should run, then arms the upload scheduler or the network
     * receiver, or cancels both. Only the uploader instance schedules. The checks run in order:
     * suspension, then permission and pending data, then a base time from the newest event, then
     * real-time and retry adjustments, then the network, then server backoff.
     */
    public final void scheduleUpload() {
        this.getTaskExecutor().checkOnWorkerThread();
        this.checkInitialized();
        if (!this.isUploader()) {
            return;
        }
        if (this.uploadSuspendedTime > 0L) {
            // Suspension lasts one hour on the elapsedRealtime clock. Suspended at 10,000,000 and
            // checked at 11,000,000 leaves 3,600,000 - 1,000,000 = 2,600,000 ms, so both triggers
            // are cancelled and nothing is scheduled; once remaining reaches 0 the suspension is
            // cleared and scheduling continues.
            long remaining = 3600000L - Math.abs(this.clock.elapsedRealtime() - this.uploadSuspendedTime);
            if (remaining > 0L) {
                this.getLogger().verbose().log("Upload has been suspended. Will update scheduling later in approximately ms", remaining);
                this.getNetworkReceiver().unregister();
                this.getUploadScheduler().cancel();
                return;
            }
            this.uploadSuspendedTime = 0L;
        }
        if (!this.isMeasurementAllowed() || !this.hasPendingUploads()) {
            this.getLogger().verbose().log("Nothing to upload or uploading impossible");
            this.getNetworkReceiver().unregister();
            this.getUploadScheduler().cancel();
            return;
        }
        long now = this.clock.currentTimeMillis();
        // Every configured interval is clamped to at least 0, so a negative setting can't move the
        // upload time backwards.
        long uploadInterval = Math.max(0L, ConfigKeys.uploadInterval.get().longValue());
        boolean hasRealtimeData = false;
        if (this.getDatabase().hasRealtimeRawEvents() || this.getDatabase().hasRealtimeQueuedBundles()) {
            hasRealtimeData = true;
        }
        ConfigKey<Long> intervalKey;
        // Real-time data uses the real-time interval, or the debug interval when a debug app
        // package other than the .none. marker is set; other data uses the upload window interval
        // in the adjustments below.
        if (hasRealtimeData) {
            String debugAppPackage = this.config.getDebugAppPackage();
            if (!TextUtils.isEmpty(debugAppPackage) && !".none.".equals(debugAppPackage)) {
                intervalKey = ConfigKeys.debugUploadInterval;
            } else {
                intervalKey = ConfigKeys.realtimeUploadInterval;
            }
        } else {
            intervalKey = ConfigKeys.uploadWindowInterval;
        }
        long realtimeInterval = Math.max(0L, intervalKey.get().longValue());
        long lastUploadTime = this.getMeasurementPrefs().lastUploadTime.get();
        long lastAttemptTime = this.getMeasurementPrefs().lastUploadAttemptTime.get();
        long lastEventTime = Math.max(this.getDatabase().getLastRawEventTime(), this.getDatabase().getLastQueuedBundleTime());
        long nextUploadTime;
        // With no raw event or queued bundle time, nextUploadTime stays 0, which later cancels
        // scheduling.
        if (lastEventTime == 0L) {
            nextUploadTime = 0L;
        } else {
            // Each stored time t becomes now - |t - now|, so a time in the future after a clock
            // change counts as equally far in the past: now 1,000 and t 1,200 gives 800. A stored
            // 0 stays 0.
            long eventTime = now - Math.abs(lastEventTime - now);
            long uploadTime = now - Math.abs(lastUploadTime - now);
            long attemptTime = now - Math.abs(lastAttemptTime - now);
            long lastActivity = Math.max(uploadTime, attemptTime);
            // The base time is the newest event plus the upload interval. Real-time data with
            // earlier upload activity instead uses the earlier of the newest event and the last
            // activity, plus the real-time interval. When isExpired returns false for the last
            // activity and that interval, the last activity plus the interval is used.
            nextUploadTime = uploadInterval + eventTime;
            if (hasRealtimeData && lastActivity > 0L) {
                nextUploadTime = Math.min(eventTime, lastActivity) + realtimeInterval;
            }
            if (!this.getEventHelper().isExpired(lastActivity, realtimeInterval)) {
                nextUploadTime = lastActivity + realtimeInterval;
            }
            // Backoff applies only after an attempt at or after the newest event; a successful
            // upload resets the attempt time to 0, which skips it. The retry interval doubles each
            // step until the time passes the attempt: event 1,000 with upload interval 0, attempt
            // 5,000 and retry interval 1,000 give 2,000, 4,000, then 8,000. With retries capped at
            // 2 the loop stops at 4,000 and sets 0. The cap of 20 keeps 1 << retry within int
            // range.
            if (attemptTime != 0L && attemptTime >= eventTime) {
                // Exponential backoff after a failed attempt; give up after the configured number of retries
                for (int retry = 0; ; retry++) {
                    if (retry >= Math.min(20, Math.max(0, ConfigKeys.uploadMaxRetries.get().intValue()))) {
                        nextUploadTime = 0L;
                        break;
                    }
                    nextUploadTime += Math.max(0L, ConfigKeys.uploadRetryInterval.get().longValue()) * (1 << retry);
                    if (nextUploadTime > attemptTime) {
                        break;
                    }
                }
            }
        }
        if (nextUploadTime == 0L) {
            this.getLogger().verbose().log("Next upload time is 0");
            this.getNetworkReceiver().unregister();
            this.getUploadScheduler().cancel();
            return;
        }
        // Without a network, the timer is cancelled and the network receiver is registered
        // instead, so connectivity changes can prompt another pass; onNetworkStateChanged simply
        // calls this method.
        if (!this.getNetworkService().isNetworkConnected()) {
            this.getLogger().verbose().log("No network");
            this.getNetworkReceiver().register();
            this.getUploadScheduler().cancel();
            return;
        }
        // After a 503 or 429 response, the stored backoff time pushes the upload to at least that
        // time plus the backoff interval while isExpired returns false for that window.
        long lastBackoffTime = this.getMeasurementPrefs().lastBackoffTime.get();
        long backoffInterval = Math.max(0L, ConfigKeys.uploadBackoffInterval.get().longValue());
        long scheduledTime = !this.getEventHelper().isExpired(lastBackoffTime, backoffInterval)
                ? Math.max(nextUploadTime, lastBackoffTime + backoffInterval) : nextUploadTime;
        this.getNetworkReceiver().unregister();
        // A time already past runs after the configured initial delay instead, and the last upload
        // time is set to now, which feeds the activity time of the next pass. For example, a time
        // 500 ms ago gives a delay of -500, which is replaced by the initial delay.
        long delay = scheduledTime - this.clock.currentTimeMillis();
        if (delay <= 0L) {
            delay = Math.max(0L, ConfigKeys.uploadInitialDelay.get().longValue());
            this.getMeasurementPrefs().lastUploadTime.set(this.clock.currentTimeMillis());
        }
        this.getLogger().verbose().log("Upload scheduled in approximately ms", delay);
        this.getUploadScheduler().schedule(delay);
    }

    public final void onComponentInitialized() {
        ++this.initializedComponents;
    }

    public final byte[] serializeEvent(Event event, String appId) {
        this.checkInitialized();
        this.getTaskExecutor().checkOnWorkerThread();
        MeasurementCore.rejectClientCall();
        return null;
    }

    /**
     * Turns raw events into at most one queued bundle inside one database transaction. It reads
     * the oldest raw event of an eligible app, loads the metadata shared through its fingerprint,
     * and collects matching events through BatchBuilder; it then filters, marks, samples and
     * stamps them before queueing. Returns false when nothing was collected and true otherwise,
     * even when every event was dropped. An exception after beginTransaction rolls everything
     * back, because setTransactionSuccessful is never reached.
     */
    public final boolean bundleRawEvents(String appId, long configFetchedSince) {
        this.getDatabase().beginTransaction();
        try {
            BatchBuilder batch = new BatchBuilder();
            DatabaseHelper database = this.getDatabase();
            long maxRowId = this.lastBundleTimestamp;
            Preconditions.checkNotNull(batch);
            database.checkOnWorkerThread();
            database.checkInitialized();
            Cursor cursor = null;
            String rawAppId = null;
            try {
                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                readEvents:
                {
                    String fingerprint;
                    if (TextUtils.isEmpty(null)) {
                        String[] args;
                        if (maxRowId != -1L) {
                            args = new String[]{String.valueOf(maxRowId), String.valueOf(configFetchedSince)};
                        } else {
                            args = new String[]{String.valueOf(configFetchedSince)};
                        }
                        String rowIdClause = "";
                        if (maxRowId != -1L) {
                            rowIdClause = "rowid <= ? and ";
                        }
                        // Finds the lowest-rowid raw event among apps whose config_fetched_time is
                        // at or after the cutoff, and also applies the rowid cap when one is set;
                        // the bind arguments are built in the same order as the placeholders.
                        cursor = writableDatabase.rawQuery(new StringBuilder(rowIdClause.length() + 148)
                                .append("select app_id, metadata_fingerprint from raw_events where ")
                                .append(rowIdClause)
                                .append("app_id in (select app_id from apps where config_fetched_time >= ?) order by rowid limit 1;")
                                .toString(), args);
                        // With no eligible raw event the batch stays empty; the labeled break
                        // jumps past all reading to the empty check below.
                        if (!cursor.moveToFirst()) {
                            break readEvents;
                        }
                        rawAppId = cursor.getString(0);
                        fingerprint = cursor.getString(1);
                        cursor.close();
                    } else {
                        String[] args = maxRowId != -1L
                                ? new String[]{null, String.valueOf(maxRowId)}
                                : new String[]{null};
                        String rowIdClause = "";
                        if (maxRowId != -1L) {
                            rowIdClause = " and rowid <= ?";
                        }
                        cursor = writableDatabase.rawQuery(new StringBuilder(rowIdClause.length() + 84)
                                .append("select metadata_fingerprint from raw_events where app_id = ?")
                                .append(rowIdClause).append(" order by rowid limit 1;")
                                .toString(), args);
                        if (!cursor.moveToFirst()) {
                            break readEvents;
                        }
                        fingerprint = cursor.getString(0);
                        cursor.close();
                    }
                    // The limit of 2 rows lets a duplicate metadata record be detected and warned
                    // about while the first one is used.
                    cursor = writableDatabase.query("raw_events_metadata", new String[]{"metadata"},
                            "app_id = ? and metadata_fingerprint = ?", new String[]{rawAppId, fingerprint},
                            null, null, "rowid", "2");
                    if (!cursor.moveToFirst()) {
                        database.getLogger().error().log("Raw event metadata record is missing. appId", Logger.formatAppId(rawAppId));
                        break readEvents;
                    }
                    // The metadata blob is parsed into an EventMetadata. A parse failure stops
                    // reading, and with no events collected the method returns false.
                    byte[] metadataBlob = cursor.getBlob(0);
                    CodedInputStream metadataInput = CodedInputStream.newInstance(metadataBlob, 0, metadataBlob.length);
                    EventMetadata readMetadata = new EventMetadata();
                    try {
                        readMetadata.mergeFrom(metadataInput);
                    } catch (IOException e) {
                        database.getLogger().error().log("Data loss. Failed to merge raw event metadata. appId", Logger.formatAppId(rawAppId), e);
                        break readEvents;
                    }
                    if (cursor.moveToNext()) {
                        database.getLogger().warn().log("Get multiple raw event metadata records, expected one. appId", Logger.formatAppId(rawAppId));
                    }
                    cursor.close();
                    batch.onMetadata(readMetadata);
                    String selection;
                    String[] selectionArgs;
                    if (maxRowId != -1L) {
                        selectionArgs = new String[]{rawAppId, fingerprint, String.valueOf(maxRowId)};
                        selection = "app_id = ? and metadata_fingerprint = ? and rowid <= ?";
                    } else {
                        selectionArgs = new String[]{rawAppId, fingerprint};
                        selection = "app_id = ? and metadata_fingerprint = ?";
                    }
                    // Loads every raw event that shares this app and metadata fingerprint in rowid
                    // order, within the rowid cap when one is set, so one bundle carries one
                    // metadata record.
                    cursor = writableDatabase.query("raw_events", new String[]{"rowid", "name", "timestamp", "data"},
                            selection, selectionArgs, null, null, "rowid", null);
                    if (!cursor.moveToFirst()) {
                        database.getLogger().warn().log("Raw event data disappeared while in transaction. appId", Logger.formatAppId(rawAppId));
                        break readEvents;
                    }
                    // Each row's blob is parsed and then given the name and timestamp stored in
                    // their own columns. A row that fails to parse is skipped: continue in a
                    // do-while jumps to cursor.moveToNext(), and since its row id is never
                    // recorded, the row is not deleted. When BatchBuilder returns false, reading
                    // stops and the remaining rows stay in raw_events for a later pass.
                    do {
                        long rowId = cursor.getLong(0);
                        byte[] eventBlob = cursor.getBlob(3);
                        CodedInputStream eventInput = CodedInputStream.newInstance(eventBlob, 0, eventBlob.length);
                        RawEvent rawEvent = new RawEvent();
                        try {
                            rawEvent.mergeFrom(eventInput);
                        } catch (IOException e) {
                            database.getLogger().error().log("Data loss. Failed to merge raw event. appId", Logger.formatAppId(rawAppId), e);
                            continue;
                        }
                        rawEvent.name = cursor.getString(1);
                        rawEvent.timestamp = cursor.getLong(2);
                        if (!batch.onRawEvent(rowId, rawEvent)) {
                            break readEvents;
                        }
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e) {
                // A query error is logged, and bundling continues with whatever events were
                // collected before it.
                database.getLogger().error().log("Data loss. Error selecting raw event. appId", Logger.formatAppId(rawAppId), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // No events collected: the empty transaction is committed and false is returned.
            if (batch.events == null || batch.events.isEmpty()) {
                this.getDatabase().setTransactionSuccessful();
                return false;
            }

            EventMetadata metadata = batch.metadata;
            metadata.events = new RawEvent[batch.events.size()];
            boolean lifetimeEngagementEnabled = this.config.isLifetimeEngagementEnabled(metadata.appId);
            int keptCount = 0;
            boolean hasRealtimeEvent = false;
            long engagementTime = 0L;
            // Each collected event passes through the blacklist check, conversion and real-time
            // marking, and engagement summing; surviving events are packed into metadata.events in
            // their original order through keptCount.
            for (int eventIndex = 0; eventIndex < batch.events.size(); eventIndex++) {
                RawEvent event = batch.events.get(eventIndex);
                // Blacklisted events are dropped at bundling time as well. Error code 11 is
                // reported unless the app has the debug or preview flag set or the event is itself
                // _err.
                if (this.getRemoteConfig().isBlacklisted(batch.metadata.appId, event.name)) {
                    this.getLogger().warn().log("Dropping blacklisted raw event. appId", Logger.formatAppId(batch.metadata.appId), this.getNameFormatter().formatEventName(event.name));
                    boolean refetchConfig = this.getEventHelper().isDebugFlagSet(batch.metadata.appId) || this.getEventHelper().isPreviewFlagSet(batch.metadata.appId);
                    if (!refetchConfig && !"_err".equals(event.name)) {
                        this.getEventHelper().reportError(batch.metadata.appId, 11, "_ev", event.name, 0);
                    }
                    continue;
                }
                // An event is marked when remote config lists it as a conversion or its name is a
                // real-time event name.
                boolean isConversion = this.getRemoteConfig().isConversionEvent(batch.metadata.appId, event.name);
                boolean markEvent = isConversion;
                if (!markEvent) {
                    this.getEventHelper();
                    markEvent = EventHelper.isRealtimeEventName(event.name);
                }
                if (markEvent) {
                    if (event.params == null) {
                        event.params = new EventParam[0];
                    }
                    boolean hasConversionParam = false;
                    boolean hasRealtimeParam = false;
                    // Existing _c and _r parameters are forced to 1. A missing _c is appended only
                    // for conversions, and a missing _r for every marked event, so a conversion
                    // with neither ends up with two extra parameters.
                    for (EventParam param : event.params) {
                        if ("_c".equals(param.name)) {
                            param.longValue = 1L;
                            hasConversionParam = true;
                        } else if ("_r".equals(param.name)) {
                            param.longValue = 1L;
                            hasRealtimeParam = true;
                        }
                    }
                    if (!hasConversionParam && isConversion) {
                        this.getLogger().verbose().log("Marking event as conversion", this.getNameFormatter().formatEventName(event.name));
                        EventParam[] params = Arrays.copyOf(event.params, event.params.length + 1);
                        EventParam conversionParam = new EventParam();
                        conversionParam.name = "_c";
                        conversionParam.longValue = 1L;
                        params[params.length - 1] = conversionParam;
                        event.params = params;
                    }
                    if (!hasRealtimeParam) {
                        this.getLogger().verbose().log("Marking event as real-time", this.getNameFormatter().formatEventName(event.name));
                        EventParam[] params = Arrays.copyOf(event.params, event.params.length + 1);
                        EventParam realtimeParam = new EventParam();
                        realtimeParam.name = "_r";
                        realtimeParam.longValue = 1L;
                        params[params.length - 1] = realtimeParam;
                        event.params = params;
                    }
                    // Over the daily real-time limit, the first _r parameter is cut out by copying
                    // around index i: for [a, _r, b], i is 1, a is copied, then b moves to index
                    // 1, giving [a, b]. Otherwise the bundle is queued as real-time.
                    if (this.getDatabase().getDailyCounts(this.getCurrentDay(), batch.metadata.appId, false, false, false, false, true).realtimeEventCount
                            > this.config.getMaxRealtimeEvents(batch.metadata.appId)) {
                        // Daily real-time limit reached: drop the "_r" marker
                        for (int i = 0; i < event.params.length; i++) {
                            if (!"_r".equals(event.params[i].name)) {
                                continue;
                            }
                            EventParam[] params = new EventParam[event.params.length - 1];
                            if (i > 0) {
                                System.arraycopy(event.params, 0, params, 0, i);
                            }
                            if (i < params.length) {
                                System.arraycopy(event.params, i + 1, params, i, params.length - i);
                            }
                            event.params = params;
                            break;
                        }
                    } else {
                        hasRealtimeEvent = true;
                    }
                    // A public conversion beyond the daily conversion limit loses its conversion
                    // marker. If an _err parameter already exists, the _c parameter is removed;
                    // otherwise _c is renamed to _err with value 10.
                    if (EventHelper.isPublicEvent(event.name) && isConversion
                            && this.getDatabase().getDailyCounts(this.getCurrentDay(), batch.metadata.appId, false, false, true, false, false).conversionCount
                            > this.config.getInt(batch.metadata.appId, ConfigKeys.maxConversionsPerDay)) {
                        this.getLogger().warn().log("Too many conversions. Not logging as conversion. appId", Logger.formatAppId(batch.metadata.appId));
                        EventParam conversionParam = null;
                        boolean hasErrorParam = false;
                        for (EventParam param : event.params) {
                            if ("_c".equals(param.name)) {
                                conversionParam = param;
                            } else if ("_err".equals(param.name)) {
                                hasErrorParam = true;
                            }
                        }
                        if (hasErrorParam && conversionParam != null) {
                            event.params = ArrayUtils.removeAll(event.params, new EventParam[]{conversionParam});
                        } else if (conversionParam != null) {
                            conversionParam.name = "_err";
                            conversionParam.longValue = 10L;
                        } else {
                            this.getLogger().error().log("Did not find conversion parameter. appId", Logger.formatAppId(batch.metadata.appId));
                        }
                    }
                }
                // With lifetime engagement enabled, the _et durations of all _e events in this
                // bundle are summed; an _e without parameters or without _et only logs a warning.
                if (lifetimeEngagementEnabled && "_e".equals(event.name)) {
                    if (event.params != null && event.params.length != 0) {
                        this.getEventHelper();
                        Long duration = (Long) EventHelper.getParamValue(event, "_et");
                        if (duration != null) {
                            engagementTime += duration;
                        } else {
                            this.getLogger().warn().log("Engagement event does not include duration. appId", Logger.formatAppId(batch.metadata.appId));
                        }
                    } else {
                        this.getLogger().warn().log("Engagement event does not contain any parameters. appId", Logger.formatAppId(batch.metadata.appId));
                    }
                }
                metadata.events[keptCount++] = event;
            }
            // Shrinks the array when events were dropped; keptCount is the number of kept events.
            if (keptCount < batch.events.size()) {
                metadata.events = Arrays.copyOf(metadata.events, keptCount);
            }
            // Adds the bundle's engagement to the _lte user attribute: stored 5,000 plus _e
            // durations of 1,200 and 800 gives 7,000. The metadata copy of _lte is replaced or
            // appended, so this bundle already carries the new total, but the database is written
            // only when the sum is positive.
            if (lifetimeEngagementEnabled) {
                UserAttribute storedLifetime = this.getDatabase().getUserAttribute(metadata.appId, "_lte");
                UserAttribute lifetimeEngagement;
                if (storedLifetime != null && storedLifetime.value != null) {
                    lifetimeEngagement = new UserAttribute(metadata.appId, "auto", "_lte", this.clock.currentTimeMillis(), (Long) storedLifetime.value + engagementTime);
                } else {
                    lifetimeEngagement = new UserAttribute(metadata.appId, "auto", "_lte", this.clock.currentTimeMillis(), engagementTime);
                }
                UserAttributeProto lifetimeProto = new UserAttributeProto();
                lifetimeProto.name = "_lte";
                lifetimeProto.setTimestamp = this.clock.currentTimeMillis();
                lifetimeProto.longValue = (Long) lifetimeEngagement.value;
                boolean replaced = false;
                for (int i = 0; i < metadata.userAttributes.length; i++) {
                    if ("_lte".equals(metadata.userAttributes[i].name)) {
                        metadata.userAttributes[i] = lifetimeProto;
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    metadata.userAttributes = Arrays.copyOf(metadata.userAttributes, metadata.userAttributes.length + 1);
                    metadata.userAttributes[batch.metadata.userAttributes.length - 1] = lifetimeProto;
                }
                if (engagementTime > 0L) {
                    this.getDatabase().setUserAttribute(lifetimeEngagement);
                    this.getLogger().debug().log("Updated lifetime engagement user property with value. Value", lifetimeEngagement.value);
                }
            }
            // Audience results are computed over the final event list and user attributes, after
            // engagement is added and before sampling removes events.
            metadata.audienceResults = this.applyAudienceFilters(metadata.appId, metadata.userAttributes, metadata.events);
            // Sampling runs only when the global config key enables it and the app's
            // measurement.event_sampling_enabled value is 1. aggregates caches one EventAggregate
            // per event name for this pass, so repeated events see earlier decisions, and all
            // cached entries are saved at the end.
            if (ConfigKeys.eventSamplingEnabled.get().booleanValue()
                    && "1".equals(this.config.getRemoteConfig().getConfigValue(batch.metadata.appId, "measurement.event_sampling_enabled"))) {
                Map<String, EventAggregate> aggregates = new HashMap<>();
                RawEvent[] sampledEvents = new RawEvent[metadata.events.length];
                SecureRandom random = this.getEventHelper().getSecureRandom();
                int sampledCount = 0;
                for (RawEvent event : metadata.events) {
                    // An _ep event follows the sampling decision recorded for the event named in
                    // its _en parameter. It is dropped when that aggregate holds a sampledEventId;
                    // otherwise it copies the aggregate's rate as _sr when above 1, and _efs when
                    // the aggregate is force-sampled.
                    if (event.name.equals("_ep")) {
                        this.getEventHelper();
                        String eventName = (String) EventHelper.getParamValue(event, "_en");
                        EventAggregate aggregate = aggregates.get(eventName);
                        if (aggregate == null) {
                            aggregate = this.getDatabase().getEventAggregate(batch.metadata.appId, eventName);
                            aggregates.put(eventName, aggregate);
                        }
                        if (aggregate.sampledEventId != null) {
                            continue;
                        }
                        if (aggregate.sampleRate > 1L) {
                            this.getEventHelper();
                            event.params = EventHelper.setParam(event.params, "_sr", aggregate.sampleRate);
                        }
                        if (aggregate.forceSampled != null && aggregate.forceSampled) {
                            this.getEventHelper();
                            event.params = EventHelper.setParam(event.params, "_efs", Long.valueOf(1L));
                        }
                        sampledEvents[sampledCount++] = event;
                        continue;
                    }
                    int sampleRate;
                    // Events with _dbg set to 1 are never sampled; others take their rate from
                    // remote config, and a rate of 0 or less keeps the event with a warning.
                    if (!MeasurementCore.hasParamValue(event, "_dbg", Long.valueOf(1L))) {
                        sampleRate = this.getRemoteConfig().getSampleRate(batch.metadata.appId, event.name);
                    } else {
                        sampleRate = 1;
                    }
                    if (sampleRate <= 0) {
                        this.getLogger().warn().log("Sample rate must be positive. event, rate", event.name, Integer.valueOf(sampleRate));
                        sampledEvents[sampledCount++] = event;
                        continue;
                    }
                    EventAggregate aggregate = aggregates.get(event.name);
                    if (aggregate == null) {
                        aggregate = this.getDatabase().getEventAggregate(batch.metadata.appId, event.name);
                        if (aggregate == null) {
                            this.getLogger().warn().log("Event being bundled has no eventAggregate. appId, eventName", batch.metadata.appId, event.name);
                            aggregate = new EventAggregate(batch.metadata.appId, event.name, 1L, 1L, event.timestamp, 0L, null, null, null);
                        }
                    }
                    this.getEventHelper();
                    Long eventId = (Long) EventHelper.getParamValue(event, "_eid");
                    boolean hasEventId = eventId != null;
                    // A rate of 1 keeps every event, and an event with _eid clears any sampling
                    // info left on the aggregate.
                    if (sampleRate == 1) {
                        sampledEvents[sampledCount++] = event;
                        if (hasEventId && (aggregate.sampledEventId != null || aggregate.sampleRate != null || aggregate.forceSampled != null)) {
                            aggregates.put(event.name, aggregate.withSamplingInfo(null, null, null));
                        }
                    } else if (random.nextInt(sampleRate) != 0) {
                        // Not picked by sampling: still keep one event per day
                        if (Math.abs(event.timestamp.longValue() - aggregate.lastSampledTimestamp) >= 86400000L) {
                            // The day-old keep sets _efs to 1 and _sr to the rate, records the
                            // rate and force flag on the aggregate for events with _eid, and moves
                            // the last sampled time to this event. With a rate of 4, nextInt
                            // returns 0 to 3, so three in four events reach this branch.
                            this.getEventHelper();
                            event.params = EventHelper.setParam(event.params, "_efs", Long.valueOf(1L));
                            this.getEventHelper();
                            long rate = sampleRate;
                            event.params = EventHelper.setParam(event.params, "_sr", Long.valueOf(rate));
                            sampledEvents[sampledCount++] = event;
                            if (hasEventId) {
                                aggregate = aggregate.withSamplingInfo(null, rate, true);
                            }
                            aggregates.put(event.name, aggregate.withSampledTimestamp(event.timestamp));
                        } else if (hasEventId) {
                            // A dropped event with _eid stores that id on the aggregate, so a
                            // later _ep naming this event is dropped too.
                            aggregates.put(event.name, aggregate.withSamplingInfo(eventId, null, null));
                        }
                    } else {
                        // Picked by sampling (nextInt returned 0): the event is kept with _sr set
                        // to the rate, and the aggregate's last sampled time moves to this event.
                        this.getEventHelper();
                        long rate = sampleRate;
                        event.params = EventHelper.setParam(event.params, "_sr", Long.valueOf(rate));
                        sampledEvents[sampledCount++] = event;
                        if (hasEventId) {
                            aggregate = aggregate.withSamplingInfo(null, rate, null);
                        }
                        aggregates.put(event.name, aggregate.withSampledTimestamp(event.timestamp));
                    }
                }
                // Keeps only the sampled events, in order.
                if (sampledCount < metadata.events.length) {
                    metadata.events = Arrays.copyOf(sampledEvents, sampledCount);
                }
                for (Map.Entry<String, EventAggregate> entry : aggregates.entrySet()) {
                    this.getDatabase().saveEventAggregate(entry.getValue());
                }
            }
            // Start and end are the smallest and largest event timestamps. Long.MAX_VALUE and
            // Long.MIN_VALUE seed the search and remain only when no event is left, in which case
            // no bundle is queued and the app record is not touched.
            metadata.startTimestamp = Long.MAX_VALUE;
            metadata.endTimestamp = Long.MIN_VALUE;
            for (RawEvent event : metadata.events) {
                if (event.timestamp < metadata.startTimestamp) {
                    metadata.startTimestamp = event.timestamp;
                }
                if (event.timestamp > metadata.endTimestamp) {
                    metadata.endTimestamp = event.timestamp;
                }
            }
            String bundleAppId = batch.metadata.appId;
            AppRecord appRecord = this.getDatabase().getApp(bundleAppId);
            if (appRecord == null) {
                this.getLogger().error().log("Bundling raw events w/o app info. appId", Logger.formatAppId(batch.metadata.appId));
            } else if (metadata.events.length > 0) {
                // Links this bundle to the previous one: previousBundleEndTime is the prior end,
                // and previousBundleStartTime is the prior start, or the prior end when no start
                // was saved. A prior end of 7,000 and start of 0 give 7,000 for both fields; 0
                // values become null. The bundle index is incremented and saved with the new start
                // and end.
                long previousTime = appRecord.getBundleEndTime();
                metadata.previousBundleEndTime = previousTime != 0L ? Long.valueOf(previousTime) : null;
                long previousStartTime = appRecord.getBundleStartTime();
                if (previousStartTime != 0L) {
                    previousTime = previousStartTime;
                }
                metadata.previousBundleStartTime = previousTime != 0L ? Long.valueOf(previousTime) : null;
                appRecord.incrementBundleIndex();
                metadata.bundleIndex = (int) appRecord.getBundleIndex();
                appRecord.setBundleStartTime(metadata.startTimestamp);
                appRecord.setBundleEndTime(metadata.endTimestamp);
                metadata.appMetadata = appRecord.getBundleMetadata();
                this.getDatabase().saveApp(appRecord);
            }
            if (metadata.events.length > 0) {
                // The bundle records the config version it was built under. Without a version it
                // warns when the app has a GMP app id, and uses -1 when it has none.
                RemoteConfigEntry remoteConfigEntry = this.getRemoteConfig().getConfig(batch.metadata.appId);
                if (remoteConfigEntry != null && remoteConfigEntry.configVersion != null) {
                    metadata.configVersion = remoteConfigEntry.configVersion;
                } else if (!TextUtils.isEmpty(batch.metadata.gmpAppId)) {
                    this.getLogger().warn().log("Did not find measurement config or missing version info. appId", Logger.formatAppId(batch.metadata.appId));
                } else {
                    metadata.configVersion = -1L;
                }
                // The real-time flag tells the queue whether any event in this bundle still
                // carries its _r marker.
                this.getDatabase().queueBundle(metadata, hasRealtimeEvent);
            }
            // Raw rows are deleted for every event BatchBuilder accepted, including those dropped
            // above, so dropped events are not bundled again. Metadata rows that no raw event of
            // this app refers to anymore are removed in the same transaction.
            this.getDatabase().deleteRawEvents(batch.rowIds);
            DatabaseHelper cleanupDatabase = this.getDatabase();
            SQLiteDatabase cleanupWritableDatabase = cleanupDatabase.getWritableDatabase();
            try {
                cleanupWritableDatabase.execSQL("delete from raw_events_metadata where app_id=? and metadata_fingerprint not in (select distinct metadata_fingerprint from raw_events where app_id=?)",
                        new String[]{bundleAppId, bundleAppId});
            } catch (SQLiteException e) {
                cleanupDatabase.getLogger().error().log("Failed to remove unused event metadata. appId", Logger.formatAppId(bundleAppId), e);
            }
            this.getDatabase().setTransactionSuccessful();
            return true;
        } finally {
            this.getDatabase().endTransaction();
        }
    }

    /**
     * Makes this instance the uploader. It tries to take the storage lock, then compares the
     * version stored in the lock file with the current storage version: a newer stored version is
     * only logged, and an older one is overwritten. The flag is set and scheduling starts whether
     * or not the lock was taken.
     */
    public final void markAsUploader() {
        this.getTaskExecutor().checkOnWorkerThread();
        this.checkInitialized();
        if (this.isUploader) {
            return;
        }
        this.getLogger().info().log("This instance being marked as an uploader");
        this.getTaskExecutor().checkOnWorkerThread();
        this.checkInitialized();
        // Lock and version handling run only while not yet the uploader and once the lock is
        // obtained.
        if (!this.isUploader() && this.acquireStorageLock()) {
            int previousVersion = this.readStorageVersion(this.storageChannel);
            int currentVersion = this.getAppSettings().getStorageVersion();
            this.getTaskExecutor().checkOnWorkerThread();
            if (previousVersion > currentVersion) {
                this.getLogger().error().log("Panic: can't downgrade version. Previous, current version", previousVersion, currentVersion);
            } else if (previousVersion < currentVersion) {
                if (this.writeStorageVersion(currentVersion, this.storageChannel)) {
                    this.getLogger().verbose().log("Storage version upgraded. Previous, current version", previousVersion, currentVersion);
                } else {
                    this.getLogger().error().log("Storage version upgrade failed. Previous, current version", previousVersion, currentVersion);
                }
            }
        }
        this.isUploader = true;
        this.scheduleUpload();
    }

    /**
     * Requires the worker thread and initialization, so it throws if called early.
     */
    public final boolean isUploader() {
        this.getTaskExecutor().checkOnWorkerThread();
        this.checkInitialized();
        if (this.isUploader) {
            return true;
        }
        return false;
    }

    /**
     * Reads a 4-byte big-endian int, ByteBuffer's default order, from the start of the file. An
     * empty file reads -1 and quietly gives 0; a short read warns and gives 0; an I/O error is
     * logged and also gives 0, so an unreadable file looks like version 0.
     */
    public final int readStorageVersion(FileChannel channel) {
        getTaskExecutor().checkOnWorkerThread();
        int version = 0;
        if (channel != null && channel.isOpen()) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            try {
                channel.position(0L);
                int read = channel.read(buffer);
                if (read != 4) {
                    if (read != -1) {
                        getLogger().warn().log("Unexpected data length. Bytes read", read);
                    }
                    return 0;
                }
                ((Buffer) buffer).flip();
                version = buffer.getInt();
            } catch (IOException e) {
                getLogger().error().log("Failed to read from channel", e);
            }
            return version;
        }
        getLogger().error().log("Bad channel to read from");
        return 0;
    }

    /**
     * Replaces the file contents with the 4-byte version: truncate first so no old bytes remain,
     * then write, then force(true), which flushes content and metadata to the device. A resulting
     * size other than 4 is logged.
     */
    public final boolean writeStorageVersion(int version, FileChannel channel) {
        getTaskExecutor().checkOnWorkerThread();
        if (channel != null && channel.isOpen()) {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.putInt(version);
            ((Buffer) buffer).flip();
            try {
                channel.truncate(0L);
                channel.write(buffer);
                channel.force(true);
                if (channel.size() != 4L) {
                    getLogger().error().log("Error writing to channel. Bytes written", channel.size());
                }
                return true;
            } catch (IOException e) {
                getLogger().error().log("Failed to write to channel", e);
                return false;
            }
        }
        getLogger().error().log("Bad channel to read from");
        return false;
    }

    /**
     * Adds the event's value to a per-currency lifetime total stored as the user attribute _ltv_
     * followed by the currency code. For ecommerce_purchase the value is kept in millionths, so
     * 9.99 becomes 9,990,000; other events read value as an unscaled long. Returns false only when
     * the scaled value falls outside the long range, and logEvent then drops the event.
     */
    public final boolean trackCurrencyValue(String packageName, Event event) {
        String currency = event.params.getString("currency");
        long value;
        if ("ecommerce_purchase".equals(event.name)) {
            double scaledValue = event.params.getDouble("value") * 1E06;
            // A zero double counts as no value; the value is then read as a long and scaled the
            // same way, so an integer 5 becomes 5,000,000.
            if (scaledValue == 0.0) {
                double longValue = event.params.getLong("value").longValue();
                scaledValue = longValue * 1E06;
            }
            // The negated comparisons also reject NaN, since every comparison with NaN is false.
            if (!(scaledValue <= 9.223372036854776E18) || !(scaledValue >= -9.223372036854776E18)) {
                getLogger().warn().log("Data lost. Currency value is too big. appId", Logger.formatAppId(packageName), Double.valueOf(scaledValue));
                return false;
            }
            value = Math.round(scaledValue);
        } else {
            value = event.params.getLong("value");
        }
        // Only codes that are three letters after uppercasing are tracked: usd becomes USD, while
        // US$ is ignored and the method still returns true.
        if (!TextUtils.isEmpty(currency)) {
            String upperCurrency = currency.toUpperCase(Locale.US);
            if (upperCurrency.matches("[A-Z]{3}")) {
                String currencyText = String.valueOf(upperCurrency);
                String attributeName = currencyText.length() != 0 ? "_ltv_".concat(currencyText) : new String("_ltv_");
                UserAttribute storedValue = getDatabase().getUserAttribute(packageName, attributeName);
                UserAttribute lifetimeValue;
                Object previous;
                if (storedValue != null && (previous = storedValue.value) instanceof Long) {
                    long previousValue = (Long) previous;
                    lifetimeValue = new UserAttribute(packageName, event.origin, attributeName, clock.currentTimeMillis(), previousValue + value);
                } else {
                    // Keep only the most recent currencies before adding a new one
                    DatabaseHelper database = getDatabase();
                    // With maxCurrencyTracked of 3 the offset is 2: the query keeps the two newest
                    // _ltv_ attributes by set_timestamp and deletes up to 10 older ones, leaving
                    // room for the new currency.
                    int maxCurrencies = config.getInt(packageName, ConfigKeys.maxCurrencyTracked) - 1;
                    Preconditions.checkNotEmpty(packageName);
                    database.checkOnWorkerThread();
                    database.checkInitialized();
                    try {
                        database.getWritableDatabase().execSQL("delete from user_attributes where app_id=? and name in (select name from user_attributes where app_id=? and name like '_ltv_%' order by set_timestamp desc limit ?,10);",
                                new String[]{packageName, packageName, String.valueOf(maxCurrencies)});
                    } catch (SQLiteException e) {
                        database.getLogger().error().log("Error pruning currencies. appId", Logger.formatAppId(packageName), e);
                    }
                    lifetimeValue = new UserAttribute(packageName, event.origin, attributeName, clock.currentTimeMillis(), value);
                }

                // setUserAttribute returning false means the attribute limit was hit; error code 9
                // is reported, and the event is still logged.
                if (!getDatabase().setUserAttribute(lifetimeValue)) {
                    getLogger().error().log("Too many unique user properties are set. Ignoring user property. appId", Logger.formatAppId(packageName), getNameFormatter().formatUserProperty(lifetimeValue.name), lifetimeValue.value);
                    getEventHelper().reportError(packageName, 9, null, null, 0);
                }
            }
        }
        return true;
    }

    /**
     * Evaluates audience filters over the bundle's events and user attributes through the config
     * store; appId must be non-empty.
     */
    public final FilterResult[] applyAudienceFilters(String appId, UserAttributeProto[] userAttributes, RawEvent[] events) {
        Preconditions.checkNotEmpty(appId);
        return this.getConfigStore().evaluateAudiences(appId, events, userAttributes);
    }

    /**
     * Three-way check against the installed package. Returns null when the package is not found.
     * Otherwise it is true when the stored version code matches, or, when the stored code is the
     * Integer.MIN_VALUE sentinel, when the stored version name equals the installed one.
     */
    public final Boolean checkVersionMatches(AppRecord app) {
        try {
            if (app.getVersionCode() != Integer.MIN_VALUE) {
                int versionCode = PackageUtils.get(appContext).getPackageInfo(app.getAppId(), 0).versionCode;
                if (app.getVersionCode() == versionCode) {
                    return true;
                }
            } else {
                String versionName = PackageUtils.get(appContext).getPackageInfo(app.getAppId(), 0).versionName;
                if (app.getVersionName() != null && app.getVersionName().equals(versionName)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return false;
    }

    /**
     * Logs an event after resolving the app's conditional user properties in one transaction, with
     * the event timestamp as the clock. Untriggered properties past their trigger timeout are
     * removed and their timed-out event logged; active properties past their time to live lose
     * their user attribute and queue their expired event; untriggered properties waiting for this
     * event name are activated. The event itself is logged before the triggered events, and an app
     * with measurement disabled only gets its app record refreshed.
     */
    public final void processEvent(Event event, AppInfo appInfo) {
        Preconditions.checkNotNull(appInfo);
        Preconditions.checkNotEmpty(appInfo.packageName);
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        String packageName = appInfo.packageName;
        long timestamp = event.timestamp;
        getEventHelper();
        if (!EventHelper.canProcessEvent(event, appInfo)) {
            return;
        }
        if (appInfo.measurementEnabled) {
            getDatabase().beginTransaction();
            try {
                List<ConditionalProperty> conditionalProperties;
                DatabaseHelper database = getDatabase();
                Preconditions.checkNotEmpty(packageName);
                database.checkOnWorkerThread();
                database.checkInitialized();
                // A negative timestamp skips the query. For example, a property created at 1,000
                // with a trigger timeout of 500 has timed out for an event at 1,600, since 600 >
                // 500; an event at 1,400 with the trigger name would activate it instead.
                if (timestamp < 0L) {
                    database.getLogger().warn().log("Invalid time querying timed out conditional properties", Logger.formatAppId(packageName), Long.valueOf(timestamp));
                    conditionalProperties = Collections.emptyList();
                } else {
                    conditionalProperties = database.queryConditionalProperties("active=0 and app_id=? and abs(? - creation_timestamp) > trigger_timeout", new String[]{packageName, String.valueOf(timestamp)});
                }
                for (ConditionalProperty conditionalProperty : conditionalProperties) {
                    if (conditionalProperty != null) {
                        getLogger().debug().log("User property timed out", conditionalProperty.packageName, getNameFormatter().formatUserProperty(conditionalProperty.property.name), conditionalProperty.property.getValue());
                        if (conditionalProperty.timedOutEvent != null) {
                            logEvent(new Event(conditionalProperty.timedOutEvent, timestamp), appInfo);
                        }
                        getDatabase().deleteConditionalProperty(packageName, conditionalProperty.property.name);
                    }
                }
                Preconditions.checkNotEmpty(packageName);
                database.checkOnWorkerThread();
                database.checkInitialized();
                if (timestamp < 0L) {
                    database.getLogger().warn().log("Invalid time querying expired conditional properties", Logger.formatAppId(packageName), Long.valueOf(timestamp));
                    conditionalProperties = Collections.emptyList();
                } else {
                    conditionalProperties = database.queryConditionalProperties("active<>0 and app_id=? and abs(? - triggered_timestamp) > time_to_live", new String[]{packageName, String.valueOf(timestamp)});
                }
                // Expired events are collected first and logged after the loop, so all expired
                // properties are deleted before any of their events is recorded.
                List<Event> expiredEvents = new ArrayList<>(conditionalProperties.size());
                for (ConditionalProperty conditionalProperty : conditionalProperties) {
                    if (conditionalProperty != null) {
                        getLogger().debug().log("User property expired", conditionalProperty.packageName, getNameFormatter().formatUserProperty(conditionalProperty.property.name), conditionalProperty.property.getValue());
                        getDatabase().deleteUserAttribute(packageName, conditionalProperty.property.name);
                        if (conditionalProperty.expiredEvent != null) {
                            expiredEvents.add(conditionalProperty.expiredEvent);
                        }
                        getDatabase().deleteConditionalProperty(packageName, conditionalProperty.property.name);
                    }
                }
                for (Event expiredEvent : expiredEvents) {
                    logEvent(new Event(expiredEvent, timestamp), appInfo);
                }
                String eventName = event.name;
                Preconditions.checkNotEmpty(packageName);
                Preconditions.checkNotEmpty(eventName);
                database.checkOnWorkerThread();
                database.checkInitialized();
                if (timestamp < 0L) {
                    database.getLogger().warn().log("Invalid time querying triggered conditional properties", Logger.formatAppId(packageName), database.getNameFormatter().formatEventName(eventName), Long.valueOf(timestamp));
                    conditionalProperties = Collections.emptyList();
                } else {
                    conditionalProperties = database.queryConditionalProperties("active=0 and app_id=? and trigger_event_name=? and abs(? - creation_timestamp) <= trigger_timeout", new String[]{packageName, eventName, String.valueOf(timestamp)});
                }
                List<Event> triggeredEvents = new ArrayList<>(conditionalProperties.size());
                for (ConditionalProperty conditionalProperty : conditionalProperties) {
                    if (conditionalProperty != null) {
                        // Each triggered property writes its value as a user attribute at the
                        // event time, is saved again as active with that value, and queues its
                        // triggered event; a rejected attribute is logged, but the property is
                        // still marked active.
                        UserPropertyValue value = conditionalProperty.property;
                        UserAttribute userAttribute = new UserAttribute(conditionalProperty.packageName, conditionalProperty.origin, value.name, timestamp, value.getValue());

                        if (getDatabase().setUserAttribute(userAttribute)) {
                            getLogger().debug().log("User property triggered", conditionalProperty.packageName, getNameFormatter().formatUserProperty(userAttribute.name), userAttribute.value);
                        } else {
                            getLogger().error().log("Too many active user properties, ignoring", Logger.formatAppId(conditionalProperty.packageName), getNameFormatter().formatUserProperty(userAttribute.name), userAttribute.value);
                        }
                        if (conditionalProperty.triggeredEvent != null) {
                            triggeredEvents.add(conditionalProperty.triggeredEvent);
                        }
                        conditionalProperty.property = new UserPropertyValue(userAttribute);
                        conditionalProperty.active = true;
                        getDatabase().saveConditionalProperty(conditionalProperty);
                    }
                }
                logEvent(event, appInfo);
                for (Event triggeredEvent : triggeredEvents) {
                    logEvent(new Event(triggeredEvent, timestamp), appInfo);
                }
                getDatabase().setTransactionSuccessful();
            } finally {
                getDatabase().endTransaction();
            }
        } else {
            updateAppRecord(appInfo);
        }
    }

    /**
     * Entry point by app id that rebuilds AppInfo from the stored app record. No record or no
     * version name drops the event, and so does a version mismatch. A package that can't be found
     * is let through, with a warning for every event except _ui.
     */
    public final void logEventForApp(Event event, String appId) {
        AppRecord app = getDatabase().getApp(appId);
        if (app == null || TextUtils.isEmpty(app.getVersionName())) {
            getLogger().debug().log("No app data available; dropping event", appId);
            return;
        }
        Boolean matches = checkVersionMatches(app);
        if (matches == null) {
            if (!"_ui".equals(event.name)) {
                getLogger().warn().log("Could not find package. appId", Logger.formatAppId(appId));
            }
        } else if (!matches) {
            getLogger().error().log("App version does not match; dropping event. appId", Logger.formatAppId(appId));
            return;
        }
        processEvent(event, new AppInfo(appId, app.getGmpAppId(), app.getVersionName(), app.getVersionCode(), app.getInstallerPackageName(),
                app.getGmpVersion(), app.getDevCertHash(), null, app.isMeasurementEnabled(), false, app.getFirebaseInstanceId(), app.getClientVersion(), 0L, 0, app.isAdIdCollectionEnabled()));
    }

    public final void countExpected(Component component) {
        ++this.expectedComponents;
    }

    /**
     * Validates and stores one user property. An app without a GMP app id is ignored, and a
     * disabled app only refreshes its record. Name and value errors go through reportError with
     * the name cut to 24 characters and a length: the name length for name errors, the string
     * length for value errors, and 0 for non-string values.
     */
    public final void setUserProperty(UserPropertyValue userPropertyValue, AppInfo appInfo) {
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        if (TextUtils.isEmpty(appInfo.gmpAppId)) {
            return;
        }
        if (!appInfo.measurementEnabled) {
            updateAppRecord(appInfo);
            return;
        }
        int validation = getEventHelper().validateUserPropertyName(userPropertyValue.name);
        if (validation != 0) {
            getEventHelper();
            String truncated = EventHelper.truncate(userPropertyValue.name, 24, true);
            int length = userPropertyValue.name != null ? userPropertyValue.name.length() : 0;
            getEventHelper().reportError(appInfo.packageName, validation, "_ev", truncated, length);
            return;
        }
        int valueValidation = getEventHelper().validateUserPropertyValue(userPropertyValue.name, userPropertyValue.getValue());
        if (valueValidation != 0) {
            getEventHelper();
            String truncated = EventHelper.truncate(userPropertyValue.name, 24, true);
            Object value = userPropertyValue.getValue();
            int length = value != null && (value instanceof String || value instanceof CharSequence)
                    ? String.valueOf(value).length() : 0;
            getEventHelper().reportError(appInfo.packageName, valueValidation, "_ev", truncated, length);
            return;
        }
        // A null normalized value drops the property without an error report.
        Object normalizedValue = getEventHelper().normalizeUserPropertyValue(userPropertyValue.name, userPropertyValue.getValue());
        if (normalizedValue == null) {
            return;
        }
        UserAttribute userAttribute = new UserAttribute(appInfo.packageName, userPropertyValue.origin, userPropertyValue.name, userPropertyValue.setTimestamp, normalizedValue);
        getLogger().debug().log("Setting user property", getNameFormatter().formatUserProperty(userAttribute.name), normalizedValue);
        getDatabase().beginTransaction();
        try {
            updateAppRecord(appInfo);
            boolean stored = getDatabase().setUserAttribute(userAttribute);
            // The transaction is marked successful before the result check, so the app record
            // update commits even when the attribute is rejected.
            getDatabase().setTransactionSuccessful();
            if (stored) {
                getLogger().debug().log("User property set", getNameFormatter().formatUserProperty(userAttribute.name), userAttribute.value);
            } else {
                getLogger().error().log("Too many unique user properties are set. Ignoring user property", getNameFormatter().formatUserProperty(userAttribute.name), userAttribute.value);
                getEventHelper().reportError(appInfo.packageName, 9, null, null, 0);
            }
        } finally {
            getDatabase().endTransaction();
        }
    }

    /**
     * Removes every row for the app from the listed tables, summing the deleted counts only for
     * the log, then replays app start with a fresh AppInfo built from the package manager. A
     * SQLite error is logged and app start still runs.
     */
    public final void deleteAppData(AppInfo appInfo) {
        getDatabase().getApp(appInfo.packageName);
        DatabaseHelper database = getDatabase();
        String packageName = appInfo.packageName;
        Preconditions.checkNotEmpty(packageName);
        database.checkOnWorkerThread();
        database.checkInitialized();
        try {
            SQLiteDatabase writableDatabase = database.getWritableDatabase();
            String[] args = new String[]{packageName};
            int deleted = writableDatabase.delete("apps", "app_id=?", args) + 0
                    + writableDatabase.delete("events", "app_id=?", args)
                    + writableDatabase.delete("user_attributes", "app_id=?", args)
                    + writableDatabase.delete("conditional_properties", "app_id=?", args)
                    + writableDatabase.delete("raw_events", "app_id=?", args)
                    + writableDatabase.delete("raw_events_metadata", "app_id=?", args)
                    + writableDatabase.delete("queue", "app_id=?", args)
                    + writableDatabase.delete("audience_filter_values", "app_id=?", args)
                    + writableDatabase.delete("main_event_params", "app_id=?", args);
            if (deleted > 0) {
                database.getLogger().verbose().log("Reset analytics data. app, records", packageName, Integer.valueOf(deleted));
            }
        } catch (SQLiteException e) {
            database.getLogger().error().log("Error resetting analytics data. appId, error", Logger.formatAppId(packageName), e);
        }
        handleAppStart(createAppInfo(appContext, appInfo.packageName, appInfo.gmpAppId, appInfo.measurementEnabled, appInfo.adIdCollectionEnabled));
    }

    /**
     * Builds AppInfo from the package manager for app start; returns null when there is no package
     * manager or the package is not found. The installer becomes manual_install when none is
     * reported, Unknown when the lookup throws, and an empty string for one specific installer
     * package. A null PackageInfo gives the Integer.MIN_VALUE version code sentinel and the
     * version name Unknown.
     */
    public final AppInfo createAppInfo(Context context, String packageName, String gmpAppId, boolean measurementEnabled, boolean adIdCollectionEnabled) {
        String appName = "Unknown";
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            getLogger().error().log("PackageManager is null, can not log app install information");
            return null;
        }
        String installerPackageName;
        try {
            installerPackageName = packageManager.getInstallerPackageName(packageName);
        } catch (IllegalArgumentException e) {
            getLogger().error().log("Error retrieving installer package name. appId", Logger.formatAppId(packageName));
            installerPackageName = "Unknown";
        }
        if (installerPackageName == null) {
            installerPackageName = "manual_install";
        } else if ("com.android.vending".equals(installerPackageName)) {
            installerPackageName = "";
        }
        int versionCode;
        String versionName;
        try {
            PackageInfo packageInfo = PackageUtils.get(context).getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                CharSequence label = PackageUtils.get(context).getApplicationLabel(packageName);
                if (!TextUtils.isEmpty(label)) {
                    appName = label.toString();
                }
                versionName = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
            } else {
                versionCode = Integer.MIN_VALUE;
                versionName = "Unknown";
            }
        } catch (PackageManager.NameNotFoundException e) {
            getLogger().error().log("Error retrieving newly installed package info. appId, appName", Logger.formatAppId(packageName), appName);
            return null;
        }
        return new AppInfo(packageName, gmpAppId, versionName, versionCode, installerPackageName, 12211L, getEventHelper().computePackageHash(context, packageName), null, measurementEnabled, false,
                "", 0L, 0L, 0, adIdCollectionEnabled);
    }

    /**
     * Handles the response to an upload started by uploadData. pendingUploadIds is taken and
     * cleared first so the next upload may start. A 200 or 204 with no error records the upload
     * time, resets the attempt time to 0, which turns off retry backoff in scheduleUpload, and
     * deletes the uploaded queue rows; any other result records an attempt and reschedules.
     */
    public final void onUploadResponse(int httpStatusCode, Throwable throwable, byte[] response) {
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        try {
            if (response == null) {
                response = new byte[0];
            }
            List<Long> uploadedRowIds = pendingUploadIds;
            pendingUploadIds = null;
            if ((httpStatusCode == 200 || httpStatusCode == 204) && throwable == null) {
                try {
                    getMeasurementPrefs().lastUploadTime.set(clock.currentTimeMillis());
                    getMeasurementPrefs().lastUploadAttemptTime.set(0L);
                    scheduleUpload();
                    getLogger().verbose().log("Successful upload. Got network response. code, size", Integer.valueOf(httpStatusCode), Integer.valueOf(response.length));
                    getDatabase().beginTransaction();
                    try {
                        // Each id must delete exactly one queue row. Otherwise a SQLiteException
                        // is thrown, the transaction rolls back, and the outer catch suspends
                        // uploads for one hour.
                        for (Long rowId : uploadedRowIds) {
                            DatabaseHelper database = getDatabase();
                            long rowIdValue = rowId;
                            database.checkOnWorkerThread();
                            database.checkInitialized();
                            SQLiteDatabase writableDatabase = database.getWritableDatabase();
                            String[] args = {String.valueOf(rowIdValue)};
                            try {
                                if (writableDatabase.delete("queue", "rowid=?", args) != 1) {
                                    throw new SQLiteException("Deleted fewer rows from queue than expected");
                                }
                            } catch (SQLiteException e) {
                                database.getLogger().error().log("Failed to delete a bundle in a queue table", e);
                                throw e;
                            }
                        }
                        getDatabase().setTransactionSuccessful();
                    } finally {
                        getDatabase().endTransaction();
                    }
                    // Chains straight into the next upload while connected and data remains;
                    // otherwise the row-id cap is reset and a timer is scheduled.
                    if (getNetworkService().isNetworkConnected() && hasPendingUploads()) {
                        uploadData();
                    } else {
                        lastBundleTimestamp = -1L;
                        scheduleUpload();
                    }
                    uploadSuspendedTime = 0L;
                } catch (SQLiteException e) {
                    getLogger().error().log("Database error while trying to delete uploaded bundles", e);
                    uploadSuspendedTime = clock.elapsedRealtime();
                    getLogger().verbose().log("Disable upload, time", uploadSuspendedTime);
                }
            } else {
                getLogger().verbose().log("Network upload failed. Will retry later. code, error", Integer.valueOf(httpStatusCode), throwable);
                getMeasurementPrefs().lastUploadAttemptTime.set(clock.currentTimeMillis());
                // 503 and 429 also record a backoff time, which scheduleUpload applies on top of
                // the retry backoff.
                if (httpStatusCode == 503 || httpStatusCode == 429) {
                    getMeasurementPrefs().lastBackoffTime.set(clock.currentTimeMillis());
                }
                scheduleUpload();
            }
        } finally {
            this.uploadInProgress = false;
            stopUploadingIfIdle();
        }
    }

    /**
     * Looks up app info by package and applies the property only when a stored record exists and
     * its version matches or the package can't be found.
     */
    public final void setConditionalProperty(ConditionalProperty conditionalProperty) {
        AppInfo appInfo = getAppInfoOrNull(conditionalProperty.packageName);
        if (appInfo != null) {
            setConditionalPropertyInternal(conditionalProperty, appInfo);
        }
    }

    /**
     * Stores a conditional user property. The argument is copied, so the caller's object is not
     * changed. A property that is new or not yet active becomes active at once when it has no
     * trigger event name, with its creation time as the set time; with a trigger name it waits for
     * processEvent. An already active stored property keeps its trigger settings, origin, creation
     * time and set time, and only takes the new value.
     */
    public final void setConditionalPropertyInternal(ConditionalProperty conditionalProperty, AppInfo appInfo) {
        Preconditions.checkNotNull(conditionalProperty);
        Preconditions.checkNotEmpty(conditionalProperty.packageName);
        Preconditions.checkNotNull(conditionalProperty.origin);
        Preconditions.checkNotNull(conditionalProperty.property);
        Preconditions.checkNotEmpty(conditionalProperty.property.name);
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        if (TextUtils.isEmpty(appInfo.gmpAppId)) {
            return;
        }
        if (appInfo.measurementEnabled) {
            conditionalProperty = new ConditionalProperty(conditionalProperty);
            boolean setImmediately = false;
            conditionalProperty.active = false;
            getDatabase().beginTransaction();
            try {
                ConditionalProperty stored = getDatabase().getConditionalProperty(conditionalProperty.packageName, conditionalProperty.property.name);
                if (stored != null && !stored.origin.equals(conditionalProperty.origin)) {
                    getLogger().warn().log("Updating a conditional user property with different origin. name, origin, origin (from DB)", getNameFormatter().formatUserProperty(conditionalProperty.property.name), conditionalProperty.origin, stored.origin);
                }
                if (stored == null || !stored.active) {
                    if (TextUtils.isEmpty(conditionalProperty.triggerEventName)) {
                        conditionalProperty.property = new UserPropertyValue(conditionalProperty.property.name, conditionalProperty.creationTimestamp, conditionalProperty.property.getValue(), conditionalProperty.property.origin);
                        conditionalProperty.active = true;
                        setImmediately = true;
                    }
                } else {
                    conditionalProperty.origin = stored.origin;
                    conditionalProperty.creationTimestamp = stored.creationTimestamp;
                    conditionalProperty.triggerTimeout = stored.triggerTimeout;
                    conditionalProperty.triggerEventName = stored.triggerEventName;
                    conditionalProperty.triggeredEvent = stored.triggeredEvent;
                    conditionalProperty.active = stored.active;
                    conditionalProperty.property = new UserPropertyValue(conditionalProperty.property.name, stored.property.setTimestamp, conditionalProperty.property.getValue(), stored.property.origin);
                }
                // An active property writes its user attribute now. The triggered event is logged
                // only when the property became active in this call, not when an active property
                // is updated.
                if (conditionalProperty.active) {
                    UserPropertyValue userPropertyValue = conditionalProperty.property;
                    UserAttribute userAttribute = new UserAttribute(conditionalProperty.packageName, conditionalProperty.origin, userPropertyValue.name, userPropertyValue.setTimestamp, userPropertyValue.getValue());
                    if (getDatabase().setUserAttribute(userAttribute)) {
                        getLogger().debug().log("User property updated immediately", conditionalProperty.packageName, getNameFormatter().formatUserProperty(userAttribute.name), userAttribute.value);
                    } else {
                        getLogger().error().log("(2)Too many active user properties, ignoring", Logger.formatAppId(conditionalProperty.packageName), getNameFormatter().formatUserProperty(userAttribute.name), userAttribute.value);
                    }
                    if (setImmediately && conditionalProperty.triggeredEvent != null) {
                        logEvent(new Event(conditionalProperty.triggeredEvent, conditionalProperty.creationTimestamp), appInfo);
                    }
                }
                // saveConditionalProperty returning false means the property limit was reached;
                // this is logged and the transaction still commits.
                if (getDatabase().saveConditionalProperty(conditionalProperty)) {
                    getLogger().debug().log("Conditional property added", conditionalProperty.packageName, getNameFormatter().formatUserProperty(conditionalProperty.property.name), conditionalProperty.property.getValue());
                } else {
                    getLogger().error().log("Too many conditional properties, ignoring", Logger.formatAppId(conditionalProperty.packageName), getNameFormatter().formatUserProperty(conditionalProperty.property.name), conditionalProperty.property.getValue());
                }
                getDatabase().setTransactionSuccessful();
            } finally {
                getDatabase().endTransaction();
            }
        } else {
            updateAppRecord(appInfo);
        }
    }

    public final void clearConditionalPropertyForApp(ConditionalProperty conditionalProperty) {
        AppInfo appInfo = getAppInfoOrNull(conditionalProperty.packageName);
        if (appInfo != null) {
            clearConditionalProperty(conditionalProperty, appInfo);
        }
    }

    /**
     * Deletes a conditional property, and its user attribute only when it had been active. The
     * expired event comes from the request but is logged with the stored origin. A property that
     * doesn't exist only causes a warning.
     */
    public final void clearConditionalProperty(ConditionalProperty conditionalProperty, AppInfo appInfo) {
        Preconditions.checkNotNull(conditionalProperty);
        Preconditions.checkNotEmpty(conditionalProperty.packageName);
        Preconditions.checkNotNull(conditionalProperty.property);
        Preconditions.checkNotEmpty(conditionalProperty.property.name);
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        if (TextUtils.isEmpty(appInfo.gmpAppId)) {
            return;
        }
        if (appInfo.measurementEnabled) {
            getDatabase().beginTransaction();
            try {
                updateAppRecord(appInfo);
                ConditionalProperty stored = getDatabase().getConditionalProperty(conditionalProperty.packageName, conditionalProperty.property.name);
                if (stored != null) {
                    getLogger().debug().log("Removing conditional user property", conditionalProperty.packageName, getNameFormatter().formatUserProperty(conditionalProperty.property.name));
                    getDatabase().deleteConditionalProperty(conditionalProperty.packageName, conditionalProperty.property.name);
                    if (stored.active) {
                        getDatabase().deleteUserAttribute(conditionalProperty.packageName, conditionalProperty.property.name);
                    }
                    if (conditionalProperty.expiredEvent != null) {
                        Bundle params;
                        if (conditionalProperty.expiredEvent.params != null) {
                            params = conditionalProperty.expiredEvent.params.toBundle();
                        } else {
                            params = null;
                        }
                        logEvent(getEventHelper().createEvent(conditionalProperty.expiredEvent.name, params, stored.origin, conditionalProperty.expiredEvent.timestamp, true, false), appInfo);
                    }
                } else {
                    getLogger().warn().log("Conditional user property doesn't exist", Logger.formatAppId(conditionalProperty.packageName), getNameFormatter().formatUserProperty(conditionalProperty.property.name));
                }
                getDatabase().setTransactionSuccessful();
            } finally {
                getDatabase().endTransaction();
            }
        } else {
            updateAppRecord(appInfo);
        }
    }

    /**
     * Handles a config response inside one transaction. 200, 204 and 304 without an error count as
     * success, and 404 goes down the success path with an empty config. Other results mark the
     * config as failed and record an upload attempt, plus a backoff time for 503 or 429, so
     * scheduleUpload backs off, then reschedule. configFetchInProgress is cleared in the finally
     * block whatever happens.
     */
    public final void onConfigFetched(String appId, int httpStatusCode, Throwable throwable, byte[] response, Map<String, List<String>> headers) {
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotEmpty(appId);
        try {
            if (response == null) {
                response = new byte[0];
            }
            getLogger().verbose().log("onConfigFetched. Response size", response.length);
            getDatabase().beginTransaction();
            try {
                AppRecord appRecord = getDatabase().getApp(appId);
                boolean success = (httpStatusCode == 200 || httpStatusCode == 204 || httpStatusCode == 304) && throwable == null;
                if (appRecord == null) {
                    getLogger().warn().log("App does not exist in onConfigFetched. appId", Logger.formatAppId(appId));
                } else if (!success && httpStatusCode != 404) {
                    appRecord.setConfigFailedTime(clock.currentTimeMillis());
                    getDatabase().saveApp(appRecord);
                    getLogger().verbose().log("Fetching config failed. code, error", Integer.valueOf(httpStatusCode), throwable);
                    getRemoteConfig().onConfigFetchFailed(appId);
                    getMeasurementPrefs().lastUploadAttemptTime.set(clock.currentTimeMillis());
                    if (httpStatusCode == 503 || httpStatusCode == 429) {
                        getMeasurementPrefs().lastBackoffTime.set(clock.currentTimeMillis());
                    }
                    scheduleUpload();
                } else {
                    List<String> lastModifiedValues;
                    if (headers != null) {
                        lastModifiedValues = headers.get("Last-Modified");
                    } else {
                        lastModifiedValues = null;
                    }
                    // Only the first Last-Modified value is kept, and it is passed to updateConfig
                    // along with the body.
                    String lastModified = lastModifiedValues != null && lastModifiedValues.size() > 0 ? lastModifiedValues.get(0) : null;
                    // A 200 or 204 replaces the config with the body. A 304 or 404 keeps a cached
                    // config and installs an empty one only when none exists. If updateConfig
                    // fails, the method returns without marking the transaction successful, so the
                    // new fetched time is not saved.
                    if (httpStatusCode != 404 && httpStatusCode != 304) {
                        if (!getRemoteConfig().updateConfig(appId, response, lastModified)) {
                            return;
                        }
                    } else if (getRemoteConfig().getConfig(appId) == null && !getRemoteConfig().updateConfig(appId, null, null)) {
                        return;
                    }
                    appRecord.setConfigFetchedTime(clock.currentTimeMillis());
                    getDatabase().saveApp(appRecord);
                    if (httpStatusCode == 404) {
                        getLogger().notice().log("Config not found. Using empty config. appId", appId);
                    } else {
                        getLogger().verbose().log("Successfully fetched config. Got network response. code, size", Integer.valueOf(httpStatusCode), Integer.valueOf(response.length));
                    }
                    // After a fresh config, uploading continues at once when connected and data is
                    // pending, since bundling waits for a recent config fetch.
                    if (getNetworkService().isNetworkConnected() && hasPendingUploads()) {
                        uploadData();
                    } else {
                        scheduleUpload();
                    }
                }
                getDatabase().setTransactionSuccessful();
            } finally {
                getDatabase().endTransaction();
            }
        } finally {
            this.configFetchInProgress = false;
            stopUploadingIfIdle();
        }
    }

    /**
     * Runs the after-stop tasks once no fetch, network upload or uploadData call is in flight,
     * then clears the list so each task runs only once. uploadData, onUploadResponse and
     * onConfigFetched each call this after clearing their flag, so whichever finishes last
     * triggers the tasks.
     */
    public final void stopUploadingIfIdle() {
        getTaskExecutor().checkOnWorkerThread();
        if (this.configFetchInProgress || this.uploadInProgress || this.uploadCallActive) {
            getLogger().verbose().log("Not stopping services. fetch, network, upload", Boolean.valueOf(this.configFetchInProgress), Boolean.valueOf(this.uploadInProgress), Boolean.valueOf(this.uploadCallActive));
            return;
        }
        getLogger().verbose().log("Stopping uploading service(s)");
        if (this.afterStopTasks == null) {
            return;
        }
        for (Runnable task : this.afterStopTasks) {
            task.run();
        }
        this.afterStopTasks.clear();
    }

    /**
     * Validates one event and stores it as a raw event with its metadata, then schedules an
     * upload. Blacklisted events are dropped. Inside one transaction it applies currency tracking,
     * the daily limits and the distinct-name limit before saving, and any rejection still commits
     * the app record update.
     */
    public final void logEvent(Event event, AppInfo appInfo) {
        Preconditions.checkNotNull(appInfo);
        Preconditions.checkNotEmpty(appInfo.packageName);
        long nanoTime = System.nanoTime();
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        String packageName = appInfo.packageName;
        getEventHelper();
        if (!EventHelper.canProcessEvent(event, appInfo)) {
            return;
        }
        if (!appInfo.measurementEnabled) {
            updateAppRecord(appInfo);
            return;
        }
        if (getRemoteConfig().isBlacklisted(packageName, event.name)) {
            getLogger().warn().log("Dropping blacklisted event. appId", Logger.formatAppId(packageName), getNameFormatter().formatEventName(event.name));
            boolean refetchConfig = getEventHelper().isDebugFlagSet(packageName) || getEventHelper().isPreviewFlagSet(packageName);
            if (!refetchConfig && !"_err".equals(event.name)) {
                getEventHelper().reportError(packageName, 11, "_ev", event.name, 0);
            }
            // Refetches only for debug or preview apps, and only when the later of the last fetch
            // and last failure is older than the refresh interval, which limits these fetches to
            // one per interval.
            if (refetchConfig) {
                AppRecord appRecord = getDatabase().getApp(packageName);
                if (appRecord != null) {
                    long lastConfigTime = Math.max(appRecord.getConfigFailedTime(), appRecord.getConfigFetchedTime());
                    if (Math.abs(clock.currentTimeMillis() - lastConfigTime) > ConfigKeys.configRefreshInterval.get().longValue()) {
                        getLogger().debug().log("Fetching config for blacklisted app");
                        fetchRemoteConfig(appRecord);
                    }
                }
            }
            return;
        }
        if (getLogger().isLoggable(Log.VERBOSE)) {
            getLogger().verbose().log("Logging event", getNameFormatter().formatEvent(event));
        }
        getDatabase().beginTransaction();
        try {
            updateAppRecord(appInfo);
            // An out-of-range purchase value drops the event but still commits the app record
            // update.
            if (("_iap".equals(event.name) || "ecommerce_purchase".equals(event.name)) && !trackCurrencyValue(packageName, event)) {
                getDatabase().setTransactionSuccessful();
                return;
            }
            boolean isPublicEvent = EventHelper.isPublicEvent(event.name);
            boolean isErrorEvent = "_err".equals(event.name);
            EventCounts counts = getDatabase().getDailyCounts(getCurrentDay(), packageName, true, isPublicEvent, false, isErrorEvent, false);
            // Over the daily limit the event is dropped. The error is logged when the excess
            // modulo 1,000 is 1: with a limit of 100,000, counts 100,001 and 101,001 log and the
            // counts in between don't.
            long overLimit = counts.eventCount - ConfigKeys.maxEventsPerDay.get().intValue();
            if (overLimit > 0L) {
                if (overLimit % 1000L == 1L) {
                    getLogger().error().log("Data loss. Too many events logged. appId, count", Logger.formatAppId(packageName), Long.valueOf(counts.eventCount));
                }
                getDatabase().setTransactionSuccessful();
                return;
            }
            if (isPublicEvent) {
                long publicOverLimit = counts.publicEventCount - ConfigKeys.maxPublicEventsPerDay.get().intValue();
                if (publicOverLimit > 0L) {
                    if (publicOverLimit % 1000L == 1L) {
                        getLogger().error().log("Data loss. Too many public events logged. appId, count", Logger.formatAppId(packageName), Long.valueOf(counts.publicEventCount));
                    }
                    getEventHelper().reportError(packageName, 16, "_ev", event.name, 0);
                    getDatabase().setTransactionSuccessful();
                    return;
                }
            }
            if (isErrorEvent) {
                // The error-event limit is clamped to 0..1,000,000, and only the first excess
                // event is logged.
                long errorOverLimit = counts.errorEventCount - Math.max(0, Math.min(1000000, config.getInt(appInfo.packageName, ConfigKeys.maxErrorEventsPerDay)));
                if (errorOverLimit > 0L) {
                    if (errorOverLimit == 1L) {
                        getLogger().error().log("Too many error events logged. appId, count", Logger.formatAppId(packageName), Long.valueOf(counts.errorEventCount));
                    }
                    getDatabase().setTransactionSuccessful();
                    return;
                }
            }
            // The origin goes into _o. Apps in debug mode also get _dbg and _r set to 1, which
            // makes the event real-time and keeps it out of sampling at bundling time.
            Bundle params = event.params.toBundle();
            getEventHelper().putParam(params, "_o", event.origin);
            if (getEventHelper().isDebugModeApp(packageName)) {
                getEventHelper().putParam(params, "_dbg", Long.valueOf(1L));
                getEventHelper().putParam(params, "_r", Long.valueOf(1L));
            }
            // deleteExcessRawEvents trims the app's stored raw events before this one is added;
            // the count is only logged.
            long deletedCount = getDatabase().deleteExcessRawEvents(packageName);
            if (deletedCount > 0L) {
                getLogger().warn().log("Data lost. Too many events stored on disk, deleted. appId", Logger.formatAppId(packageName), Long.valueOf(deletedCount));
            }
            EventRecord eventRecord = new EventRecord(this, event.origin, packageName, event.name, event.timestamp, 0L, params);
            // A new public event name is refused with error code 8 once the app has 500 distinct
            // names. Otherwise the aggregate is created, or advanced to this timestamp, and the
            // record notes the previous event time.
            EventAggregate storedAggregate = getDatabase().getEventAggregate(packageName, eventRecord.name);
            EventAggregate aggregate;
            if (storedAggregate == null) {
                if (getDatabase().getEventNameCount(packageName) >= 500L && isPublicEvent) {
                    getLogger().error().log("Too many event names used, ignoring event. appId, name, supported count", Logger.formatAppId(packageName), getNameFormatter().formatEventName(eventRecord.name), Integer.valueOf(500));
                    getEventHelper().reportError(packageName, 8, null, null, 0);
                    return;
                }
                aggregate = new EventAggregate(packageName, eventRecord.name, 0L, 0L, eventRecord.timestamp, 0L, null, null, null);
            } else {
                eventRecord = eventRecord.withPreviousTimestamp(this, storedAggregate.lastEventTimestamp);
                aggregate = storedAggregate.withEventTimestamp(eventRecord.timestamp);
            }
            getDatabase().saveEventAggregate(aggregate);
            getTaskExecutor().checkOnWorkerThread();
            checkInitialized();
            Preconditions.checkNotNull(eventRecord);
            Preconditions.checkNotNull(appInfo);
            Preconditions.checkNotEmpty(eventRecord.appId);
            Preconditions.checkArgument(eventRecord.appId.equals(appInfo.packageName));
            // Builds the metadata shared by raw events from AppInfo and DeviceInfo. A version code
            // of Integer.MIN_VALUE and a dev cert hash of 0 are written as null, and the upload
            // and time-range fields stay null for bundling and upload to fill.
            EventMetadata eventMetadata = new EventMetadata();
            eventMetadata.protocolVersion = 1;
            eventMetadata.platform = "android";
            eventMetadata.appId = appInfo.packageName;
            eventMetadata.installerPackageName = appInfo.installerPackageName;
            eventMetadata.versionName = appInfo.versionName;
            eventMetadata.versionCode = appInfo.versionCode == Integer.MIN_VALUE ? null : Integer.valueOf((int) appInfo.versionCode);
            eventMetadata.gmpVersion = appInfo.gmpVersion;
            eventMetadata.gmpAppId = appInfo.gmpAppId;
            eventMetadata.devCertHash = appInfo.devCertHash == 0L ? null : Long.valueOf(appInfo.devCertHash);
            Pair adIdInfo = getMeasurementPrefs().getAdIdInfo(appInfo.packageName);
            // A non-empty advertising id is copied only when ad id collection is enabled, and in
            // that case no Android ID is read even when collection is off. Without an ad id, the
            // Android ID is read unless disabled; a null ID is stored as the text "null".
            if (adIdInfo != null && !TextUtils.isEmpty((CharSequence) adIdInfo.first)) {
                if (appInfo.adIdCollectionEnabled) {
                    eventMetadata.adId = (String) adIdInfo.first;
                    eventMetadata.limitAdTracking = (Boolean) adIdInfo.second;
                }
            } else if (!getDeviceInfo().isAndroidIdCollectionDisabled(appContext)) {
                String androidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
                if (androidId == null) {
                    getLogger().warn().log("null secure ID. appId", Logger.formatAppId(eventMetadata.appId));
                    androidId = "null";
                } else if (androidId.isEmpty()) {
                    getLogger().warn().log("empty secure ID. appId", Logger.formatAppId(eventMetadata.appId));
                }
                eventMetadata.androidId = androidId;
            }
            getDeviceInfo().checkInitialized();
            eventMetadata.deviceModel = Build.MODEL;
            getDeviceInfo().checkInitialized();
            eventMetadata.osVersion = Build.VERSION.RELEASE;
            eventMetadata.timeZoneOffset = (int) getDeviceInfo().getTimeZoneOffset();
            eventMetadata.locale = getDeviceInfo().getLocale();
            eventMetadata.uploadSdkVersion = null;
            eventMetadata.uploadTimestamp = null;
            eventMetadata.startTimestamp = null;
            eventMetadata.endTimestamp = null;
            eventMetadata.clientVersion = appInfo.clientVersion;
            if (isEnabled() && AppConfig.isExperimentEnabled()) {
                eventMetadata.experimentalData = null;
            }
            // Creates and saves an app record when none exists, so the instance ids can be read
            // below.
            AppRecord appRecord = getDatabase().getApp(appInfo.packageName);
            if (appRecord == null) {
                appRecord = new AppRecord(this, appInfo.packageName);
                appRecord.setAppInstanceId(getAppSettings().createAppInstanceId());
                appRecord.setFirebaseInstanceId(appInfo.firebaseInstanceId);
                appRecord.setGmpAppId(appInfo.gmpAppId);
                appRecord.setIdentifierHash(getMeasurementPrefs().getIdentifierHash(appInfo.packageName));
                appRecord.setBundleIndex(0L);
                appRecord.setBundleStartTime(0L);
                appRecord.setBundleEndTime(0L);
                appRecord.setVersionName(appInfo.versionName);
                appRecord.setVersionCode(appInfo.versionCode);
                appRecord.setInstallerPackageName(appInfo.installerPackageName);
                appRecord.setGmpVersion(appInfo.gmpVersion);
                appRecord.setDevCertHash(appInfo.devCertHash);
                appRecord.setMeasurementEnabled(appInfo.measurementEnabled);
                appRecord.setClientVersion(appInfo.clientVersion);
                getDatabase().saveApp(appRecord);
            }
            eventMetadata.appInstanceId = appRecord.getAppInstanceId();
            eventMetadata.firebaseInstanceId = appRecord.getFirebaseInstanceId();
            // A snapshot of the app's current user attributes is stored with the metadata.
            List<UserAttribute> userAttributes = getDatabase().getUserAttributes(appInfo.packageName);
            eventMetadata.userAttributes = new UserAttributeProto[userAttributes.size()];
            for (int i = 0; i < userAttributes.size(); i++) {
                UserAttributeProto userAttributeProto = new UserAttributeProto();
                eventMetadata.userAttributes[i] = userAttributeProto;
                userAttributeProto.name = userAttributes.get(i).name;
                userAttributeProto.setTimestamp = userAttributes.get(i).setTimestamp;
                getEventHelper().setUserAttributeValue(userAttributeProto, userAttributes.get(i).value);
            }
            storeRawEvent:
            {
                long metadataRowId;
                try {
                    // If the metadata can't be saved, the raw event is not stored, but the
                    // transaction still commits.
                    metadataRowId = getDatabase().saveRawEventMetadata(eventMetadata);
                } catch (IOException e) {
                    getLogger().error().log("Data loss. Failed to insert raw event metadata. appId", Logger.formatAppId(eventMetadata.appId), e);
                    break storeRawEvent;
                }
                DatabaseHelper database = getDatabase();
                // Real-time if flagged with "_r" or a conversion still within the daily real-time limit
                boolean realtime = false;
                if (eventRecord.params != null) {
                    Iterator<String> iterator = eventRecord.params.iterator();
                    while (iterator.hasNext()) {
                        if ("_r".equals(iterator.next())) {
                            realtime = true;
                            break;
                        }
                    }
                    // Without _r, a conversion event is still real-time while today's real-time
                    // count is below the limit; an event with null params is never marked.
                    if (!realtime) {
                        boolean isConversion = getRemoteConfig().isConversionEvent(eventRecord.appId, eventRecord.name);
                        EventCounts dailyCounts = getDatabase().getDailyCounts(getCurrentDay(), eventRecord.appId, false, false, false, false, false);
                        if (isConversion && dailyCounts.realtimeEventCount < config.getMaxRealtimeEvents(eventRecord.appId)) {
                            realtime = true;
                        }
                    }
                }
                // Saving a raw event clears any upload suspension, so new data restarts scheduling
                // right away.
                if (database.saveRawEvent(eventRecord, metadataRowId, realtime)) {
                    this.uploadSuspendedTime = 0L;
                }
            }

            getDatabase().setTransactionSuccessful();
            if (getLogger().isLoggable(Log.VERBOSE)) {
                getLogger().verbose().log("Event recorded", getNameFormatter().formatEventRecord(eventRecord));
            }
        } finally {
            getDatabase().endTransaction();
        }
        // Scheduling happens after the transaction ends. Adding 500,000 ns rounds to the nearest
        // millisecond: 2,600,000 ns logs 3 ms.
        scheduleUpload();
        getLogger().verbose().log("Background event processing time, ms", (System.nanoTime() - nanoTime + 500000L) / 1000000L);
    }

    public final void refreshAppRecord(AppInfo appInfo) {
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotEmpty(appInfo.packageName);
        updateAppRecord(appInfo);
    }

    /**
     * Tasks are held until stopUploadingIfIdle finds nothing in flight.
     */
    public final void addAfterStopTask(Runnable runnable) {
        getTaskExecutor().checkOnWorkerThread();
        if (this.afterStopTasks == null) {
            this.afterStopTasks = new ArrayList<>();
        }
        this.afterStopTasks.add(runnable);
    }

    /**
     * Removes a user property in a transaction that first refreshes the app record; an app without
     * a GMP app id is ignored.
     */
    public final void removeUserProperty(UserPropertyValue userPropertyValue, AppInfo appInfo) {
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        if (TextUtils.isEmpty(appInfo.gmpAppId)) {
            return;
        }
        if (appInfo.measurementEnabled) {
            getLogger().debug().log("Removing user property", getNameFormatter().formatUserProperty(userPropertyValue.name));
            getDatabase().beginTransaction();
            try {
                updateAppRecord(appInfo);
                getDatabase().deleteUserAttribute(appInfo.packageName, userPropertyValue.name);
                getDatabase().setTransactionSuccessful();
                getLogger().debug().log("User property removed", getNameFormatter().formatUserProperty(userPropertyValue.name));
            } finally {
                getDatabase().endTransaction();
            }
        } else {
            updateAppRecord(appInfo);
        }
    }

    /**
     * Handles an app start. A GMP app id given for an app stored without one resets the config
     * fetch time and clears the cached config. Inside one transaction, a changed GMP app id wipes
     * the app's stored data, and a changed version logs _au with the previous version in _pv. The
     * first start logs the first-open or first-visit events plus an _e; later starts may log _cd.
     */
    public final void handleAppStart(AppInfo appInfo) {
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotNull(appInfo);
        Preconditions.checkNotEmpty(appInfo.packageName);
        if (TextUtils.isEmpty(appInfo.gmpAppId)) {
            return;
        }
        AppRecord storedApp = getDatabase().getApp(appInfo.packageName);
        if (storedApp != null && TextUtils.isEmpty(storedApp.getGmpAppId()) && !TextUtils.isEmpty(appInfo.gmpAppId)) {
            storedApp.setConfigFetchedTime(0L);
            getDatabase().saveApp(storedApp);
            getRemoteConfig().clearConfig(appInfo.packageName);
        }
        if (!appInfo.measurementEnabled) {
            updateAppRecord(appInfo);
            return;
        }
        long launchTime = appInfo.launchTimestamp;
        if (launchTime == 0L) {
            launchTime = clock.currentTimeMillis();
        }
        int appType = appInfo.appType;
        // Only app types 0 and 1 are handled; any other value falls back to 0.
        if (appType != 0 && appType != 1) {
            getLogger().warn().log("Incorrect app type, assuming installed app. appId, appType", Logger.formatAppId(appInfo.packageName), Integer.valueOf(appType));
            appType = 0;
        }
        getDatabase().beginTransaction();
        try {
            AppRecord appRecord = getDatabase().getApp(appInfo.packageName);
            if (appRecord != null && appRecord.getGmpAppId() != null && !appRecord.getGmpAppId().equals(appInfo.gmpAppId)) {
                getLogger().warn().log("New GMP App Id passed in. Removing cached database data. appId", Logger.formatAppId(appRecord.getAppId()));
                DatabaseHelper database = getDatabase();
                String appId = appRecord.getAppId();
                database.checkInitialized();
                database.checkOnWorkerThread();
                Preconditions.checkNotEmpty(appId);
                try {
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    String[] args = new String[]{appId};
                    int deleted = writableDatabase.delete("events", "app_id=?", args) + 0
                            + writableDatabase.delete("user_attributes", "app_id=?", args)
                            + writableDatabase.delete("conditional_properties", "app_id=?", args)
                            + writableDatabase.delete("apps", "app_id=?", args)
                            + writableDatabase.delete("raw_events", "app_id=?", args)
                            + writableDatabase.delete("raw_events_metadata", "app_id=?", args)
                            + writableDatabase.delete("event_filters", "app_id=?", args)
                            + writableDatabase.delete("property_filters", "app_id=?", args)
                            + writableDatabase.delete("audience_filter_values", "app_id=?", args);
                    if (deleted > 0) {
                        database.getLogger().verbose().log("Deleted application data. app, records", appId, Integer.valueOf(deleted));
                    }
                } catch (SQLiteException e) {
                    database.getLogger().error().log("Error deleting application data. appId, error", Logger.formatAppId(appId), e);
                }
                // Setting appRecord to null makes the wiped app count as new, so no _au event is
                // logged.
                appRecord = null;
            }
            if (appRecord != null) {
                if (appRecord.getVersionCode() != Integer.MIN_VALUE) {
                    if (appRecord.getVersionCode() != appInfo.versionCode) {
                        Bundle bundle = new Bundle();
                        bundle.putString("_pv", appRecord.getVersionName());
                        processEvent(new Event("_au", new BundleHolder(bundle), "auto", launchTime), appInfo);
                    }
                } else if (appRecord.getVersionName() != null && !appRecord.getVersionName().equals(appInfo.versionName)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("_pv", appRecord.getVersionName());
                    processEvent(new Event("_au", new BundleHolder(bundle), "auto", launchTime), appInfo);
                }
            }
            updateAppRecord(appInfo);
            EventAggregate firstOpenAggregate;
            // The stored aggregate for _f (type 0) or _v (type 1) shows whether the first event
            // was ever logged; no aggregate means this is the first start.
            if (appType == 0) {
                firstOpenAggregate = getDatabase().getEventAggregate(appInfo.packageName, "_f");
            } else if (appType != 1) {
                firstOpenAggregate = null;
            } else {
                firstOpenAggregate = getDatabase().getEventAggregate(appInfo.packageName, "_v");
            }
            if (firstOpenAggregate == null) {
                // The launch time is rounded up to the next full hour: 5,400,000 ms (1.5 h) gives
                // (1 + 1) * 3,600,000 = 7,200,000.
                long nextHour = (launchTime / 3600000L + 1L) * 3600000L;
                if (appType == 0) {
                    setUserProperty(new UserPropertyValue("_fot", launchTime, Long.valueOf(nextHour), "auto"), appInfo);
                    getTaskExecutor().checkOnWorkerThread();
                    checkInitialized();
                    // _c and _r are set to 1, and the flags below start at 0; they change only
                    // when package and application info can be read.
                    Bundle firstOpenBundle = new Bundle();
                    firstOpenBundle.putLong("_c", 1L);
                    firstOpenBundle.putLong("_r", 1L);
                    firstOpenBundle.putLong("_uwa", 0L);
                    firstOpenBundle.putLong("_pfo", 0L);
                    firstOpenBundle.putLong("_sys", 0L);
                    firstOpenBundle.putLong("_sysu", 0L);
                    if (appContext.getPackageManager() == null) {
                        getLogger().error().log("PackageManager is null, first open report might be inaccurate. appId", Logger.formatAppId(appInfo.packageName));
                    } else {
                        PackageInfo packageInfo;
                        try {
                            packageInfo = PackageUtils.get(appContext).getPackageInfo(appInfo.packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            getLogger().error().log("Package info is null, first open report might be inaccurate. appId", Logger.formatAppId(appInfo.packageName), e);
                            packageInfo = null;
                        }
                        // Equal install and update times mean the app was never updated, so _fi is
                        // 1; different times set _uwa to 1 and _fi to 0. A zero install time sets
                        // neither.
                        if (packageInfo != null && packageInfo.firstInstallTime != 0L) {
                            boolean firstInstall;
                            if (packageInfo.firstInstallTime != packageInfo.lastUpdateTime) {
                                firstOpenBundle.putLong("_uwa", 1L);
                                firstInstall = false;
                            } else {
                                firstInstall = true;
                            }
                            setUserProperty(new UserPropertyValue("_fi", launchTime, Long.valueOf(firstInstall ? 1L : 0L), "auto"), appInfo);
                        }
                        ApplicationInfo applicationInfo;
                        try {
                            applicationInfo = PackageUtils.get(appContext).getApplicationInfo(appInfo.packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            getLogger().error().log("Application info is null, first open report might be inaccurate. appId", Logger.formatAppId(appInfo.packageName), e);
                            applicationInfo = null;
                        }
                        if (applicationInfo != null) {
                            // FLAG_SYSTEM sets _sys, and FLAG_UPDATED_SYSTEM_APP sets _sysu.
                            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                firstOpenBundle.putLong("_sys", 1L);
                            }
                            if ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                                firstOpenBundle.putLong("_sysu", 1L);
                            }
                        }
                    }
                    DatabaseHelper database = getDatabase();
                    String appPackageName = appInfo.packageName;
                    Preconditions.checkNotEmpty(appPackageName);
                    database.checkOnWorkerThread();
                    database.checkInitialized();
                    // A negative counter value leaves _pfo at 0.
                    long firstOpenCount = database.getCounter(appPackageName, "first_open_count");
                    if (firstOpenCount >= 0L) {
                        firstOpenBundle.putLong("_pfo", firstOpenCount);
                    }
                    processEvent(new Event("_f", new BundleHolder(firstOpenBundle), "auto", launchTime), appInfo);
                } else if (appType == 1) {
                    setUserProperty(new UserPropertyValue("_fvt", launchTime, Long.valueOf(nextHour), "auto"), appInfo);
                    getTaskExecutor().checkOnWorkerThread();
                    checkInitialized();
                    Bundle firstVisitBundle = new Bundle();
                    firstVisitBundle.putLong("_c", 1L);
                    firstVisitBundle.putLong("_r", 1L);
                    processEvent(new Event("_v", new BundleHolder(firstVisitBundle), "auto", launchTime), appInfo);
                }
                // Every first start also logs an _e with _et of 1.
                Bundle engagementBundle = new Bundle();
                engagementBundle.putLong("_et", 1L);
                processEvent(new Event("_e", new BundleHolder(engagementBundle), "auto", launchTime), appInfo);
            } else if (appInfo.logCdEvent) {
                processEvent(new Event("_cd", new BundleHolder(new Bundle()), "auto", launchTime), appInfo);
            }
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
    }

    /**
     * Merges AppInfo into the stored app record and saves only when something changed. A new
     * record, or a changed identifier hash, gets a fresh app instance id. An empty GMP app id,
     * firebase instance id, version name or app metadata, a null installer name and a zero GMP
     * version never overwrite stored values; the version code, dev cert hash, measurement flag,
     * client version and ad id flag are copied whenever they differ.
     */
    public final void updateAppRecord(AppInfo appInfo) {
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        Preconditions.checkNotNull(appInfo);
        Preconditions.checkNotEmpty(appInfo.packageName);
        AppRecord appRecord = getDatabase().getApp(appInfo.packageName);
        String identifierHash = getMeasurementPrefs().getIdentifierHash(appInfo.packageName);
        boolean changed;
        if (appRecord == null) {
            appRecord = new AppRecord(this, appInfo.packageName);
            appRecord.setAppInstanceId(getAppSettings().createAppInstanceId());
            appRecord.setIdentifierHash(identifierHash);
            changed = true;
        } else if (identifierHash.equals(appRecord.getIdentifierHash())) {
            changed = false;
        } else {
            appRecord.setIdentifierHash(identifierHash);
            appRecord.setAppInstanceId(getAppSettings().createAppInstanceId());
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.gmpAppId) && !appInfo.gmpAppId.equals(appRecord.getGmpAppId())) {
            appRecord.setGmpAppId(appInfo.gmpAppId);
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.firebaseInstanceId) && !appInfo.firebaseInstanceId.equals(appRecord.getFirebaseInstanceId())) {
            appRecord.setFirebaseInstanceId(appInfo.firebaseInstanceId);
            changed = true;
        }
        long gmpVersion = appInfo.gmpVersion;
        if (gmpVersion != 0L && gmpVersion != appRecord.getGmpVersion()) {
            appRecord.setGmpVersion(appInfo.gmpVersion);
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.versionName) && !appInfo.versionName.equals(appRecord.getVersionName())) {
            appRecord.setVersionName(appInfo.versionName);
            changed = true;
        }
        if (appInfo.versionCode != appRecord.getVersionCode()) {
            appRecord.setVersionCode(appInfo.versionCode);
            changed = true;
        }
        String installerPackageName = appInfo.installerPackageName;
        if (installerPackageName != null && !installerPackageName.equals(appRecord.getInstallerPackageName())) {
            appRecord.setInstallerPackageName(appInfo.installerPackageName);
            changed = true;
        }
        if (appInfo.devCertHash != appRecord.getDevCertHash()) {
            appRecord.setDevCertHash(appInfo.devCertHash);
            changed = true;
        }
        if (appInfo.measurementEnabled != appRecord.isMeasurementEnabled()) {
            appRecord.setMeasurementEnabled(appInfo.measurementEnabled);
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.appMetadata) && !appInfo.appMetadata.equals(appRecord.getAppMetadata())) {
            appRecord.setAppMetadata(appInfo.appMetadata);
            changed = true;
        }
        if (appInfo.clientVersion != appRecord.getClientVersion()) {
            appRecord.setClientVersion(appInfo.clientVersion);
            changed = true;
        }
        if (appInfo.adIdCollectionEnabled != appRecord.isAdIdCollectionEnabled()) {
            appRecord.setAdIdCollectionEnabled(appInfo.adIdCollectionEnabled);
            changed = true;
        }
        if (changed) {
            getDatabase().saveApp(appRecord);
        }
    }

    /**
     * Runs the lookup on the task executor and blocks the caller for up to 30 seconds; a timeout,
     * interruption or failure is logged and returns null.
     */
    public final String getAppInstanceId(String appId) {
        Future future = getTaskExecutor().submit(new AppInstanceIdCallable(this, appId));
        try {
            return (String) future.get(30000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            getLogger().error().log("Failed to get app instance id. appId", Logger.formatAppId(appId), e);
            return null;
        }
    }

    /**
     * The connectivity value is not used; scheduleUpload checks the network itself.
     */
    public final void onNetworkStateChanged(boolean connected) {
        scheduleUpload();
    }

    public final Context getContext() {
        return appContext;
    }

    /**
     * Measurement is off when the config deactivates it. Otherwise the
     * firebase_analytics_collection_enabled flag, when present, supplies the default, and when
     * absent the default is the inverse of Platform.isDisabledByDefault(); MeasurementPrefs then
     * decides from that default.
     */
    public final boolean isEnabled() {
        getTaskExecutor().checkOnWorkerThread();
        checkInitialized();
        if (config.isMeasurementDeactivated()) {
            return false;
        }
        Boolean collectionFlag = config.getBooleanFlag("firebase_analytics_collection_enabled");
        boolean enabledByDefault = collectionFlag != null ? collectionFlag.booleanValue() : !Platform.isDisabledByDefault();
        return getMeasurementPrefs().isMeasurementEnabled(enabledByDefault);
    }

    public final FlagStore getFlagStore() {
        checkComponent(flagStore);
        return flagStore;
    }

    public final PrefsStore getPrefsStore() {
        checkComponent(this.prefsStore);
        return this.prefsStore;
    }

    public final ConfigStore getConfigStore() {
        checkComponent(this.configStore);
        return this.configStore;
    }

    public final DatabaseHelper getDatabase() {
        checkComponent(this.database);
        return this.database;
    }

    public final EventSender getEventSender() {
        checkComponent(eventSender);
        return eventSender;
    }

    public final AppSettings getAppSettings() {
        checkComponent(this.appSettings);
        return this.appSettings;
    }

    public final DeviceInfo getDeviceInfo() {
        checkComponent(this.deviceInfo);
        return this.deviceInfo;
    }

    public final NameFormatter getNameFormatter() {
        checkComponent((BaseComponent) this.nameFormatter);
        return this.nameFormatter;
    }

    public final EventHelper getEventHelper() {
        checkComponent((BaseComponent) this.eventHelper);
        return this.eventHelper;
    }

    public final RemoteConfig getRemoteConfig() {
        checkComponent(this.remoteConfig);
        return this.remoteConfig;
    }

    public final Clock getClock() {
        return clock;
    }

    /**
     * Throws until initialize has finished; the worker-thread methods call it before touching
     * components.
     */
    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    public final Scheduler getScheduler() {
        checkComponent(this.scheduler);
        return this.scheduler;
    }

    public final TaskLoader getServiceConnection() {
        checkComponent(this.serviceConnection);
        return this.serviceConnection;
    }

    /**
     * Same lookup as logEventForApp but returns null instead of dropping an event: no record, no
     * version name or a version mismatch gives null, and a package that can't be found passes.
     */
    public final AppInfo getAppInfoOrNull(String packageName) {
        AppRecord appRecord = getDatabase().getApp(packageName);
        if (appRecord == null || TextUtils.isEmpty(appRecord.getVersionName())) {
            getLogger().debug().log("No app data available; dropping", packageName);
            return null;
        }
        Boolean matches = checkVersionMatches(appRecord);
        if (!(matches == null || matches.booleanValue())) {
            getLogger().error().log("App version does not match; dropping. appId", Logger.formatAppId(packageName));
            return null;
        }
        return new AppInfo(packageName, appRecord.getGmpAppId(), appRecord.getVersionName(), appRecord.getVersionCode(), appRecord.getInstallerPackageName(), appRecord.getGmpVersion(), appRecord.getDevCertHash(), null, appRecord.isMeasurementEnabled(), false, appRecord.getFirebaseInstanceId(), appRecord.getClientVersion(), 0L, 0, appRecord.isAdIdCollectionEnabled());
    }

    public final ActivityTracker getActivityTracker() {
        checkComponent(activityTracker);
        return activityTracker;
    }

    /**
     * Starts measurement on the worker thread. It prunes old data and seeds the last upload time
     * and first open time when unset, then either logs why uploading is impossible or handles a
     * GMP app id change, the service connection and an OS update event. scheduleUpload runs in
     * every case.
     */
    public final void start() {
        getTaskExecutor().checkOnWorkerThread();
        getDatabase().pruneOldData();
        // Seeding the last upload time with now makes the activity time in scheduleUpload start at
        // startup instead of at 0.
        if (getMeasurementPrefs().lastUploadTime.get() == 0L) {
            getMeasurementPrefs().lastUploadTime.set(clock.currentTimeMillis());
        }
        if (Long.valueOf(getMeasurementPrefs().firstOpenTime.get()).longValue() == 0L) {
            getLogger().verbose().log("Persisting first open", firstOpenTime);
            getMeasurementPrefs().firstOpenTime.set(firstOpenTime);
        }
        // Diagnostics are logged only when measurement is enabled but not allowed; the receiver
        // and service checks are skipped for instant apps.
        if (!isMeasurementAllowed()) {
            if (isEnabled()) {
                if (!getEventHelper().hasPermission("android.permission.INTERNET")) {
                    getLogger().error().log("App is missing INTERNET permission");
                }
                if (!getEventHelper().hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    getLogger().error().log("App is missing ACCESS_NETWORK_STATE permission");
                }
                if (!PackageUtils.get(appContext).isInstantApp()) {
                    if (!ReceiverChecker.isReceiverEnabled(appContext)) {
                        getLogger().error().log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!ServiceChecker.isServiceEnabled(appContext, false)) {
                        getLogger().error().log("AppMeasurementService not registered/enabled");
                    }
                }
                getLogger().error().log("Uploading is not possible. App measurement disabled");
            }
        } else {
            if (!TextUtils.isEmpty(getAppSettings().getGmpAppId())) {
                String storedGmpAppId = getMeasurementPrefs().getStoredGmpAppId();
                if (storedGmpAppId == null) {
                    getMeasurementPrefs().setStoredGmpAppId(getAppSettings().getGmpAppId());
                } else if (!storedGmpAppId.equals(getAppSettings().getGmpAppId())) {
                    // A different GMP app id resets the preferences and the service connection
                    // state, then stores the new id, this instance's first open time and an empty
                    // cached id.
                    getLogger().info().log("Rechecking which service to use due to a GMP App Id change");
                    getMeasurementPrefs().resetPrefs();
                    this.serviceConnection.disconnect();
                    this.serviceConnection.resetServiceState();
                    getMeasurementPrefs().setStoredGmpAppId(getAppSettings().getGmpAppId());
                    getMeasurementPrefs().firstOpenTime.set(this.firstOpenTime);
                    getMeasurementPrefs().cachedIdPref.setValue(null);
                }
            }
            getEventSender().setCachedId(getMeasurementPrefs().cachedIdPref.getValue());
            if (!TextUtils.isEmpty(getAppSettings().getGmpAppId())) {
                EventSender sender = getEventSender();
                sender.checkOnWorkerThread();
                sender.checkInitialized();
                if (sender.measurementCore.isMeasurementAllowed()) {
                    sender.getServiceConnection().ensureConnected();
                    // A stored previous OS version that differs from the current release logs _ou
                    // with the old version in _po.
                    String previousOsVersion = sender.getMeasurementPrefs().getPreviousOsVersion();
                    if (!TextUtils.isEmpty(previousOsVersion)) {
                        sender.getDeviceInfo().checkInitialized();
                        if (!previousOsVersion.equals(Build.VERSION.RELEASE)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("_po", previousOsVersion);
                            sender.logEvent("auto", "_ou", bundle);
                        }
                    }
                }
                getServiceConnection().requestAppInstanceId(new AtomicReference<String>());
            }
        }
        scheduleUpload();
    }

    /**
     * Caches whether uploading can work: both network permissions, then either an instant app or
     * an enabled receiver and service, then a valid GMP app id. A true result is not checked
     * again; an unknown or false result is rechecked, at most once per second of elapsedRealtime.
     */
    public final boolean isMeasurementAllowed() {
        checkInitialized();
        getTaskExecutor().checkOnWorkerThread();
        Boolean allowed = measurementAllowed;
        // Re-check at most once per second while not allowed
        if (allowed == null || lastPermissionCheck == 0L
                || allowed != null && !allowed && Math.abs(clock.elapsedRealtime() - lastPermissionCheck) > 1000L) {
            lastPermissionCheck = clock.elapsedRealtime();
            measurementAllowed = getEventHelper().hasPermission("android.permission.INTERNET")
                    && getEventHelper().hasPermission("android.permission.ACCESS_NETWORK_STATE")
                    && (PackageUtils.get(appContext).isInstantApp()
                    || ReceiverChecker.isReceiverEnabled(appContext) && ServiceChecker.isServiceEnabled(appContext, false));
            if (measurementAllowed) {
                measurementAllowed = getEventHelper().checkGmpAppId(getAppSettings().getGmpAppId());
            }
        }
        return measurementAllowed;
    }

    /**
     * Collects raw events for one bundle. onRawEvent returns false to stop reading.
     */
    final class BatchBuilder implements EventBatchListener {
        /**
         * Accepted events, kept in the same order as rowIds; bundleRawEvents deletes exactly the
         * rows listed there. Both lists stay null until the first event arrives, and the empty
         * check in bundleRawEvents allows for that.
         */
        public List<RawEvent> events;
        /**
         * Metadata of the batch, set once before any event is read.
         */
        public EventMetadata metadata;
        public List<Long> rowIds;
        /**
         * Running sum of serialized event sizes, compared against maxBatchSize.
         */
        public long totalSize;

        /**
         * Whole hours since the epoch: 7,200,000 and 10,799,999 ms both give 2, so those events
         * can share a batch.
         */
        public long hourOf(RawEvent event) {
            return event.timestamp / 1000L / 60L / 60L;
        }

        @Override
        public final void onMetadata(EventMetadata metadata) {
            Preconditions.checkNotNull(metadata);
            this.metadata = metadata;
        }

        @Override
        public final boolean onRawEvent(long rowId, RawEvent event) {
            Preconditions.checkNotNull(event);

            if (this.events == null) {
                this.events = new ArrayList<>();
            }

            if (this.rowIds == null) {
                this.rowIds = new ArrayList<>();
            }

            // Only events from the same hour go into one batch
            if (this.events.size() > 0 && hourOf(this.events.get(0)) != hourOf(event)) {
                return false;
            }

            // A rejected event is not added, so its row stays in raw_events. With a limit of 1,000
            // and 900 already used, an event of 150 makes 1,050 and is refused; a limit of 0 or
            // less refuses every event, the first included.
            long size = this.totalSize + event.getSerializedSize();
            if (size >= Math.max(0, ConfigKeys.maxBatchSize.get().intValue())) {
                return false;
            }

            this.totalSize = size;
            this.events.add(event);
            this.rowIds.add(Long.valueOf(rowId));

            // Returns false after adding the event that reaches the count limit: with a limit of
            // 3, the third event is kept and reading stops. The limit is never below 1.
            return this.events.size() < Math.max(1, ConfigKeys.maxEventsPerBatch.get().intValue());
        }
    }

}
