/*
 * Wraps another ByteBuffer2 held in e and forwards every overridden call to it unchanged,
 * returning the delegate's results. Since e is public and not final, the delegate can be replaced
 * after construction. The constructor's getClass call throws on a null delegate.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ym3 extends ByteBuffer2 {
    public ByteBuffer2 e;

    public ym3(ByteBuffer2 e) {
        e.getClass();
        this.e = e;
    }

    @Override
    public final ByteBuffer2 a() {
        return this.e.a();
    }

    @Override
    public final ByteBuffer2 b() {
        return this.e.b();
    }

    @Override
    public final long c() {
        return this.e.c();
    }

    @Override
    public final ByteBuffer2 d(long j) {
        return this.e.d(j);
    }

    @Override
    public final boolean e() {
        return this.e.e();
    }

    @Override
    public final void f() throws InterruptedIOException {
        this.e.f();
    }

    @Override
    public final ByteBuffer2 g(long j, TimeUnit timeUnit) {
        // getClass throws on a null unit before the call is forwarded.
        timeUnit.getClass();
        return this.e.g(j, timeUnit);
    }

    @Override
    public final long h() {
        return this.e.h();
    }
}
