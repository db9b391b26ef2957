/*
 * Two-argument composable lambda for the onboarding crafting-experience fragment. Kind 0 renders
 * the fragment's Content with the default modifier, and any other kind calls composeContent. Both
 * pass the invoking composer and flags that ComposeUtils2.Y derives from 7.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.onboarding.craftingexperience.OnboardingCraftingExperienceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingCraftingExperienceAction
        implements Function2 {

    public final byte kind;
    public final OnboardingCraftingExperienceFragment fragment;

    /**
     * The int argument is neither stored nor used.
     */
    public OnboardingCraftingExperienceAction(
            OnboardingCraftingExperienceFragment onboardingCraftingExperienceFragment,
            int i,
            byte b) {
        this.kind = b;
        this.fragment = onboardingCraftingExperienceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerApi $this$invoke = (ComposerApi) obj;
        ((Integer) obj2).getClass();

        switch (kind) {

            case 0: {
                OnboardingCraftingExperienceFragment this$0 = this.fragment;

                // The incoming Integer is only cast and null-checked above; the flags are
                // recomputed here, not taken from it.
                int changed = ComposeUtils2.Y(7);

                this$0.Content(
                        ModifierCompanion.a,        // default Modifier
                        $this$invoke,
                        changed
                );

                return Unit.INSTANCE;
            }

            default: {
                OnboardingCraftingExperienceFragment this$0 = this.fragment;

                int changed = ComposeUtils2.Y(7);

                this$0.composeContent(
                        $this$invoke,
                        changed
                );

                return Unit.INSTANCE;
            }
        }
    }
}
