/*
 * Service interface whose startRetriever hands over the callback that receives the resulting
 * status.
 */
package app.sms;

import android.os.IInterface;

public interface SmsRetrieverService extends IInterface {

  void startRetriever(SmsStatusCallback callback);
}
