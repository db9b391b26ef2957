package unnamed;

import javax.inject.Provider;

import kotlinx.datetime.Clock;

/**
 * AppComponent's provider of the clock (its AppClock): the system clock.
 */
public enum ClockFactory implements Provider<Object> {
    INSTANCE;

    @Override
    public Object get() {
        return Clock.System.INSTANCE;
    }
}
