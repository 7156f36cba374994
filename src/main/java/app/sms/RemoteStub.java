/*
 * Service side of a Binder interface. It registers itself under the descriptor, so local callers
 * receive this object directly, and it checks the interface token on application calls before
 * handing them to dispatchTransaction.
 */
package app.sms;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

  protected RemoteStub(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    boolean success = false;
    // Codes at or below LAST_CALL_TRANSACTION are application calls; higher codes go to Binder's
    // built-in handling first.
    if (code <= IBinder.LAST_CALL_TRANSACTION) {
      data.enforceInterface(this.getInterfaceDescriptor());
    } else {
      success = super.onTransact(code, data, reply, flags);
    }
    if (success) return true;
    return this.dispatchTransaction(code, data, reply, flags);
  }
}
