/*
 * Adapts a pending API call, held as a BasePendingResult, so a dispatcher can drive it. d runs the
 * call against the client's b value, while a and b turn a Status or an exception into a failed
 * result on that same call. c records the call in the result context's map with its boolean flag
 * and attaches an exa status listener that holds both.
 */
package unnamed;

import android.os.DeadObjectException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiCallRunner extends uwa {
    public final dq0 apiMethod;

    public ApiCallRunner(int i, dq0 apiMethod) {
        super(i);
        coa.s(apiMethod, "Null methods are not runnable.");
        this.apiMethod = apiMethod;
    }

    @Override
    public final void a(Status status) {
        // setFailedResult can throw IllegalStateException. It is logged rather than propagated, so
        // reporting a failure never throws out of this method.
        try {
            this.apiMethod.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void b(Exception exc) {
        String simpleName = exc.getClass().getSimpleName();
        String localizedMessage = exc.getLocalizedMessage();
        // Builds "SimpleName: message" in a builder presized with 2 extra for the separator. A
        // null message prints as "null", so an IOException with message timeout yields
        // "IOException: timeout" under status code 10.
        int length = simpleName.length() + 2;
        String valueOf = String.valueOf(localizedMessage);
        StringBuilder sb = new StringBuilder(length + valueOf.length());
        sb.append(simpleName);
        sb.append(": ");
        sb.append(valueOf);
        Status status = new Status(10, sb.toString(), null, null);
        try {
            this.apiMethod.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void c(b28 resultContext, boolean z) {
        BasePendingResult basePendingResult = this.apiMethod;
        ((Map) resultContext.b).put(basePendingResult, Boolean.valueOf(z));
        basePendingResult.addStatusListener(new exa(resultContext, basePendingResult));
    }

    @Override
    public final void d(uva client) throws DeadObjectException {
        try {
            // Any RuntimeException from the call becomes a failed status through b.
            // DeadObjectException is declared and passes through to the caller.
            this.apiMethod.run(client.b);
        } catch (RuntimeException e) {
            b(e);
        }
    }
}
