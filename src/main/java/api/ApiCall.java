package api;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;

import client.ServiceClient;

/** A call to run on a connected service client once the client offers the features it needs. */
public final class ApiCall {

  private final RemoteCall<Object, Object> remoteCall;

  private final Feature[] features;

  private ApiCall(RemoteCall<Object, Object> remoteCall, Feature[] features) {
    this.remoteCall = remoteCall;
    this.features = features;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** Runs the call on the client, or fails the task with the first feature the client lacks. */
  public void execute(ServiceClient client, TaskCompletionSource<Void> completion) {
    // Features are checked in the order they were set. The first one the client lacks fails the
    // task, and the remote call never runs.
    for (Feature feature : features) {
      // Features are matched by equals against the client's list, so the client must report an
      // equal Feature for each one.
      if (!Arrays.asList(client.getApiFeatures()).contains(feature)) {
        completion.trySetException(new UnsupportedApiCallException(feature));
        return;
      }
    }
    // A RemoteException fails the task instead of escaping. trySetException leaves a task the call
    // already completed as it is.
    try {
      remoteCall.accept(client, completion);
    } catch (RemoteException exception) {
      completion.trySetException(exception);
    }
  }

  public static final class Builder {

    private RemoteCall<Object, Object> remoteCall;

    /**
     * Empty by default, so a call built without setFeatures runs on any client.
     */
    private Feature[] features = new Feature[0];

    @SuppressWarnings("unchecked")
    public Builder run(RemoteCall<?, ?> remoteCall) {
      // The cast drops the type arguments so execute can pass any client and completion; nothing
      // checks here that they match.
      this.remoteCall = (RemoteCall<Object, Object>) remoteCall;
      return this;
    }

    public Builder setFeatures(Feature... features) {
      this.features = features;
      return this;
    }

    public ApiCall build() {
      return new ApiCall(remoteCall, features);
    }
  }
}
