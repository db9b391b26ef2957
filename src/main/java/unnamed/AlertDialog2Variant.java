/*
 * Dispatches on a one-byte kind fixed at construction; kinds 0 and 1 turn every override into a
 * no-op that reports false, while any other kind defers isNotWrapped to AlertDialog2 and forwards
 * a dispatch in bindViewHolder. handleResult, closeDelegate, flush and logError do nothing for any
 * kind, and the private lifecycle and reporting methods have empty bodies.
 */
package unnamed;

public final class AlertDialog2Variant extends AlertDialog2 {
    /**
     * Selects the branch taken by every overridden method; only 0, 1 and "anything else" are told
     * apart.
     */
    public final byte kind;

    public AlertDialog2Variant(byte b) {
        this.kind = b;
    }

    private final void onCreate() {
    }

    private final void onItemSelected(Object item) {
    }

    private final void onItemClick(Object item) {
    }

    private final void onItemLongClick(Object item) {
    }

    private final void onResume() {
    }

    private final void onPause() {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    private final void onBindItem(ComposeHelpers3 target, Metadata metadata) {
    }

    private final void onRecycleItem(ComposeHelpers3 target, Metadata metadata) {
    }

    private final void onDestroy() {
    }

    private final void reportLogError(String message, Throwable throwable) {
    }

    private final void reportWarning(String message, Throwable throwable) {
    }

    private final void reportDebug(String message, Throwable throwable) {
    }

    @Override
    public boolean isNotWrapped() {
        boolean result = false;
        // Kinds 0 and 1 always answer false; any other kind returns whatever AlertDialog2 decides.
        switch (kind) {
            case 0:
                result = false;
                break;
            case 1:
                result = false;
                break;
            default:
                result = super.isNotWrapped();
                break;
        }
        return result;
    }

    @Override
    public final void bindViewHolder(ComposeHelpers3 target, Metadata metadata) {
        // Only kinds other than 0 and 1 reach the target here.
        switch (kind) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                // Passes a newly created Metadata, not the metadata argument, along with
                // io.grpc.internal.g.e0 as it stands.
                target.handleDispatch(io.grpc.internal.g.e0, new Metadata());
                break;
            }
        }
    }

    @Override
    public final void handleResult(Object item) {
        // Every branch, including default, returns without acting on the item.
        switch (kind) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void closeDelegate() {
        switch (kind) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void flush() {
        switch (kind) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void logError(String property, Throwable throwable) {
        switch (kind) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default:
                break;
        }
    }
}
