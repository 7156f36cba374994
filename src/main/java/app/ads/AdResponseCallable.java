package app.ads;

import com.google.android.gms.internal.ads.t22;
import com.google.android.gms.internal.ads.u32;

import java.util.concurrent.Callable;

final class AdResponseCallable implements Callable<t22> {
  private final WebViewLoader owner;

  AdResponseCallable(WebViewLoader owner) {
    this.owner = owner;
  }

  /**
   * Builds the response from the owner's version info and context.
   * @return The new {@link t22} instance.
   */
  @Override
  public final t22 call() {
    // Runs on whichever thread invokes call(), reading the owner's versionInfo and context at that
    // moment.
    return new t22(u32.y(this.owner.versionInfo.r, this.owner.context, false));
  }
}
