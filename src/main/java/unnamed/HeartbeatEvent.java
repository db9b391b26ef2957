/*
 * Analytics event named app_engagement_heartbeat that carries its interval, in whole seconds, in a
 * one-entry property map built once in the constructor.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class HeartbeatEvent implements AnalyticsEvent2, GrpcEvent {
   public final long intervalMillis;
   public final Map params;

   public HeartbeatEvent(long intervalMillis) {
      super();
      this.intervalMillis = intervalMillis;
      // TimeUnit truncates, so 90,500 ms is reported as 90 seconds and anything under 1,000 ms as
      // 0.
      Long seconds = java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(intervalMillis);
      this.params = kotlin.collections.MapsKt.mapOf(new Pair<>("heartbeat_interval_seconds", seconds));
   }

   @Override
   public final String getName() {
      return "app_engagement_heartbeat";
   }

   @Override
   public final Map getProperties() {
      return this.params;
   }

   @Override
   public final String toString() {
      return "Heartbeat(interval=" + this.intervalMillis + "ms)";
   }

   /**
    * Only intervalMillis is hashed and compared, which agrees with params because params is
    * derived from it.
    */
   @Override
   public final int hashCode() {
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
         return this.intervalMillis == event.intervalMillis;
      }
   }
}
