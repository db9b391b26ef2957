/*
 * When invoked, passes the stored class and argument to d.a if kind is 0, and to d.b for any other
 * kind, and returns that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ReflectionCall implements Function0 {
  public final byte kind;
  public final Class targetClass;
  public final Object argument;

  public ReflectionCall(Class cls, Object obj, byte kind) {
    this.kind = kind;
    this.targetClass = cls;
    this.argument = obj;
  }

  @Override
  public final Object invoke() {
    byte kind = this.kind;
    Object obj = this.argument;
    Class cls = this.targetClass;
    switch (kind) {
      case 0:
        return com.braze.events.d.a(cls, obj);
      default:
        return com.braze.events.d.b(cls, obj);
    }
  }
}
