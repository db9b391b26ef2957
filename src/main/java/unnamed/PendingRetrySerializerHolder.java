/*
 * On each call, serializer builds a new SealedTypeSerializer for the ResourceHolder base class
 * under a qualified type name. It pairs the SelectAction and SettingUpdate classes with their
 * serializers by array position, so both arrays must keep the same order and length; no
 * annotations are attached.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;

public final class PendingRetrySerializerHolder {

    public static final PendingRetrySerializerHolder INSTANCE = new PendingRetrySerializerHolder();

    public final kotlinx.serialization.KSerializer serializer() {
        return new SealedTypeSerializer("com.rentavo.data.manager.LessonPersonalizationConversationSnapshotDto.PendingRetry", Reflection.getOrCreateKotlinClass(ResourceHolder.class), new ClassRef[]{Reflection.getOrCreateKotlinClass(SelectAction.class), Reflection.getOrCreateKotlinClass(SettingUpdate.class)}, new KSerializer[]{SelectActionSerializer.INSTANCE, SettingUpdateSerializer.INSTANCE}, new Annotation[0]);
    }
}
