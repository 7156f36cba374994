package app.sms;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskStatusCallback extends SmsStatusCallbackBase {

  private final TaskCompletionSource<Void> taskSource;

  /**
   * The client argument is accepted but not kept.
   */
  TaskStatusCallback(SmsRetrieverClient client, TaskCompletionSource<Void> taskSource) {
    this.taskSource = taskSource;
  }

  /**
   * Completes the task with the status reported by the service.
   *
   * @param status the reported {@link Status}
   * @see TaskUtil#setResultOrApiException(Status, TaskCompletionSource)
   */
  @Override
  public final void onStatus(Status status) {
    // The task's success or failure follows from the status the service reports.
    TaskUtil.setResultOrApiException(status, this.taskSource);
  }
}
