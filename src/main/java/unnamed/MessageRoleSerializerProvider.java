/*
 * Returns the message role serializer by reading the lazy holder on that enum type, so the
 * serializer is built on the first request and the same instance is returned afterward.
 */
package unnamed;

import com.rentavo.data.manager.LessonPersonalizationConversationSnapshotDto;

import kotlinx.serialization.KSerializer;

/** Provides the MessageRole serializer held in a lazy value. */
public final class MessageRoleSerializerProvider {
  public final KSerializer<LessonPersonalizationConversationSnapshotDto.MessageRole> serializer() {
    kotlin.Lazy lazy = LessonPersonalizationConversationSnapshotDto.MessageRole.serializerLazy;
    return (KSerializer<LessonPersonalizationConversationSnapshotDto.MessageRole>) lazy.getValue();
  }
}
