/*
 * Builds one set of ad services when the class is first initialized and hands each one out through
 * a static getter, so callers share a single object per service instead of making their own. The
 * protected constructor creates the default instances and passes them by position to the private
 * constructor, which only stores them. Each getter then reads from the one static instance.
 * Nothing is created lazily, so every service constructor runs together on the first static access
 * to this class.
 */
package app.ads;

import android.os.Build;

import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.ef_2;
import com.google.android.gms.internal.ads.fr2;
import com.google.android.gms.internal.ads.gk;
import com.google.android.gms.internal.ads.in;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.la_2;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.ob_2;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.qt2;
import com.google.android.gms.internal.ads.ss2;
import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.x8_2;

import adsupport.AppSettings;
import adsupport.EventSink;
import adsupport.ParamsProvider;
import adsupport.SettingsCache;

import adutil.AdBridge;
import adutil.AdFormatRegistry;
import adutil.FlagStore;
import adutil.PlatformInfo;
import adutil.RequestFactory;
import adutil.SignalsFactory;
import adutil.TrustManager;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Holds one shared instance of each service and exposes it through static getters.
 */
public final class ServiceLocator {
  /**
   * Created during class initialization, which the JVM runs once and under a lock, so the first
   * call to any static getter, from any thread, builds every service below. The field is not
   * final, but nothing in this class reassigns it, so repeated getter calls return the same
   * objects.
   */
  private static ServiceLocator instance = new ServiceLocator();

  private final EventSink eventSink;

  private final ob_2 viewRegistry;

  private final FlagStore flagStore;

  private final DeviceInfo deviceInfo;

  private final in analytics;

  private final PlatformInfo platformInfo;

  private final ParamsProvider paramsProvider;

  private final jq mediaSession;

  private final SignalsFactory signalsFactory;

  private final vr connectivity;

  private final qt2 sessionStore;

  /**
   * Kept apart from the clock field below: this one holds the library's shared DefaultClock, while
   * clock holds an object created fresh by this locator's constructor.
   */
  private final Clock defaultClock;

  private final x8_2 dataStore;

  private final ef_2 webCache;

  private final ol clock;

  private final la_2 threadHandler;

  private final gk remoteConfig;

  private final AdBridge adBridge;

  private final TrustManager trustManager;

  private final RequestFactory requestFactory;

  private final AppSettings appSettings;

  private final SettingsCache settingsCache;

  private final dn logger;

  private final AdFormatRegistry adFormatRegistry;

  private final qh keyStore;

  private final fr2 randomSource;

  private final o0_2 networkMonitor;

  private final ss2 threadPool;
  
  /**
   * Arguments must follow the private constructor's parameter order. Every parameter has a
   * distinct type, so a misplaced argument fails to compile rather than silently landing in the
   * wrong field.
   */
  protected ServiceLocator() {
    // The platform info is chosen from Build.VERSION.SDK_INT, the API level of the running device,
    // once at construction and never re-evaluated. DefaultClock.getInstance() supplies the
    // library's shared clock rather than a new one.
    this(new AppSettings(), new ParamsProvider(), new RequestFactory(), new vr(),
        PlatformInfo.forSdkVersion(Build.VERSION.SDK_INT), new fr2(), new ol(), new SignalsFactory(), new ss2(),
        DefaultClock.getInstance(), new DeviceInfo(), new o0_2(), new AdFormatRegistry(), new qh(), new x8_2(),
        new dn(), new la_2(), new AdBridge(), new SettingsCache(),
        new EventSink(), new ob_2(), new FlagStore(), new ef_2(),
        new qt2(), new gk(), new TrustManager(), new jq(), new in());
  }
  
