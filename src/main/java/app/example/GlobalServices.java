/*
 * Process-wide registry that builds one object per shared helper when the class loads and hands
 * them out through static getters. The static initializer constructs the single instance and
 * publishes it under LOCK. Every getter goes through getInstance, which reads it under the same
 * lock. deviceVersionHelper is the only member chosen by SDK level. clock is the only one obtained
 * from a factory rather than constructed here.
 */
package app.example;

import android.os.Build;

@AdComponent
public final class GlobalServices {

    /**
     * Guards both the write and the reads of sInstance, so any thread calling getInstance sees the
     * fully constructed object.
     */
    public static final Object LOCK = new Object();
    /**
     * Assigned by the static initializer and still null while the constructor runs. Component
     * constructors therefore must not call the static getters.
     */
    public static GlobalServices sInstance;

    /**
     * Field initializers run before the constructor body, so these six exist before
     * deviceVersionHelper is chosen.
     */
    public final AdStorage adStorage = new AdStorage();
    public final NetworkHelper networkHelper = new NetworkHelper();
    public final FileCache fileCache = new FileCache();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final ResourceManager resourceManager = new ResourceManager();
    public final WebViewFactory webViewFactory = new WebViewFactory();
    /**
     * Assigned in the constructor to the subclass matching Build.VERSION.SDK_INT.
     */
    public final DeviceVersionHelper deviceVersionHelper;
    public final Timer timer;
    public final CacheManager cacheManager;
    public final Settings settings;
    public final NetworkMonitor networkMonitor;
    public final KeyStore keyStore;
    public final Clock clock;
    public final Logger logger;
    public final LocationHelper locationHelper;
    public final ThreadHelper threadHelper;
    public final WebViewHelper webViewHelper;
    public final Gatekeeper gatekeeper;
    public final FileUtil fileUtil;
    public final BuildInfo buildInfo;
    public final PathResolver pathResolver;
    public final StringUtil stringUtil;
    public final ReportSender reportSender;
    public final RequestBuilder requestBuilder;
    public final UriBuilder uriBuilder;
    public final ImageLoader imageLoader;
    public final DialogHelper dialogHelper;
    public final MemoryCache memoryCache;
    public final AppStateTracker appStateTracker;
    public final MediaPlayerHelper mediaPlayerHelper;
    public final DebugHelper debugHelper;
    public final VolumeController volumeController;
    public final ScreenStateReceiver screenStateReceiver;

    static {
        // Built outside the lock and published inside it. If construction throws, class
        // initialization fails, and later uses of GlobalServices raise NoClassDefFoundError.
        GlobalServices globalServices = new GlobalServices();
        synchronized (LOCK) {
            sInstance = globalServices;
        }
    }

    public GlobalServices() {
        // The checks run from the highest level down and the first match wins, so SDK 30 also gets
        // DeviceVersionHelperApi21. The field is final, so the choice holds for the life of the
        // instance.
        int sdkVersion = Build.VERSION.SDK_INT;
        // Picks the most specific helper for the running SDK. Example: SDK 20 gets
        // DeviceVersionHelperApi19, and anything below 16 gets DeviceVersionHelperBase.
        if (sdkVersion >= 21) {
            this.deviceVersionHelper = new DeviceVersionHelperApi21();
        } else if (sdkVersion >= 19) {
            this.deviceVersionHelper = new DeviceVersionHelperApi19();
        } else if (sdkVersion >= 18) {
            this.deviceVersionHelper = new DeviceVersionHelperApi18();
        } else if (sdkVersion >= 17) {
            this.deviceVersionHelper = new DeviceVersionHelperApi17();
        } else if (sdkVersion >= 16) {
            this.deviceVersionHelper = new DeviceVersionHelperApi16();
        } else {
            this.deviceVersionHelper = new DeviceVersionHelperBase();
        }

        // The remaining members are created in declaration order after deviceVersionHelper, each
        // as a new object except clock.
        this.timer = new Timer();
        this.cacheManager = new CacheManager();
        this.settings = new Settings();
        this.networkMonitor = new NetworkMonitor();
        this.keyStore = new KeyStore();
        // Keeps whatever Clocks.getDefault returns instead of creating a new clock.
        this.clock = Clocks.getDefault();
        this.logger = new Logger();
        this.locationHelper = new LocationHelper();
        this.threadHelper = new ThreadHelper();
        this.webViewHelper = new WebViewHelper();
        this.gatekeeper = new Gatekeeper();
        this.fileUtil = new FileUtil();
        this.buildInfo = new BuildInfo();
        this.pathResolver = new PathResolver();
        this.stringUtil = new StringUtil();
        this.reportSender = new ReportSender();
        this.requestBuilder = new RequestBuilder();
        this.uriBuilder = new UriBuilder();
        this.imageLoader = new ImageLoader();
        this.dialogHelper = new DialogHelper();
        this.memoryCache = new MemoryCache();
        this.appStateTracker = new AppStateTracker();
        this.mediaPlayerHelper = new MediaPlayerHelper();
        this.debugHelper = new DebugHelper();
        this.volumeController = new VolumeController();
        this.screenStateReceiver = new ScreenStateReceiver();
    }

