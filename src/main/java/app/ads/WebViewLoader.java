package app.ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.qm;
import com.google.android.gms.internal.ads.t22;

import java.util.concurrent.Future;

/** Loads an ad URL into a WebView, with the ad response's signals once it is built in the background. */
final class WebViewLoader {
  final qm versionInfo;

  final Context context;

  final WebView webView;

  private final String url;

  Future<t22> adResponseFuture;

  /**
   * Null until a response is stored; getLoadUrl then falls back to the bare url.
   */
  t22 adResponse;

  WebViewLoader(Context context, qm versionInfo, WebView webView, String url) {
    this.context = context;
    this.versionInfo = versionInfo;
    this.webView = webView;
    this.url = url;
  }

  /** Builds the ad response on the ads thread pool and loads the URL when it is ready. */
  void load() {
    // The future is stored before the load task is started, so it is already set when that task
    // runs.
    adResponseFuture = ServiceLocator.getThreadPool().submit(new AdResponseCallable(this));
    new WebLoadTask(this).execute();
  }

  /** The URL with the response's signals, or the bare URL when no response came. */
  String getLoadUrl() {
    return adResponse == null ? url : adResponse.a(url);
  }
}
