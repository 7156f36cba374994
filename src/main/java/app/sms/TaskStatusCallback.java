package app.sms;

import com.google.android.gms.common.api.Status;

import api.TaskResults;
import tasks.TaskSource;

final class TaskStatusCallback extends SmsStatusCallbackBase {

  private final TaskSource<Void> taskSource;

  /**
   * The client argument is accepted but not kept.
   */
  TaskStatusCallback(SmsRetrieverClient client, TaskSource<Void> taskSource) {
    this.taskSource = taskSource;
  }

  /**
   * Completes the task with the status reported by the service.
   *
   * @param status the reported {@link Status}
   * @see TaskResults#complete(Status, TaskSource)
   */
  @Override
  public final void onStatus(Status status) {
    // The task's success or failure follows from the status the service reports.
    TaskResults.complete(status, this.taskSource);
  }
}
