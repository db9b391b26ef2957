/*
 * A BaseComponent that may be initialized once, with the counts tracked on its ComponentContext
 * host.
 */
package unnamed;

public abstract class InitializableComponent extends BaseComponent
{

    public boolean initialized;

    /**
     * Only this constructor bumps the host's componentCount; the two-argument one does not, and it
     * never reads its int.
     */
    public InitializableComponent(ComponentContext context)
    {
        super(context);
        ((ComponentContext) host).componentCount++;
    }

    public final void checkInitialized()
    {
        if (!initialized) {
            CoroutineErrors.illegalState("Not initialized");
        }
    }

    public boolean canInitialize()
    {
        return false;
    }

    public final void initialize()
    {
        // Once the component is initialized, another call reports an illegal state. A first call
        // counts in initializedCount and sets the flag only if canInitialize returns false, as the
        // base class does.
        if (!initialized) {
            if (!canInitialize())
            {
                ((ComponentContext)host).initializedCount.incrementAndGet();
                initialized = true;
            }
            return;
        } else
        {
            CoroutineErrors.illegalState("Can't initialize twice");
            return;
        }
    }

    public InitializableComponent(ComponentContext context, int variant)
    {
        super(context);
    }
}
