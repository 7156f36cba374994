/*
 * Client side of a Binder interface. Subclasses get a request parcel already stamped with the
 * interface descriptor, write their arguments into it, and pass it to transactAndRecycle, which
 * takes ownership of that parcel.
 */
package app.sms;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

  private final IBinder binder;
  private final String descriptor;

  protected RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  protected final Parcel newRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }

  @Override
  public IBinder asBinder() {
    return this.binder;
  }

  /**
   * Both parcels are recycled in every case, so the caller must not touch the request afterwards.
   * Exceptions written by the remote side surface through readException, and a RemoteException is
   * rethrown unchecked.
   */
  protected final void transactAndRecycle(int code, Parcel request) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        this.binder.transact(code, request, reply, 0x00);
        reply.readException();
      } finally {
        request.recycle();
        reply.recycle();
      }
    } catch (RemoteException exception) {
      throw rethrowUnchecked(exception);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
