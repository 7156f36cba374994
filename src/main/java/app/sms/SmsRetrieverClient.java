package app.sms;

import android.content.Context;

import api.ApiCall;
import retriever.SmsRetrieverBase;
import com.google.android.gms.tasks.Task;

/**
 * Client that starts SMS retrieval through the SMS retriever service.
 */
public final class SmsRetrieverClient extends SmsRetrieverBase {

  /** Creates a new {@link SmsRetrieverClient}. */
  public SmsRetrieverClient(Context context) {
    super(context);
  }

  /**
   * Starts the SMS retriever.
   *
   * @return A task that can be queried for the status of the SMS retrieval process.
   */
  @Override
  public final Task<Void> startSmsRetriever() {
    // The call is tagged with retrieveFeature so it runs only where the service offers that
    // feature.
    return execute(
        ApiCall.builder()
            .run(new SmsRetrieverStarter(this))
            .setFeatures(SmsFeatures.retrieveFeature)
            .build());
  }
}
