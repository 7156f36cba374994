// Stand-in for the Mobile Ads SDK's internal thread pool; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ss2 {

  private final ExecutorService executor = Executors.newCachedThreadPool();

  public <T> Future<T> submit(Callable<T> task) {
    return executor.submit(task);
  }
}
