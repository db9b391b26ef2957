/*
 * Pairs a WindowPerfTracker session with ModelSettings and exposes a shared constant list of three
 * stage names.
 */
package unnamed;

import java.util.List;

public final class InferenceStages {
   public static final List STAGES = ListFactory.of(new String[]{"denoise_step", "face_decode", "whisper_encode"});
   public final WindowPerfTracker session;
   public final ModelSettings modelConfig;

   public InferenceStages(WindowPerfTracker session, ModelSettings modelConfig) {
      this.session = session;
      this.modelConfig = modelConfig;
   }
}
