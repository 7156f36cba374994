package app.ads;

import android.os.AsyncTask;

import com.google.android.gms.internal.ads.jm;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Waits for the owner's ad response in the background, then loads the resulting URL into its WebView. */
final class WebLoadTask extends AsyncTask<Void, Void, String> {
  private final WebViewLoader owner;

  WebLoadTask(WebViewLoader owner) {
    super();
    this.owner = owner;
  }

  /**
   * Waits up to 1000 ms for {@link WebViewLoader#adResponseFuture}, stores its result in
   * {@link WebViewLoader#adResponse} and returns the URL to load.
   */
  @Override
  protected final String doInBackground(Void... params) {
    try {
      // A timeout, interruption or failure is only logged and leaves adResponse unchanged, so
      // getLoadUrl still runs and must cope with a missing response.
      this.owner.adResponse = this.owner.adResponseFuture.get(1000, TimeUnit.MILLISECONDS);
    } catch (InterruptedException | ExecutionException | TimeoutException ignored) {
      jm.d("", ignored);
    }
    return this.owner.getLoadUrl();
  }

  @Override
  protected final void onPostExecute(String loadUrl) {
    // The WebView may be gone by now, and a null URL means there is nothing to load.
    if (this.owner.webView != null && loadUrl != null) {
      this.owner.webView.loadUrl(loadUrl);
    }
  }
}
