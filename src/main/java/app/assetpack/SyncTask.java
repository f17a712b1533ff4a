package app.assetpack;

import java.util.concurrent.Executor;

import tasks.FailureListenerTask;
import tasks.SuccessListenerTask;
import tasks.TaskHandle;

/**
 * Fetches pack states from the service, hands the result to the pack storage and reports
 * failures to the sync listener.
 */
public final class SyncTask implements Runnable {
  public final AssetPackManager manager;

  public SyncTask(AssetPackManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    // The pack info currently held in storage is what the service fetch is based on.
    TaskHandle packStates = manager.stateProvider.get().fetchPackStates(manager.packStorage.getPackInfo());
    Executor executor = manager
        .executorProvider
        .get();
    // Success replaces the storage's pack states. Failure goes only to syncListener, whose
    // onFailure logs the error.
    packStates.listenerQueue.add(new SuccessListenerTask<>(executor, manager.packStorage::setPackStates));
    packStates.flushListeners();
    Executor failureExecutor = manager
        .executorProvider
        .get();
    packStates.listenerQueue.add(new FailureListenerTask<>(failureExecutor, AssetPackUtils.syncListener));
    packStates.flushListeners();
  }
}
