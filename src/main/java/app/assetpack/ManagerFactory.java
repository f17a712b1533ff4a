package app.assetpack;

import java.util.concurrent.Executor;

import common.ComponentContext;
import internal.InstanceProvider;
import internal.LazyProvider;
import internal.Provider;
import internal.Providers;

/**
 * Provider that builds one of three components; the constructor used picks which one.
 */
public final class ManagerFactory implements Provider {
  public final int kind;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;
  public final Provider fourthProvider;

  /**
   * Kind 1 builds a PackStateSynchronizer with storage from the first provider and the registry
   * from the fourth.
   */
  public ManagerFactory(Provider firstProvider,
                   Provider secondProvider,
                   InstanceProvider thirdProvider,
                   Provider fourthProvider) {
    kind = 1;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Kind 0 builds a PackTaskRunner. The first provider supplies storage and the third the
   * registry; the second and fourth are wrapped lazily.
   */
  public ManagerFactory(Provider<PackStorage> packProvider,
                   Provider<AssetPackService> stateProviderProvider,
                   Provider<PackSessionRegistry> packStorageProvider,
                   Provider<Executor> executorProvider) {
    kind = 0;
    this.firstProvider = packProvider;
    this.secondProvider = stateProviderProvider;
    this.thirdProvider = packStorageProvider;
    this.fourthProvider = executorProvider;
  }

  /**
   * Kind 2 builds a PackCleanup. Fields are set by name, so the first argument becomes
   * thirdProvider (the runner) and the third becomes firstProvider (metadata). The int only
   * selects this constructor and is never read.
   */
  public ManagerFactory(Provider thirdProvider,
                   Provider secondProvider,
                   Provider firstProvider,
                   Provider fourthProvider,
                   int overload) {
    kind = 2;
    this.thirdProvider = thirdProvider;
    this.secondProvider = secondProvider;
    this.firstProvider = firstProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public final Object get() {
    // Every call builds a new object. A provider yielding the wrong type fails with
    // ClassCastException here, not at construction.
    int kind = this.kind;
    if (kind != 0) {
      if (kind != 1) {
        Object runner = thirdProvider.get();
        Object storage = secondProvider.get();
        Object metadata = firstProvider.get();
        ComponentContext context = (ComponentContext) fourthProvider.get();
        return new PackCleanup((PackTaskRunner) runner, (PackStorage) storage, (PackMetadata) metadata, context);
      }
      Object storage = firstProvider.get();
      LazyProvider lazySecond = Providers.lazy(secondProvider);
      LazyProvider lazyThird = Providers.lazy(thirdProvider);
      Object registry = fourthProvider.get();
      return new PackStateSynchronizer((PackStorage) storage, (PackSessionRegistry) registry, lazySecond, lazyThird);
    }
    Object storage = firstProvider.get();
    LazyProvider lazySecond = Providers.lazy(secondProvider);
    Object registry = thirdProvider.get();
    LazyProvider lazyFourth = Providers.lazy(fourthProvider);
    return new PackTaskRunner((PackStorage) storage, (PackSessionRegistry) registry, lazySecond, lazyFourth);
  }
}
