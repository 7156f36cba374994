package app.sms;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

final class SmsRetrieverStarter implements RemoteCall {

  private final SmsRetrieverClient client;
  
  SmsRetrieverStarter(SmsRetrieverClient client) {
    this.client = client;
  }
  
  /**
   * Asks the bound retriever service to start, reporting the result to the given task source.
   */
  @Override
  public final void accept(Object client, Object completion) {
    // The outer client field is used for the callback, distinct from the service client parameter.
    TaskStatusCallback callback = new TaskStatusCallback(this.client, (TaskCompletionSource<Void>) completion);
    // Requires a connected SmsRetrieverApiClient; the casts fail on any other arguments.
    ((SmsRetrieverService) ((SmsRetrieverApiClient) client).getService()).startRetriever(callback);
  }
}