    /**
     * Each static getter fetches the instance through getInstance, taking LOCK once per call, and
     * then returns one final field.
     */
    public static Settings getSettings() {
        return getInstance().settings;
    }

    public static KeyStore getKeyStore() {
        return getInstance().keyStore;
    }

    public static Clock getClock() {
        return getInstance().clock;
    }

    public static Logger getLogger() {
        return getInstance().logger;
    }

    public static LocationHelper getLocationHelper() {
        return getInstance().locationHelper;
    }

    public static ThreadHelper getThreadHelper() {
        return getInstance().threadHelper;
    }

    public static WebViewHelper getWebViewHelper() {
        return getInstance().webViewHelper;
    }

    public static FileUtil getFileUtil() {
        return getInstance().fileUtil;
    }

    public static BuildInfo getBuildInfo() {
        return getInstance().buildInfo;
    }

    public static PathResolver getPathResolver() {
        return getInstance().pathResolver;
    }

    public static StringUtil getStringUtil() {
        return getInstance().stringUtil;
    }

    public static ReportSender getReportSender() {
        return getInstance().reportSender;
    }

    public static RequestBuilder getRequestBuilder() {
        return getInstance().requestBuilder;
    }

    public static UriBuilder getUriBuilder() {
        return getInstance().uriBuilder;
    }

    public static ImageLoader getImageLoader() {
        return getInstance().imageLoader;
    }

    public static MediaPlayerHelper getMediaPlayerHelper() {
        return getInstance().mediaPlayerHelper;
    }

    public static DebugHelper getDebugHelper() {
        return getInstance().debugHelper;
    }

    public static AppStateTracker getAppStateTracker() {
        return getInstance().appStateTracker;
    }

    public static Gatekeeper getGatekeeper() {
        return getInstance().gatekeeper;
    }

    public static VolumeController getVolumeController() {
        return getInstance().volumeController;
    }

    public static ScreenStateReceiver getScreenStateReceiver() {
        return getInstance().screenStateReceiver;
    }

    /**
     * Synchronizing on LOCK pairs with the write in the static initializer, giving callers on any
     * thread a consistent view of the published instance.
     */
    public static GlobalServices getInstance() {
        synchronized (LOCK) {
            return sInstance;
        }
    }

    /**
     * These getters return members created by field initializers, which exist before the
     * constructor body runs.
     */
    public static NetworkHelper getNetworkHelper() {
        return getInstance().networkHelper;
    }

    public static AdStorage getAdStorage() {
        return getInstance().adStorage;
    }

    public static FileCache getFileCache() {
        return getInstance().fileCache;
    }

    public static DeviceInfo getDeviceInfo() {
        return getInstance().deviceInfo;
    }

    public static ResourceManager getResourceManager() {
        return getInstance().resourceManager;
    }

    public static WebViewFactory getWebViewFactory() {
        return getInstance().webViewFactory;
    }

    /**
     * Returns the SDK-specific DeviceVersionHelper chosen in the constructor.
     */
    public static DeviceVersionHelper getDeviceVersionHelper() {
        return getInstance().deviceVersionHelper;
    }

    public static Timer getTimer() {
        return getInstance().timer;
    }

    public static CacheManager getCacheManager() {
        return getInstance().cacheManager;
    }

}
