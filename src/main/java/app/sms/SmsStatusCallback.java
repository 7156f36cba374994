/*
 * Binder callback through which the retriever service reports a Status back.
 */
package app.sms;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SmsStatusCallback extends IInterface {

  void onStatus(Status status);
}
