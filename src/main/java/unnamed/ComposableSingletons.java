/*
 * Creates four instances of androidx.compose.runtime.internal.a at class load, each with false, a
 * fixed int and one SingletonLambda body.
 */
package unnamed;

public abstract class ComposableSingletons {

   public static final androidx.compose.runtime.internal.a lambda1;
   public static final androidx.compose.runtime.internal.a lambda2;
   public static final androidx.compose.runtime.internal.a lambda3;

   static {
      SingletonLambda body1 = SingletonLambda.firstBody;
      // This first instance is created but kept in no field.
      new androidx.compose.runtime.internal.a(false, -39202156, body1);
      SingletonLambda body2 = SingletonLambda.secondBody;
      lambda1 = new androidx.compose.runtime.internal.a(false, 1582488484, body2);
      SingletonLambda body3 = SingletonLambda.thirdBody;
      lambda2 = new androidx.compose.runtime.internal.a(false, 414328099, body3);
      SingletonLambda body4 = SingletonLambda.fourthBody;
      lambda3 = new androidx.compose.runtime.internal.a(false, -1514016380, body4);
   }
}
