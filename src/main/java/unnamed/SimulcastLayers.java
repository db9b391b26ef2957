/*
 * Video layer helpers: static preset lists, simulcast rids and createEncodings. createEncodings
 * turns a track's RTP encodings into VideoLayer messages along one of three paths. With no
 * encodings it returns one HIGH layer at full size with bitrate 0. In SVC mode it parses a
 * scalability mode and derives one layer per spatial layer. Otherwise it makes one layer per
 * encoding, taking the quality from the encoding's rid.
 */
package unnamed;

import io.livekit.android.room.track.ScreenSharePresets;
import io.livekit.android.room.track.VideoPreset169;
import io.livekit.android.room.track.VideoPreset43;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import livekit.LivekitModels$VideoQuality;
import livekit.org.webrtc.RtpParameters;

public abstract class SimulcastLayers {

   public static final List presets169;
   public static final List presets43;
   public static final String[] rids;
   public static final List simulcastPresets169;
   public static final List simulcastPresets43;
   public static final List screenSharePresets;


   static {
      // createEncodings maps these rids to qualities: "q" to LOW, "h" to MEDIUM and "f" to HIGH.
      rids = (new String[]{"q", "h", "f"});
      screenSharePresets = IndexOverflowHelper.listOf(new ScreenSharePresets[]{ScreenSharePresets.H360_FPS3, ScreenSharePresets.H720_FPS5, ScreenSharePresets.H720_FPS15, ScreenSharePresets.H1080_FPS15, ScreenSharePresets.H1080_FPS30});
      VideoPreset169[] presetArray169 = new VideoPreset169[]{VideoPreset169.H90, VideoPreset169.H180, VideoPreset169.H216, VideoPreset169.H360, VideoPreset169.H540, VideoPreset169.H720, VideoPreset169.H1080, VideoPreset169.H1440, VideoPreset169.H2160};
      presets169 = IndexOverflowHelper.listOf(presetArray169);
      VideoPreset43[] presetArray43 = new VideoPreset43[]{VideoPreset43.H120, VideoPreset43.H180, VideoPreset43.H240, VideoPreset43.H360, VideoPreset43.H480, VideoPreset43.H540, VideoPreset43.H720, VideoPreset43.H1080, VideoPreset43.H1440};
      presets43 = IndexOverflowHelper.listOf(presetArray43);
      // The simulcast defaults use only the 180 and 360 presets of each aspect ratio.
      presetArray169 = new VideoPreset169[]{VideoPreset169.H180, VideoPreset169.H360};
      simulcastPresets169 = IndexOverflowHelper.listOf(presetArray169);
      presetArray43 = new VideoPreset43[]{VideoPreset43.H180, VideoPreset43.H360};
      simulcastPresets43 = IndexOverflowHelper.listOf(presetArray43);
   }

