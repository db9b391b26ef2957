/*
 * Value object for the VadEngineInstantiated recording event, pairing an engine kind with a
 * recording origin. The constructor rejects a null origin but does not check kind. equals compares
 * both fields with ==, so equality depends on identity of the kind and origin values. hashCode and
 * toString use the same two fields.
 */
package unnamed;

import com.rentavo.audio.recording.RecordingEvent;
import com.rentavo.audio.recording.RecordingEvent.VadEngineInstantiated.VadEngineKind;
import com.rentavo.audio.recording.RecordingOrigin;

public final class VadEngineInstantiatedEvent implements RecordingEvent.VadEngineInstantiated {
  public final RecordingOrigin origin;

  public final RecordingEvent.VadEngineInstantiated.VadEngineKind kind;

  public VadEngineInstantiatedEvent(
      RecordingEvent.VadEngineInstantiated.VadEngineKind kind,
      RecordingOrigin recordingOrigin) {
    // getClass() throws NullPointerException for a null origin, so construction stops before any
    // field is set.
    recordingOrigin.getClass();
    this.kind = kind;
    this.origin = recordingOrigin;
  }

  @Override
  public final RecordingOrigin getOrigin() {
    return this.origin;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof VadEngineInstantiatedEvent)) {
      return false;
    }
    VadEngineInstantiatedEvent vadEngineInstantiatedEvent = (VadEngineInstantiatedEvent) obj;
    // Uses == rather than equals for both fields.
    return this.kind == vadEngineInstantiatedEvent.kind && this.origin == vadEngineInstantiatedEvent.origin;
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier combination; a kind hash of 5 and an origin hash of 2 give 5 *
    // 31 + 2 = 157.
    return (this.kind.hashCode() * 31) + this.origin.hashCode();
  }

  @Override
  public final String toString() {
    RecordingEvent.VadEngineInstantiated.VadEngineKind kind = this.kind;
    RecordingOrigin recordingOrigin = this.origin;
    StringBuilder sb = new StringBuilder();
    sb.append("VadEngineInstantiated(kind=");
    sb.append(kind);
    sb.append(", origin=");
    sb.append(recordingOrigin);
    sb.append(")");
    return sb.toString();
  }
}