  /**
   * Only stores its arguments and performs no null checks, so whatever the caller passes, null
   * included, is what gets stored and returned. Being private, it is reached only through the
   * no-argument constructor above.
   */
  private ServiceLocator(AppSettings appSettings, ParamsProvider paramsProvider, RequestFactory requestFactory,
      vr connectivity, PlatformInfo platformInfo, fr2 randomSource, ol clock,
      SignalsFactory signalsFactory, ss2 threadPool, Clock defaultClock, DeviceInfo deviceInfo,
      o0_2 networkMonitor, AdFormatRegistry adFormatRegistry, qh keyStore, x8_2 dataStore,
      dn logger, la_2 threadHandler, AdBridge adBridge, SettingsCache settingsCache,
      EventSink eventSink, ob_2 viewRegistry, FlagStore flagStore, ef_2 webCache,
      qt2 sessionStore, gk remoteConfig, TrustManager trustManager, jq mediaSession,
      in analytics) {
    this.appSettings = appSettings;
    this.paramsProvider = paramsProvider;
    this.requestFactory = requestFactory;
    this.connectivity = connectivity;
    this.platformInfo = platformInfo;
    this.randomSource = randomSource;
    this.clock = clock;
    this.signalsFactory = signalsFactory;
    this.threadPool = threadPool;
    this.defaultClock = defaultClock;
    this.deviceInfo = deviceInfo;
    this.networkMonitor = networkMonitor;
    this.adFormatRegistry = adFormatRegistry;
    this.keyStore = keyStore;
    this.dataStore = dataStore;
    this.logger = logger;
    this.threadHandler = threadHandler;
    this.adBridge = adBridge;
    this.settingsCache = settingsCache;
    this.eventSink = eventSink;
    this.viewRegistry = viewRegistry;
    this.flagStore = flagStore;
    this.webCache = webCache;
    this.sessionStore = sessionStore;
    this.remoteConfig = remoteConfig;
    this.trustManager = trustManager;
    this.mediaSession = mediaSession;
    this.analytics = analytics;
  }
  
  /**
   * Each getter reads the static instance at call time and returns the stored object without
   * wrapping it, so every caller receives the same object.
   */
  public static gk getRemoteConfig() {
    return instance.remoteConfig;
  }
  
  public static AppSettings getAppSettings() {
    return instance.appSettings;
  }

  public static ParamsProvider getParamsProvider() {
    return instance.paramsProvider;
  }

  public static RequestFactory getRequestFactory() {
    return instance.requestFactory;
  }

  public static vr getConnectivity() {
    return instance.connectivity;
  }

  /**
   * Reflects the API level seen when the locator was built.
   */
  public static PlatformInfo getPlatformInfo() {
    return instance.platformInfo;
  }

  public static fr2 getRandomSource() {
    return instance.randomSource;
  }

  public static ol getClock() {
    return instance.clock;
  }

  public static SignalsFactory getSignalsFactory() {
    return instance.signalsFactory;
  }

  public static ss2 getThreadPool() {
    return instance.threadPool;
  }

  /**
   * Returns the library's shared DefaultClock, not the object returned by getClock().
   */
  public static Clock getDefaultClock() {
    return instance.defaultClock;
  }

  public static DeviceInfo getDeviceInfo() {
    return instance.deviceInfo;
  }

  public static o0_2 getNetworkMonitor() {
    return instance.networkMonitor;
  }

  public static AdFormatRegistry getAdFormatRegistry() {
    return instance.adFormatRegistry;
  }

  public static qh getKeyStore() {
    return instance.keyStore;
  }

  public static dn getLogger() {
    return instance.logger;
  }

  public static la_2 getThreadHandler() {
    return instance.threadHandler;
  }

  public static AdBridge getAdBridge() {
    return instance.adBridge;
  }

  public static ef_2 getWebCache() {
    return instance.webCache;
  }

  public static SettingsCache getSettingsCache() {
    return instance.settingsCache;
  }

  public static EventSink getEventSink() {
    return instance.eventSink;
  }

  public static ob_2 getViewRegistry() {
    return instance.viewRegistry;
  }

  public static FlagStore getFlagStore() {
    return instance.flagStore;
  }

  public static qt2 getSessionStore() {
    return instance.sessionStore;
  }

  public static TrustManager getTrustManager() {
    return instance.trustManager;
  }

  public static jq getMediaSession() {
    return instance.mediaSession;
  }

  public static in getAnalytics() {
    return instance.analytics;
  }
}
