/*
 * Holds a shared singleton and one static feature toggle, built from its identifier and display
 * title.
 */
package unnamed;

public final class ConsentScreenHolder {
	public static final ConsentScreenHolder instance = new ConsentScreenHolder();

	public static final FeatureToggle marketingConsentScreen = new FeatureToggle("marketing-consent-screen", "Marketing Consent Screen");
}
