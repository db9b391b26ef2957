/*
 * Exposes the shared MlAvatarFeatureToggles instance as a constant for classes that implement this
 * interface.
 */
package unnamed;

import com.rentavo.domain.feature_toggles.MlAvatarFeatureToggles;

public interface FeatureToggleKeys {

  MlAvatarFeatureToggles FEATURE_TOGGLES = MlAvatarFeatureToggles.INSTANCE;

}
