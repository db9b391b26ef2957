/*
 * Starts a fetch of an audio URL as an async coroutine on the data source's scope and returns the
 * job that async creates. The data source, request, key string, speaker and index are fixed at
 * construction and handed to the coroutine body. A completion handler built from the data source,
 * the request and that job is attached before the job is returned.
 */
package com.rentavo.chat.core.data.network;

import com.rentavo.chat.model.Speaker;

import kotlin.jvm.functions.Function1;

import unnamed.AudioUrlKey;
import unnamed.CompletionLambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AudioUrlRequestFunction implements Function1 {

    public final ChatNetworkDataSource dataSource;

    public final AudioUrlKey audioRequest;

    public final String audioKey;

    public final Speaker speaker;

    public final int index;

    public AudioUrlRequestFunction(ChatNetworkDataSource chatNetworkDataSource, AudioUrlKey audioUrlKey, String str,
            Speaker speaker1, int i) {
        this.dataSource = chatNetworkDataSource;
        this.audioRequest = audioUrlKey;
        this.audioKey = str;
        this.speaker = speaker1;
        this.index = i;
    }

    @Override
    public final Object invoke(Object key) {
        ((AudioUrlKey) key).getClass();
        ChatNetworkDataSource dataSource2 = dataSource;

        kotlinx.coroutines.c deferred = BuildersKt.async(dataSource2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ChatNetworkDataSource$getAudioUrl$deferred$1$1(dataSource2,
                        this.audioRequest,
                        this.audioKey,
                        this.speaker,
                        this.index,
                        null));
        // invokeOnCompletion runs the handler at once if the job has already finished, so it is
        // never missed.
        deferred.invokeOnCompletion(
                new CompletionLambda(dataSource2, this.audioRequest, deferred, (byte) 5));
        return deferred;
    }
}
