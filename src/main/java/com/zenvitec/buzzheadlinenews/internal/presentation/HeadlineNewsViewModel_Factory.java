package com.zenvitec.buzzheadlinenews.internal.presentation;

import com.zenvitec.buzzheadlinenews.internal.domain.GetHeadlineNewsUseCase;

import javax.inject.Provider;

import vm.h0_2;

import zh.c_2;

/**
 * Each get() asks all four providers again and builds a new view model; this factory caches
 * nothing.
 */
public final class HeadlineNewsViewModel_Factory implements c_2 {
  private final Provider<GetHeadlineNewsUseCase> useCaseProvider;

  private final Provider<h0_2> mainDispatcherProvider;

  private final Provider<h0_2> ioDispatcherProvider;

  private final Provider<h0_2> defaultDispatcherProvider;

  public HeadlineNewsViewModel_Factory(Provider<GetHeadlineNewsUseCase> useCaseProvider,
      Provider<h0_2> mainDispatcherProvider, Provider<h0_2> ioDispatcherProvider,
      Provider<h0_2> defaultDispatcherProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public HeadlineNewsViewModel get() {
    // The three dispatcher providers share one type, so only their order here and in newInstance
    // keeps main, IO and default apart.
    return newInstance(useCaseProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  public static HeadlineNewsViewModel_Factory create(
      Provider<GetHeadlineNewsUseCase> useCaseProvider, Provider<h0_2> mainDispatcherProvider,
      Provider<h0_2> ioDispatcherProvider, Provider<h0_2> defaultDispatcherProvider) {
    return new HeadlineNewsViewModel_Factory(useCaseProvider, mainDispatcherProvider, ioDispatcherProvider, defaultDispatcherProvider);
  }

  /**
   * Builds from ready instances, without going through any provider.
   */
  public static HeadlineNewsViewModel newInstance(GetHeadlineNewsUseCase useCase,
      h0_2 mainDispatcher, h0_2 ioDispatcher, h0_2 defaultDispatcher) {
    return new HeadlineNewsViewModel(useCase, mainDispatcher, ioDispatcher, defaultDispatcher);
  }
}
