package app.sms;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/** Receives the status a retriever service reports through this binder and hands it to onStatus. */
abstract class SmsStatusCallbackBase extends RemoteStub implements SmsStatusCallback {

  static final String DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback";

  static final int ON_STATUS = IBinder.FIRST_CALL_TRANSACTION;

  SmsStatusCallbackBase() {
    super(DESCRIPTOR);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Any other code returns false, leaving the transaction unhandled.
    if (code != ON_STATUS) return false;
    onStatus(data.readTypedObject(Status.CREATOR));
    // Reply is null for one-way calls. Otherwise the caller reads an exception header first, so it
    // must be written.
    if (reply != null) reply.writeNoException();
    return true;
  }
}
