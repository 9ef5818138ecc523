/*
 * Reads feed, banner and unit settings for one unit from that unit's remote config and hands each
 * back as an RxJava Single or a suspend result. Each getter first subscribes to update(), which
 * fetches the config on the io scheduler and merges the feed UI JSON into configMap on the main
 * thread. The value is read only after that completes. Some getters fall back to the current
 * config when the fetch fails, while others pass the error on. getBuzzBenefitUnitConfig picks this
 * unit's entry out of a JSON array and falls back to an Unknown view component.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.annotation.SuppressLint
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedRemoteConfigUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzBenefitUnitConfig
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.RemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import java.util.NoSuchElementException
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

@SuppressLint("CheckResult")
class FeedRemoteConfigService @Inject constructor(
    @UnitId private val unitId: String,
    remoteConfigUseCase: FeedRemoteConfigUseCase,
) {
    /**
     * One Gson instance parses both the feed UI map and the unit-config array.
     */
    private val gson = Gson()
    /**
     * Entries are merged across updates, so putAll overwrites keys that reappear but keeps keys
     * from earlier updates; it is written from the main-thread callback.
     */
    private val configMap = HashMap<String, JsonElement>()
    /**
     * load() is called once, at construction, and the same Single instance is returned by both
     * accessors below.
     */
    private val remoteConfigSingle: Single<FeedRemoteConfig> = remoteConfigUseCase.load()

    /**
     * Looked up again on every access, so each read goes through BuzzAdBenefitBase for this
     * unitId.
     */
    private val remoteConfig: RemoteConfig
        get() = BuzzAdBenefitBase.getInstance().getRemoteConfig(unitId)

    // Refreshes the remote config before the value is read
    private fun update(): Completable = Completable.create { emitter -> subscribeUpdate(emitter) }

    /**
     * Starts one fetch per subscription to update(). Because of observeOn, initConfigMap and the
     * value read chained with andThen run on the main thread. The Disposable from subscribe is not
     * kept, which the CheckResult suppression allows.
     */
    @SuppressLint("CheckResult")
    private fun subscribeUpdate(emitter: CompletableEmitter) {
        remoteConfig.update()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { emitUpdateComplete(emitter) },
                UpdateErrorHandler(emitter),
            )
    }

    /**
     * Fills configMap before completing, so code chained after update() sees the merged map.
     */
    private fun emitUpdateComplete(emitter: CompletableEmitter) {
        initConfigMap()
        emitter.onComplete()
    }

    private fun initConfigMap() {
        // With an empty default, a missing key is treated like a blank value and leaves configMap
        // as it was.
        val configMapStr = remoteConfig.getString("buzzad_feed_ui_config", "")
        if (configMapStr.isNotBlank()) {
            try {
                // TypeToken keeps the generic map type for Gson at runtime; for example, {"a":1}
                // adds key "a" with a primitive value.
                val mapType = object : TypeToken<HashMap<String, JsonElement>>() {}.type
                configMap.putAll(gson.fromJson(configMapStr, mapType))
            } catch (e: Exception) {
                // Malformed JSON is only logged, so the update still completes.
                BuzzLog.e("FeedRemoteConfigService", "Failed to parse remote config data", e)
            }
        }
    }

    val feedRemoteConfig: Single<FeedRemoteConfig>
        @JvmName("feedRemoteConfigSingle") get() = remoteConfigSingle

    fun getFeedRemoteConfig(): Single<FeedRemoteConfig> = remoteConfigSingle

    /**
     * If the fetch fails, the error is replaced by a read of the config as it currently stands
     * (default false), so subscribers get a value instead of the update error.
     */
    val isOptInPopEnabled: Single<Boolean> get() =
        update().andThen(
            Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean(FEED_OPT_IN_POP_ENABLED, false))
            },
        ).onErrorResumeNext { onError: Throwable ->
            Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean(FEED_OPT_IN_POP_ENABLED, false))
            }
        }

    fun isFeedRouletteEnabled(): Single<Boolean> =
        update().andThen(
            Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean(FEED_ROULETTE_ENABLED, false))
            },
        ).onErrorResumeNext { onError: Throwable ->
            Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean(FEED_ROULETTE_ENABLED, false))
            }
        }

    /**
     * This getter has no onErrorResumeNext, so an update failure reaches the subscriber as an
     * error.
     */
    fun isFeedBottomBannerEnabled(): Single<Boolean> =
        update().andThen(
            Single.create { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("buzzad_feed_bottom_banner_enabled", false))
            },
        )

    fun getFeedBottomBannerPlacementId(): Single<String> =
        update().andThen(
            Single.create { emitter ->
                emitter.onSuccess(remoteConfig.getString("buzzad_feed_bottom_banner_placement_id", ""))
            },
        )

    fun isFeedBridgeBannerEnabled(): Single<Boolean> =
        update().andThen(
            Single.create { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("buzzad_feed_bridge_banner_enabled", false))
            },
        )

    /**
     * If the key is absent, the result is an empty string, both after a successful fetch and in
     * the fallback.
     */
    fun getFeedDynamicBannerPlacementId(): Single<String> =
        update().andThen(
            Single.create<String> { emitter ->
                emitter.onSuccess(remoteConfig.getString("buzzad_feed_dynamic_banner_placement_id", ""))
            },
        ).onErrorResumeNext { onError: Throwable ->
            Single.create<String> { emitter ->
                emitter.onSuccess(remoteConfig.getString("buzzad_feed_dynamic_banner_placement_id", ""))
            }
        }

    fun isPopBottomBannerEnabled(): Single<Boolean> =
        update().andThen(
            Single.create { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("buzzad_pop_bottom_banner_enabled", false))
            },
        )

    fun getPopBottomBannerPlacementId(): Single<String> =
        update().andThen(
            Single.create { emitter ->
                emitter.onSuccess(remoteConfig.getString("buzzad_pop_banner_placement_id", ""))
            },
        )

    fun isPopBridgeBannerEnabled(): Single<Boolean> =
        update().andThen(
            Single.create { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("buzzad_pop_bridge_banner_enabled", false))
            },
        )

    fun getLuckyBoxInterstitialUnitId(): Single<String> =
        update().andThen(
            Single.create<String> { emitter ->
                emitter.onSuccess(remoteConfig.getString("lucky_box_interstitial_unit_id", ""))
            },
        ).onErrorResumeNext { onError: Throwable ->
            Single.create<String> { emitter ->
                emitter.onSuccess(remoteConfig.getString("lucky_box_interstitial_unit_id", ""))
            }
        }

    fun getLuckyBoxInterstitialBannerPlacementId(): Single<String> =
        update().andThen(
            Single.create<String> { emitter ->
                emitter.onSuccess(remoteConfig.getString("lucky_box_interstitial_banner_placement_id", ""))
            },
        ).onErrorResumeNext { onError: Throwable ->
            Single.create<String> { emitter ->
                emitter.onSuccess(remoteConfig.getString("lucky_box_interstitial_banner_placement_id", ""))
            }
        }

    fun getBuzzBenefitUserProfileBannerEnabled(): Single<Boolean> =
        update().andThen(
            Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("buzzbenefit_user_profile_banner_enabled", false))
            },
        ).onErrorResumeNext { onError: Throwable ->
            Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("buzzbenefit_user_profile_banner_enabled", false))
            }
        }

    fun getBuzzBenefitHeaderEnabled(): Single<Boolean> =
        update().andThen(
            Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("buzzbenefit_header_enabled", false))
            },
        ).onErrorResumeNext { onError: Throwable ->
            Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("buzzbenefit_header_enabled", false))
            }
        }

    fun getBuzzBenefitPopActivationModalEnabled(): Single<Boolean> =
        update().andThen(
            Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("buzzbenefit_pop_activation_modal_enabled", false))
            },
        ).onErrorResumeNext { onError: Throwable ->
            Single.create<Boolean> { emitter ->
                emitter.onSuccess(remoteConfig.getBoolean("buzzbenefit_pop_activation_modal_enabled", false))
            }
        }

    /**
     * Suspends on await until the update and the read finish. Any failure is logged and becomes an
     * empty string.
     */
    private suspend fun fetchUnitConfigsJson(): String {
        return try {
            update().andThen(
                Single.create<String> { emitter ->
                    emitter.onSuccess(remoteConfig.getString("buzzbenefit_unit_configs", ""))
                },
            ).await()
        } catch (e: Exception) {
            BuzzLog.e("FeedRemoteConfigService", "Failed to get buzzbenefit_unit_configs json array string", e)
            ""
        }
    }

    /**
     * Expects an array such as [{"unit_id":"u1","view_component":{...}}]; if unitId is "u1", that
     * element's view_component is used. Elements are checked in order, so an earlier element that
     * has no unit_id throws before a later match is reached.
     */
    suspend fun getBuzzBenefitUnitConfig(): BuzzBenefitUnitConfig {
        return try {
            // For an empty string, Gson returns null, so asJsonArray throws and the generic catch
            // returns Unknown.
            val json = fetchUnitConfigsJson()

            // Convert the json array string into a JsonElement
            val jsonArray = gson.fromJson(json, JsonElement::class.java).asJsonArray

            // Convert jsonArray to BuzzBenefitUnitConfig to find the target unit ID and view component
            val unitConfig = jsonArray.first { unitConfigElement ->
                this.unitId == unitConfigElement.asJsonObject["unit_id"].asString
            }

            BuzzBenefitUnitConfig(
                unitId = this.unitId,
                viewComponent = BuzzBenefitUnitConfig.ViewComponent.jsonObjectToModel(unitConfig.asJsonObject["view_component"].asJsonObject),
            )
        } catch (e: NoSuchElementException) {
            // No element matched this unitId; this is logged at info level, not as an error.
            BuzzLog.i("FeedRemoteConfigService", "Failed to find BuzzBenefitUnitConfig for unitId: $unitId")
            BuzzBenefitUnitConfig(
                unitId = unitId,
                viewComponent = BuzzBenefitUnitConfig.ViewComponent.Unknown,
            )
        } catch (e: Exception) {
            // Other failures, such as a non-array payload or a missing view_component, are logged
            // as errors and give the same Unknown result.
            BuzzLog.e("FeedRemoteConfigService", "Failed to parse buzzbenefit_unit_configs data", e)

            BuzzBenefitUnitConfig(
                unitId = unitId,
                viewComponent = BuzzBenefitUnitConfig.ViewComponent.Unknown,
            )
        }
    }

    /**
     * These keys are shared by the opt-in pop and roulette getters.
     */
    companion object {
        const val FEED_OPT_IN_POP_ENABLED = "buzzad_feed_opt_in_pop_enabled"
        const val FEED_ROULETTE_ENABLED = "buzzad_feed_roulette_enabled"
    }
}
