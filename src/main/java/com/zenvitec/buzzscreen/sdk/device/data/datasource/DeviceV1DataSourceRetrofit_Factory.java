/*
 * Dagger factory that builds a DeviceV1DataSourceRetrofit from a DeviceV1HttpClient and a
 * ParamsBuilder. The providers given to create are kept, and each get call asks both for a value
 * and passes them to newInstance, which simply calls the constructor.
 */
package com.zenvitec.buzzscreen.sdk.device.data.datasource;

import com.zenvitec.buzzcore.utils.params.ParamsBuilder;
import com.zenvitec.buzzscreen.sdk.device.network.DeviceV1HttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeviceV1DataSourceRetrofit_Factory implements Factory<DeviceV1DataSourceRetrofit> {
  private final Provider<DeviceV1HttpClient> clientProvider;

  private final Provider<ParamsBuilder> paramsBuilderProvider;

  public DeviceV1DataSourceRetrofit_Factory(Provider<DeviceV1HttpClient> clientProvider,
      Provider<ParamsBuilder> paramsBuilderProvider) {
    this.clientProvider = clientProvider;
    this.paramsBuilderProvider = paramsBuilderProvider;
  }

  @Override
  public DeviceV1DataSourceRetrofit get() {
    // Both providers are queried on every call and a new data source is built each time; any reuse
    // of the client or builder depends on the providers.
    return newInstance(clientProvider.get(), paramsBuilderProvider.get());
  }

  public static DeviceV1DataSourceRetrofit_Factory create(
      Provider<DeviceV1HttpClient> clientProvider, Provider<ParamsBuilder> paramsBuilderProvider) {
    return new DeviceV1DataSourceRetrofit_Factory(clientProvider, paramsBuilderProvider);
  }

  public static DeviceV1DataSourceRetrofit newInstance(DeviceV1HttpClient client,
      ParamsBuilder paramsBuilder) {
    return new DeviceV1DataSourceRetrofit(client, paramsBuilder);
  }
}
