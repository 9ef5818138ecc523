/*
 * Builds the object graph by hand to inject BuzzHeadlineNewsView. inject() passes the view to
 * injectBuzzHeadlineNewsView, which assembles a chain from remote data source to repository to use
 * case to view model and stores that view model into the view. Nothing is cached, so each inject
 * call constructs a complete new chain.
 */
package com.zenvitec.buzzheadlinenews.internal.di;

import com.zenvitec.buzzheadlinenews.BuzzHeadlineNewsView;
import com.zenvitec.buzzheadlinenews.BuzzHeadlineNewsView_MembersInjector;
import com.zenvitec.buzzheadlinenews.internal.data.HeadlineNewsRepositoryImpl;
import com.zenvitec.buzzheadlinenews.internal.data.source.HeadlineNewsRemoteDataSource;
import com.zenvitec.buzzheadlinenews.internal.domain.GetHeadlineNewsUseCase;
import com.zenvitec.buzzheadlinenews.internal.presentation.HeadlineNewsViewModel;

public final class DaggerBuzzHeadlineNewsComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static BuzzHeadlineNewsComponent create() {
    return builder().build();
  }

  public static final class Builder {


    public BuzzHeadlineNewsComponent build() {
      return new ComponentImpl();
    }

    private Builder() {
    }
  }

  private static final class ComponentImpl implements BuzzHeadlineNewsComponent{
    private final ComponentImpl self = this;

    private ComponentImpl() {
    }

    /**
     * This and the next two provider methods construct a new object on every call, so no binding
     * here is shared between injections.
     */
    private HeadlineNewsRemoteDataSource headlineNewsRemoteDataSource() {
      return new HeadlineNewsRemoteDataSource();
    }

    private HeadlineNewsRepositoryImpl headlineNewsRepositoryImpl() {
      return new HeadlineNewsRepositoryImpl(headlineNewsRemoteDataSource());
    }

    private GetHeadlineNewsUseCase getHeadlineNewsUseCase() {
      return new GetHeadlineNewsUseCase(headlineNewsRepositoryImpl());
    }

    private HeadlineNewsViewModel headlineNewsViewModel() {
      // The three dispatchers come from the module's static providers, each null-checked, and are
      // passed in main, IO, default order to match the constructor.
      return new HeadlineNewsViewModel(getHeadlineNewsUseCase(), BuzzHeadlineNewsModule_Companion_ProvidesMainDispatcherFactory.providesMainDispatcher(), BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher(), BuzzHeadlineNewsModule_Companion_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
    }

    /**
     * Returns the same instance it received, after setting its view model through the members
     * injector.
     */
    private BuzzHeadlineNewsView injectBuzzHeadlineNewsView(BuzzHeadlineNewsView instance) {
      BuzzHeadlineNewsView_MembersInjector.injectViewModel(instance, headlineNewsViewModel());
      return instance;
    }

    @Override
    public void inject(BuzzHeadlineNewsView buzzHeadlineNewsView) {
      injectBuzzHeadlineNewsView(buzzHeadlineNewsView);
    }
  }
}
