/*
 * Tests SmsRetrieverClient.startSmsRetriever against a Play services package and binder set up in
 * Robolectric. installPlayServices registers the package and answers the start intent's bind with
 * a Binder that reads the callback binder the client sent and calls it back with the chosen
 * Status. start runs the client, then idles the main looper so the bind, the call and the callback
 * finish before the task is checked. When installPlayServices is not called, nothing answers the
 * bind and the task must fail with a missing-service error.
 */
package app.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsRetrieverClientTest {
  private final Application app = ApplicationProvider.getApplicationContext();

  /** The host's part: Play services installed, its retriever service answering each start with the given status. */
  private void installPlayServices(Status reported) {
    PackageInfo info = new PackageInfo();
    info.packageName = "com.google.android.gms";
    info.versionCode = 12451000;
    shadowOf(app.getPackageManager()).installPackage(info);
    IBinder service = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // enforceInterface throws a SecurityException if the parcel was not written for the
        // retriever service interface.
        data.enforceInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        IBinder callback = data.readStrongBinder();
        Parcel status = Parcel.obtain();
        status.writeInterfaceToken(SmsStatusCallbackBase.DESCRIPTOR);
        status.writeTypedObject(reported, 0);
        // The callback parcel holds the status callback's descriptor token, then the Status; with
        // a null reply and flags 0 the callback runs in process before transact returns.
        callback.transact(SmsStatusCallbackBase.ON_STATUS, status, null, 0);
        status.recycle();
        // Writing no exception lets the client's call return normally.
        reply.writeNoException();
        return true;
      }
    };
    Intent start = new Intent("com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START")
        .setPackage("com.google.android.gms");
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        start, new ComponentName("com.google.android.gms", "SmsRetrieverApiService"), service);
  }

  private Task<Void> start() {
    Task<Void> task = new SmsRetrieverClient(app).startSmsRetriever();
    shadowOf(Looper.getMainLooper()).idle();
    return task;
  }

  @Test
  public void startSmsRetrieverCompletesFromTheReportedStatus() {
    installPlayServices(Status.RESULT_SUCCESS);
    Task<Void> task = start();
    assertTrue(task.isSuccessful());
    // After completion the client has unbound its single service connection.
    assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
  }

  @Test
  public void failedStatusFailsTheTask() {
    installPlayServices(new Status(13, "retriever busy"));
    ApiException error = (ApiException) start().getException();
    // Status code 13 is carried into the ApiException unchanged.
    assertEquals(13, error.getStatusCode());
  }

  @Test
  public void missingPlayServicesFailsTheTask() {
    ApiException error = (ApiException) start().getException();
    assertEquals(ConnectionResult.SERVICE_MISSING, error.getStatus().getConnectionResult().getErrorCode());
  }
}