   public static List createEncodings(int width, int height, List encodings, boolean isSvc) {
      encodings.getClass();
      boolean empty = encodings.isEmpty();
      LivekitModels$VideoQuality quality = LivekitModels$VideoQuality.HIGH;
      // An empty list still yields a single layer at the given width and height, with bitrate 0.
      if (empty) {
         VideoLayerMessageBuilder builder = VideoLayerMessage.newBuilder();
         builder.setWidth(width);
         builder.setHeight(height);
         builder.setQuality(quality);
         builder.setBitrate(0);
         builder.applyDefaults();
         return kotlin.collections.a.c(builder.build());
      }

      if (isSvc) {
         String mode = ((RtpParameters.Encoding)CollectionsKt.M(encodings)).j;
         mode.getClass();
         RegexMatchResult match = ScalabilityMode.pattern.match(mode);
         // Groups 1 and 2 are parsed as integers and group 3 is kept as text; only the spatial
         // count and the encoding's maxBitrate decide the layers.
         if (match != null) {
            String spatialText = (String)((MatchGroupList)match.getGroups()).get(1);
            String temporalText = (String)((MatchGroupList)match.getGroups()).get(2);
            String suffix = (String)((MatchGroupList)match.getGroups()).get(3);
            int spatialLayers;
            new ScalabilityMode(spatialLayers = Integer.parseInt(spatialText), Integer.parseInt(temporalText), suffix);
            Number maxBitrate = ((RtpParameters.Encoding)CollectionsKt.M(encodings)).e;
            // A missing bitrate becomes 0, which makes every derived layer's bitrate 0.
            int bitrate = (maxBitrate == null ? Integer.valueOf(0) : maxBitrate).intValue();
            // Produces layer indices 0 up to spatialLayers minus one.
            kotlin.ranges.a range = FloatMath.rangeUntil(0, spatialLayers);
            ArrayList layers = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
            Iterator iterator = range.iterator();

            // each spatial layer halves the resolution and divides the bitrate by three
            while(((IntRangeIterator)iterator).hasMore) {
               int layerIndex = ((IntValueIterator)iterator).nextInt();
               VideoLayerMessageBuilder builder = VideoLayerMessage.newBuilder();
               double exponent = layerIndex;
               // Sizes round up; for 1280x720 at 1,500,000 with 3 layers the result is 1280x720 at
               // 1,500,000, then 640x360 at 500,000, then 320x180 at 166,667, and an odd width of
               // 1281 gives 641 at layer 1.
               builder.setWidth(MathUtil.round((float)Math.ceil((float)width / (float)Math.pow(2.0, exponent))));
               builder.setHeight(MathUtil.round((float)Math.ceil((float)height / (float)Math.pow(2.0, exponent))));
               // The quality number drops by one per layer, starting from HIGH at index 0.
               builder.setQuality(LivekitModels$VideoQuality.a(quality.getNumber() - layerIndex));
               builder.setBitrate(MathUtil.round((float)Math.ceil((float)bitrate / (float)Math.pow(3.0, exponent))));
               builder.applyDefaults();
               layers.add((VideoLayerMessage)builder.build());
            }

            return layers;
         }

         ArgumentChecks.reportError("can't parse scalability mode: ".concat(mode));
         return null;
      }

      ArrayList layers = new ArrayList<>(CollectionUtils.sizeOrDefault(encodings, 10));

      for(RtpParameters.Encoding encoding : (List<RtpParameters.Encoding>)encodings) {
         Number scale = encoding.i;
         if (scale == null) {
            // With no scale the layer keeps the full resolution.
            scale = 1.0;
         }

         double scaleDown = scale.doubleValue();
         String rid = encoding.a;
         if (rid == null) {
            rid = "";
         }

         int hashCode = rid.hashCode();
         LivekitModels$VideoQuality unrecognized = LivekitModels$VideoQuality.UNRECOGNIZED;
         LivekitModels$VideoQuality layerQuality;
         // Dispatches on the string hash (102, 104 and 113 are the hashes of "f", "h" and "q"),
         // and the equals checks guard against other strings with the same hash.
         if (hashCode != 102) {
            if (hashCode != 104) {
               if (hashCode == 113 && rid.equals("q")) {
                  layerQuality = LivekitModels$VideoQuality.LOW;
               } else {
                  layerQuality = unrecognized;
               }
            } else if (rid.equals("h")) {
               layerQuality = LivekitModels$VideoQuality.MEDIUM;
            } else {
               layerQuality = unrecognized;
            }
         } else if (rid.equals("f")) {
            layerQuality = quality;
         } else {
            layerQuality = unrecognized;
         }

         // A lone encoding with an unknown or empty rid is treated as HIGH; with several encodings
         // it stays UNRECOGNIZED.
         if (layerQuality == unrecognized && encodings.size() == 1) {
            layerQuality = quality;
         }

         VideoLayerMessageBuilder builder = VideoLayerMessage.newBuilder();
         // Division and the int cast truncate, so 1280 at scale 3.0 gives 426, unlike the rounding
         // up in the SVC path.
         builder.setWidth((int)(width / scaleDown));
         builder.setHeight((int)(height / scaleDown));
         builder.setQuality(layerQuality);
         Integer maxBitrate = encoding.e;
         builder.setBitrate(maxBitrate == null ? 0 : maxBitrate.intValue());
         builder.applyDefaults();
         layers.add((VideoLayerMessage)builder.build());
      }

      return layers;
   }
}
