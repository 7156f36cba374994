/*
 * Connects to a Play services API in two steps. It first checks the installed Play services
 * version against getMinApkVersion, and only then binds the subclass's start action inside that
 * package. The binder from onServiceConnected becomes the service interface through
 * createServiceInterface. The connection callbacks hear of connects and suspensions, and the
 * failure listener receives a ConnectionResult when the package is missing, too old, or cannot be
 * bound. connect has to succeed before getService works, and disconnect clears both the binding
 * and the service.
 */
package client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Client of one Google Play services API: binds the service by its start action in the Play
 * services package and hands out the service interface made from the returned binder.
 */
public abstract class ServiceClient {

  private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

  private final Context context;

  private final ConnectionCallbacks callbacks;

  private final OnConnectionFailedListener failureListener;

  private ServiceConnection connection;

  private IInterface service;

  protected ServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
      ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
    this.context = context;
    this.callbacks = callbacks;
    this.failureListener = failureListener;
  }

  public abstract int getMinApkVersion();

  protected abstract String getServiceDescriptor();

  protected abstract String getStartServiceAction();

  protected abstract IInterface createServiceInterface(IBinder binder);

  public abstract Feature[] getApiFeatures();

  /** The connected service; throws while not connected. */
  public final IInterface getService() {
    if (service == null) throw new IllegalStateException("Not connected");
    return service;
  }

  /** Binds the service; the callbacks report the connection, the listener a missing or old Play services. */
  public final void connect() {
    // The package is checked first, so a missing or outdated Play services package is reported
    // without any attempt to bind.
    int availability = playServicesAvailability();
    if (availability != ConnectionResult.SUCCESS) {
      failureListener.onConnectionFailed(new ConnectionResult(availability));
      return;
    }
    connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        // The service is set before onConnected, so the callback can call getService straight
        // away.
        service = createServiceInterface(binder);
        // No connection hint bundle is passed.
        callbacks.onConnected(null);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        // Cleared before the callback, so getService throws during onConnectionSuspended and until
        // onServiceConnected runs again.
        service = null;
        callbacks.onConnectionSuspended(GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED);
      }
    };
    Intent intent = new Intent(getStartServiceAction()).setPackage(PLAY_SERVICES_PACKAGE);
    // bindService returns false when nothing matches the intent. The connection is dropped so that
    // disconnect will not unbind it. On success, the binding stays until disconnect.
    if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
      connection = null;
      failureListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }
  }

  public final void disconnect() {
    // A second call, or a call before connect, finds connection null and only clears the fields.
    if (connection != null) context.unbindService(connection);
    connection = null;
    service = null;
  }

  @SuppressWarnings("deprecation")
  private int playServicesAvailability() {
    try {
      // Example: with getMinApkVersion at 200, an installed version of 150 gives
      // SERVICE_VERSION_UPDATE_REQUIRED, while 200 or higher gives SUCCESS. A package that is not
      // installed lands in the catch.
      int version = context.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0).versionCode;
      return version < getMinApkVersion() ? ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED : ConnectionResult.SUCCESS;
    } catch (PackageManager.NameNotFoundException exception) {
      return ConnectionResult.SERVICE_MISSING;
    }
  }
}
