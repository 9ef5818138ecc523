/*
 * Turns chat actions into results published on one shared flow that callers collect. A command is
 * sent to the app store API, and any chained commands are followed until a wam or web action comes
 * back. A wam action is then paired with an access token and packed into request data under a
 * fresh request id. The token is reused from AuthTokenStore, refreshed, or newly requested. Events
 * sent back by a wam either close it, run another command, or store updated tokens, and failures
 * other than cancellation are emitted as Error results carrying the caller's cause instead of
 * being thrown.
 */
package io.channel.plugin.android.feature.chat.usecase

import auth.requestAuthToken
import com.zoyi.channel.plugin.android.ChannelIO
import com.zoyi.channel.plugin.android.global.PrefSupervisor
import com.zoyi.channel.plugin.android.store.SettingsStore
import com.zoyi.channel.plugin.android.store.UserStore
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.CommandActionResult
import io.channel.plugin.android.feature.chat.model.WamDataRequestBody
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.api.ParamDefinition
import io.channel.plugin.android.model.event.Trigger
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.store.AuthTokenStore
import io.channel.plugin.android.store.model.AuthTokenEntity
import io.channel.plugin.android.util.AppearanceProvider
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Apart from the result flow this class holds no state of its own; tokens live in AuthTokenStore,
 * and appearanceProvider is used only to fill the appearance field of wam data.
 */
