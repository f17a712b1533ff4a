package app.assetpack;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import internal.LazyProvider;
import internal.Logger2;
import listeners.ListenerRegistry;

public final class AssetPackManager {
  public static final Logger2 logger = new Logger2("AssetPackManager");

  public final PackStorage packStorage;

  public final LazyProvider<AssetPackService> stateProvider;
  public final AssetPackListenerRegistry controller;
  public final LazyProvider<Executor> executorProvider;

  public AssetPackManager(PackStorage packStorage,
                           LazyProvider<AssetPackService> stateProvider,
                           AssetPackListenerRegistry controller,
                           LazyProvider<Executor> executorProvider) {
    new Handler(Looper.getMainLooper());
    this.packStorage = packStorage;
    this.stateProvider = stateProvider;
    this.controller = controller;
    this.executorProvider = executorProvider;
  }

  /** Enables or disables the listener registration; starts a sync if it was not registered before. */
  public final void updateSyncState(boolean finished) {
    ListenerRegistry registry = controller;
    // Registration is read before the update below, so it reflects the state before this call.
    boolean running;
    synchronized (registry) {
      running = registry.receiver != null;
    }
    ListenerRegistry current = controller;
    synchronized (current) {
      current.enabled = finished;
      current.updateRegistration();
    }
    // A sync starts only when enabling with no receiver registered beforehand. It runs on the
    // executor, not the calling thread.
    if (finished && !running) {
      executorProvider.get().execute(new SyncTask(this));
    }
  }
}
