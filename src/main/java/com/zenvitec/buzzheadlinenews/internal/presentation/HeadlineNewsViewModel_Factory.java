/*
 * Builds HeadlineNewsViewModel objects from four providers, one for the use case and three for the
 * main, IO and default coroutine dispatchers. get() pulls a fresh value from every provider and
 * passes them in that fixed order to newInstance, which calls the constructor. create() is a
 * static wrapper around this factory's constructor.
 */
package com.zenvitec.buzzheadlinenews.internal.presentation;

import com.zenvitec.buzzheadlinenews.internal.domain.GetHeadlineNewsUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class HeadlineNewsViewModel_Factory implements Factory<HeadlineNewsViewModel> {
  private final Provider<GetHeadlineNewsUseCase> useCaseProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public HeadlineNewsViewModel_Factory(Provider<GetHeadlineNewsUseCase> useCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public HeadlineNewsViewModel get() {
    // The argument order must match the constructor: all three dispatchers share the
    // CoroutineDispatcher type, so swapping two providers would still compile but hand the view
    // model the wrong dispatcher.
    return newInstance(useCaseProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  public static HeadlineNewsViewModel_Factory create(
      Provider<GetHeadlineNewsUseCase> useCaseProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new HeadlineNewsViewModel_Factory(useCaseProvider, mainDispatcherProvider, ioDispatcherProvider, defaultDispatcherProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a view model without going through
   * providers.
   */
  public static HeadlineNewsViewModel newInstance(GetHeadlineNewsUseCase useCase,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher) {
    return new HeadlineNewsViewModel(useCase, mainDispatcher, ioDispatcher, defaultDispatcher);
  }
}
