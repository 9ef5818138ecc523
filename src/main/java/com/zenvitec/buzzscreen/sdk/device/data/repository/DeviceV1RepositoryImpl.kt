/*
 * Turns a device-initialization request into a domain Device. A default InitDeviceParams goes to
 * DeviceV1DataSource, and the device field of the response passes through DeviceMapper.
 */
package com.zenvitec.buzzscreen.sdk.device.data.repository

import com.zenvitec.buzzscreen.sdk.device.data.datasource.DeviceV1DataSource
import com.zenvitec.buzzscreen.sdk.device.data.mapper.DeviceMapper
import com.zenvitec.buzzscreen.sdk.device.data.model.InitDeviceParams
import com.zenvitec.buzzscreen.sdk.device.domain.DeviceV1Repository
import com.zenvitec.buzzscreen.sdk.device.domain.model.Device
import io.reactivex.Single
import javax.inject.Inject

class DeviceV1RepositoryImpl @Inject constructor(
    private val deviceDataSource: DeviceV1DataSource,
    private val deviceMapper: DeviceMapper
) : DeviceV1Repository {

    override fun initDevice(): Single<Device> {
        // Errors from the data source skip the mapper and reach subscribers unchanged. Inside
        // flatMap, a transform that throws becomes this Single's error.
        return deviceDataSource.initDevice(InitDeviceParams())
            .flatMap { resp -> Single.just(deviceMapper.transform(resp.device)) }
    }
}
