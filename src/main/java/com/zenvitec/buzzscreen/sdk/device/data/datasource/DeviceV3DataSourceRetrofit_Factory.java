/*
 * Dagger factory that creates a DeviceV3DataSourceRetrofit from a DeviceV3HttpClient; create
 * stores the client provider and get builds through newInstance.
 */
package com.zenvitec.buzzscreen.sdk.device.data.datasource;

import com.zenvitec.buzzscreen.sdk.feed.network.DeviceV3HttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeviceV3DataSourceRetrofit_Factory implements Factory<DeviceV3DataSourceRetrofit> {
  private final Provider<DeviceV3HttpClient> clientProvider;

  public DeviceV3DataSourceRetrofit_Factory(Provider<DeviceV3HttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DeviceV3DataSourceRetrofit get() {
    // Each call reads the provider again and constructs a fresh data source around whatever client
    // it returns.
    return newInstance(clientProvider.get());
  }

  public static DeviceV3DataSourceRetrofit_Factory create(
      Provider<DeviceV3HttpClient> clientProvider) {
    return new DeviceV3DataSourceRetrofit_Factory(clientProvider);
  }

  public static DeviceV3DataSourceRetrofit newInstance(DeviceV3HttpClient client) {
    return new DeviceV3DataSourceRetrofit(client);
  }
}
