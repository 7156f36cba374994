/*
 * Tells the shared service-client code how to reach the SMS retriever service: the descriptor and
 * start action to bind with, the minimum service version, the supported features, and how to turn
 * the returned binder into a SmsRetrieverService.
 */
package app.sms;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Optional;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import client.ServiceClient;
import com.google.android.gms.common.Feature;

public final class SmsRetrieverApiClient extends ServiceClient {

  public SmsRetrieverApiClient(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
    super(context, looper, 126, settings, callbacks, failureListener);
  }

  @Override
  public final int getMinApkVersion() {
    return 12451000;
  }

  @Override
  protected final String getServiceDescriptor() {
    return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
  }

  @Override
  protected final IInterface createServiceInterface(IBinder binder) {
    if (binder == null) return null;
    // When the binder lives in this process, queryLocalInterface returns the object attached under
    // this descriptor, and that object is used directly. Otherwise, or if the local object has
    // some other type, calls go through a new SmsRetrieverProxy. This string must match
    // getServiceDescriptor.
    return Optional.ofNullable(binder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService"))
        .filter(SmsRetrieverService.class::isInstance)
        .map(SmsRetrieverService.class::cast)
        .orElseGet(() -> new SmsRetrieverProxy(binder));
  }

  @Override
  public final Feature[] getApiFeatures() {
    return SmsFeatures.features;
  }
}
