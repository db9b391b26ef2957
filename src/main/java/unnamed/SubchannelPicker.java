/*
 * Contract to pick using PickArgs and a callback, expose state, test readiness.
 */
package unnamed;

public interface SubchannelPicker {
    Object pickSubchannel(PickArgs args, ResumableCallback reportOkFn);

    EventFlow getState();

    boolean isReady(PickArgs args);
}
