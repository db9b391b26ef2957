package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.time.DurationUnit;

public final class HeartbeatEvent implements AnalyticsEvent2, GrpcEvent {
   public final long intervalMillis;
   public final Map params;

   public HeartbeatEvent(long intervalMillis) {
      super();
      this.intervalMillis = intervalMillis;
      DurationParser parser = Duration.PARSER;
      Long seconds = Duration.toLong(intervalMillis, DurationUnit.SECONDS);
      this.params = MapCapacity.mapOf(new Pair<>("heartbeat_interval_seconds", seconds));
   }

   @Override
   public final String getEventName() {
      return "app_engagement_heartbeat";
   }

   @Override
   public final Map getParams() {
      return this.params;
   }

   @Override
   public final String toString() {
      return StringUtils3.concat3("Heartbeat(interval=", Duration.toStringOf(this.intervalMillis), ")");
   }

   @Override
   public final int hashCode() {
      DurationParser parser = Duration.PARSER;
      return Long.hashCode(this.intervalMillis);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HeartbeatEvent)) {
         return false;
      } else {
         HeartbeatEvent event = (HeartbeatEvent)other;
         return Duration.isEqual(this.intervalMillis, event.intervalMillis);
      }
   }
}
