package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.impl.session.MlSession
import unnamed.AvatarEnvironment
import unnamed.AvatarEngineConfig
import unnamed.ProviderHolder
import unnamed.TimedValueStore

/**
 * The avatar engine factory's inputs as the DI hands them (SwitchingProvider2 #1): the engine's
 * [environment] (context, runtime config, model-set location), the stream session factory, the
 * store of decode costs, the engine config and the speech player's holder. The factory's work
 * (resolving the model set, loading its models, making the stream session) stands in the out
 * `AvatarStreamFrameProducerFactory`, which still names classes that exist nowhere; nothing in the
 * build calls it yet.
 */
internal class AvatarEngineFactory(
    val environment: AvatarEnvironment,
    val sessionFactory: MlSession,
    val decodeCosts: TimedValueStore,
    val config: AvatarEngineConfig,
    val speech: ProviderHolder,
)
