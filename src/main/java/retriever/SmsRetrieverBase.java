/*
 * execute creates the task source and a Connection, builds a client on the main looper with that
 * Connection as both callback objects, links the client back into it, registers a disconnect on
 * completion and then connects. onConnected passes the client and the task source to the call,
 * while a suspension or a connection failure fails the task instead.
 */
package retriever;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiCall;
import app.sms.SmsRetrieverApiClient;

/** Base of the SMS retriever client: runs each call on a freshly connected SMS retriever API client. */
public abstract class SmsRetrieverBase {

  /**
   * Used for each new client and for its default ClientSettings.
   */
  private final Context context;

  protected SmsRetrieverBase(Context context) {
    this.context = context;
  }

  public abstract Task<Void> startSmsRetriever();

  /** Connects a client, runs the call on it, and disconnects once the call's task completes. */
  protected final Task<Void> execute(ApiCall call) {
    TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
    Connection connection = new Connection(call, completion);
    SmsRetrieverApiClient client = new SmsRetrieverApiClient(context, Looper.getMainLooper(),
        ClientSettings.createDefault(context), connection, connection);
    // The client's constructor needs the callbacks first, so the link back is set afterwards but
    // before connect, which lets onConnected hand the call a client.
    connection.client = client;
    // Registered before connect so that the client is disconnected whether the task succeeds or
    // fails.
    completion.getTask().addOnCompleteListener(task -> client.disconnect());
    client.connect();
    return completion.getTask();
  }

  private static final class Connection implements ConnectionCallbacks, OnConnectionFailedListener {

    private final ApiCall call;

    private final TaskCompletionSource<Void> completion;

    private SmsRetrieverApiClient client;

    Connection(ApiCall call, TaskCompletionSource<Void> completion) {
      this.call = call;
      this.completion = completion;
    }

    @Override
    public void onConnected(Bundle hint) {
      call.execute(client, completion);
    }

    @Override
    public void onConnectionSuspended(int cause) {
      // trySetException rather than setException, so a callback that comes after the task has
      // already settled does not throw.
      completion.trySetException(new ApiException(new Status(CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL)));
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
      completion.trySetException(new ApiException(new Status(result, result.getErrorMessage())));
    }
  }
}
