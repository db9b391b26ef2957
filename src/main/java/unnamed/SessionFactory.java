/*
 * Creates a session from an application scope, two dispatchers and the subscribers to notify.
 */
package unnamed;

public interface SessionFactory extends SessionComponent {
   Session createSession(AppScope applicationScope, BlockingDispatcher blockingDispatcher, BackgroundDispatcher backgroundDispatcher, SessionSubscriber[] subscribers);
}
