/*
 * Dagger Factory that constructs an ArticleRemoteDataSourceRetrofit from three providers: an
 * Android Context, a String and a Retrofit instance. get resolves all three and hands them to
 * newInstance in that order.
 */
package com.zenvitec.buzzad.benefit.core.article.data.source;

import android.content.Context;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ArticleRemoteDataSourceRetrofit_Factory implements Factory<ArticleRemoteDataSourceRetrofit> {
  private final Provider<Context> contextProvider;

  private final Provider<String> stringProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ArticleRemoteDataSourceRetrofit_Factory(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<Retrofit> retrofitProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleRemoteDataSourceRetrofit get() {
    // The providers are read in constructor-argument order on each call and nothing is kept, so
    // every get yields a new data source.
    return newInstance(contextProvider.get(), stringProvider.get(), retrofitProvider.get());
  }

  public static ArticleRemoteDataSourceRetrofit_Factory create(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<Retrofit> retrofitProvider) {
    return new ArticleRemoteDataSourceRetrofit_Factory(contextProvider, stringProvider, retrofitProvider);
  }

  /**
   * Static path for callers that already hold the three values; the String goes to the constructor
   * unchanged.
   */
  public static ArticleRemoteDataSourceRetrofit newInstance(Context context, String string,
      Retrofit retrofit) {
    return new ArticleRemoteDataSourceRetrofit(context, string, retrofit);
  }
}