internal class ActionHandler(
    private val appearanceProvider: AppearanceProvider,
) {

    /**
     * Built with no replay and no buffer, so emit suspends until every current subscriber has
     * received the value, and a value emitted while nobody collects is lost.
     */
    private val _actionHandledSharedFlow = MutableSharedFlow<ActionHandledResult>()
    val actionHandledSharedFlow: SharedFlow<ActionHandledResult> = _actionHandledSharedFlow.asSharedFlow()

    private suspend fun createAuthToken(
        channelId: String,
        userId: String,
        clientId: String,
    ): AuthToken {
        // Requests a brand-new token with the "principal" grant, proving identity with the JWT
        // kept in preferences; the profile list names the channel and the user, for example
        // "channel-c1" and "user-u2".
        return ApiService.frontApi.requestAuthToken(
            grantType = "principal",
            clientId = clientId,
            scope = "x-session",
            jwt = PrefSupervisor.getJwt(ChannelIO.getAppContext()),
            profile = listOf(
                "channel-$channelId",
                "user-$userId",
            ),
        )
    }

    private suspend fun createRefreshToken(
        channelId: String,
        userId: String,
        clientId: String,
        refreshToken: String,
    ): AuthToken {
        // Exchanges an existing refresh token for a new token pair; unlike the principal grant, no
        // JWT is sent.
        return ApiService.frontApi.requestAuthToken(
            grantType = "refresh_token",
            clientId = clientId,
            refreshToken = refreshToken,
            profile = listOf(
                "channel-$channelId",
                "user-$userId",
            ),
        )
    }

    private suspend fun emitError(
        throwable: Throwable,
        cause: ActionHandledResult.Cause,
    ) {
        // A throwable with a null message still produces a result, with an empty message.
        _actionHandledSharedFlow.emit(
            ActionHandledResult.Fail.Error(
                cause = cause,
                message = throwable.message.orEmpty(),
            )
        )
    }

    private suspend fun getOrCreateAuthToken(
        channelId: String,
        userId: String,
        clientId: String,
    ): AuthToken {
        val authTokens = AuthTokenStore.get().authTokens
        // Entries are keyed by all three ids, so channel "c1", user "u2" and client "k3" give the
        // key "c1-u2-k3".
        val key = "$channelId-$userId-$clientId"
        val entity = authTokens[key]

        // Three outcomes: an unexpired access token is reused with no network call; an expired
        // access token with a live refresh token is refreshed; otherwise a new token is requested.
        if (entity != null && !entity.isAccessTokenExpired) {
            return AuthToken.fromEntity(entity)
        }
        if (entity == null || entity.isRefreshTokenExpired) {
            // A stale entry whose refresh token has also expired is dropped first; the freshly
            // requested token is returned without being written to the store here.
            entity?.let { authTokens.remove(it) }
            return createAuthToken(channelId, userId, clientId)
        }
        val refreshToken = createRefreshToken(channelId, userId, clientId, entity.refreshToken)
        // The refreshed pair replaces the stored entry, so the next call within its lifetime takes
        // the first branch and skips the network.
        authTokens.upsert(AuthTokenEntity.of(refreshToken, clientId))
        return refreshToken
    }

    // A command may answer with another command; follow it until a wam or web action comes back.
    private tailrec suspend fun resolveCommandAction(
        channelId: String,
        userId: String,
        chatId: String,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, ParamDefinition.TypedValue<*>> = emptyMap(),
    ): CommandActionResult {
        // Suspends on the network call and throws on failure; handleCommandAction turns such
        // throws into Error results.
        val commandAction = ApiService.appStoreApi.awaitCallCommand(
            channelId = channelId,
            appId = appId,
            commandName = commandName,
            requestBody = CallCommandRequestBody(
                input = CallCommandRequestBody.Input(
                    chatId = chatId,
                    `type` = "userChat",
                ),
                args = input.mapValues { it.value.value },
                trigger = trigger,
                locale = UserStore.get().user.get()?.language ?: "en",
            ),
        )

        // A chained command takes its app id and name from the response, but keeps the original
        // trigger and input. Because the function is tailrec, the chain runs as a loop and does
        // not grow the stack, whatever its length.
        return when (commandAction) {
            is Action.Command -> resolveCommandAction(
                channelId = channelId,
                userId = userId,
                chatId = chatId,
                appId = commandAction.attributes.appId,
                commandName = commandAction.attributes.name,
                trigger = trigger,
                input = input,
            )
            is Action.Wam -> CommandActionResult.Wam(commandAction)
            is Action.Web -> CommandActionResult.Web(commandAction)
        }
    }

    suspend fun handleCommandAction(
        channelId: String,
        userId: String,
        chatId: String,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, ParamDefinition.TypedValue<*>>,
        cause: ActionHandledResult.Cause,
    ) {
        // Cancellation is rethrown so the coroutine can still be cancelled.
        val result = try {
            // Errors thrown anywhere along the command chain land here, so a single Error result
            // is emitted for the whole chain.
            Result.success(
                resolveCommandAction(
                    channelId = channelId,
                    userId = userId,
                    chatId = chatId,
                    appId = appId,
                    commandName = commandName,
                    trigger = trigger,
                    input = input,
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure {
            emitError(it, cause)
        }

        // After a failure getOrNull is null, so the else branch runs and nothing more happens.
        // Errors inside handleWamAction are emitted by that method itself.
        when (val data = result.getOrNull()) {
            is CommandActionResult.Wam -> {
                handleWamAction(
                    channelId = channelId,
                    userId = userId,
                    chatId = chatId,
                    wamAction = data.wamAction,
                    cause = cause,
                )
            }
            is CommandActionResult.Web -> {
                handleWebAction(
                    webAction = data.webAction,
                    cause = cause,
                )
            }
            else -> {}
        }
    }

    suspend fun handleWamAction(
        channelId: String,
        userId: String,
        chatId: String,
        wamAction: Action.Wam,
        cause: ActionHandledResult.Cause,
    ) {
        // Cancellation is rethrown so the coroutine can still be cancelled.
        val result = try {
            // Token lookup or network failure lands in the catch below and becomes an Error result
            // tagged with the caller's cause.
            val authToken = getOrCreateAuthToken(
                channelId = channelId,
                userId = userId,
                clientId = wamAction.attributes.clientId,
            )
            // The same random id goes into agentArgs and into the Success result, letting a
            // collector match the result to this request.
            val requestId = UUID.randomUUID().toString()
            val wamData = WamDataRequestBody(
                wamArgs = wamAction.attributes.wamArgs,
                agentArgs = WamDataRequestBody.AgentArgs(
                    requestId = requestId,
                    locale = SettingsStore.get().language.get().toString(),
                    appearance = appearanceProvider.getAppearance(),
                ),
                primitive = WamDataRequestBody.Primitive(
                    name = wamAction.attributes.name,
                    channelId = channelId,
                    chatType = "userChat",
                    chatId = chatId,
                    appId = wamAction.attributes.appId,
                    accessToken = authToken.accessToken,
                    refreshToken = authToken.refreshToken,
                ),
            )
            Result.success(
                ActionHandledResult.Success.Wam(
                    cause = cause,
                    clientId = wamAction.attributes.clientId,
                    requestId = requestId,
                    wamData = wamData,
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onSuccess {
            // Emission happens outside the try block, so it is not converted into an Error result.
            _actionHandledSharedFlow.emit(it)
        }.onFailure {
            emitError(it, cause)
        }
    }

    suspend fun handleWamEvent(
        channelId: String,
        userId: String,
        chatId: String,
        clientId: String,
        wamEvent: WamEvent,
    ) {
        // Runs on behalf of a wam already open in the chat; clientId identifies that wam's client
        // for token storage.
        when (wamEvent) {
            is WamEvent.Close -> {
                // The close result is emitted before any follow-up command runs, so collectors see
                // the wam close before results of the command it triggered.
                _actionHandledSharedFlow.emit(ActionHandledResult.Close(wamId = wamEvent.wamId))
                // An optional follow-up command runs with Trigger.Wam, no input and the WamEvent
                // cause, as the Command branch below does.
                wamEvent.attributes.wamEvent?.let { action ->
                    handleCommandAction(
                        channelId = channelId,
                        userId = userId,
                        chatId = chatId,
                        appId = action.attributes.appId,
                        commandName = action.attributes.name,
                        trigger = Trigger.Wam,
                        input = emptyMap(),
                        cause = ActionHandledResult.Cause.WamEvent,
                    )
                }
            }
            is WamEvent.Command -> {
                handleCommandAction(
                    channelId = channelId,
                    userId = userId,
                    chatId = chatId,
                    appId = wamEvent.attributes.appId,
                    commandName = wamEvent.attributes.name,
                    trigger = Trigger.Wam,
                    input = emptyMap(),
                    cause = ActionHandledResult.Cause.WamEvent,
                )
            }
            is WamEvent.AuthTokenUpdated -> {
                // Tokens refreshed inside the wam are saved under the given channel, user and
                // client, so a later wam action for this client can reuse them instead of
                // requesting new ones.
                val entity = AuthTokenEntity(
                    channelId = channelId,
                    userId = userId,
                    clientId = clientId,
                    accessToken = wamEvent.attributes.accessToken,
                    accessTokenExpiresAt = wamEvent.attributes.expiresAt,
                    refreshToken = wamEvent.attributes.refreshToken,
                    refreshTokenExpiresAt = wamEvent.attributes.refreshTokenExpiresAt,
                )
                AuthTokenStore.get().authTokens.upsert(entity)
            }
        }
    }

    suspend fun handleWebAction(webAction: Action.Web, cause: ActionHandledResult.Cause) {
        val url = webAction.attributes.url

        // Web actions make no network call; the URL is passed through unchanged to collectors.
        _actionHandledSharedFlow.emit(
            ActionHandledResult.Success.Web(
                cause = cause,
                url = url,
            )
        )
    }
}
