package app.sms;

import android.os.IBinder;
import android.os.Parcel;

/** Calls a retriever service that lives behind a binder in another process. */
final class SmsRetrieverProxy extends RemoteProxy implements SmsRetrieverService {

  /**
   * The code and the descriptor passed to super must match the remote interface, or the service
   * rejects the call.
   */
  static final int START_RETRIEVER = IBinder.FIRST_CALL_TRANSACTION;

  SmsRetrieverProxy(IBinder binder) {
    super(binder, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
  }

  @Override
  public void startRetriever(SmsStatusCallback callback) {
    Parcel request = newRequestParcel();
    // Sends the callback's binder so the service in the other process can call back into this one.
    request.writeStrongBinder(callback.asBinder());
    transactAndRecycle(START_RETRIEVER, request);
  }
}
