/*
 * Assembles a sessions component from seven injected providers. Each get call asks every provider
 * for a value, in field order, and builds a new component from the results.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SessionDetailsProvider implements Factory {
   public final Provider settingsProvider;
   public final Provider sessionIdProvider;
   public final Provider sessionProvider;
   public final Provider timeProvider;
   public final Provider installationProvider;
   public final Factory ownerProvider;
   public final Provider contextProvider;

   /**
    * The parameters are declared as Factory and InstanceFactory but stored as Provider, so those
    * types must be Providers for the assignments to compile.
    */
   public SessionDetailsProvider(Factory settingsProvider, Factory sessionIdProvider, Factory sessionProvider, Factory timeProvider, Factory installationProvider, Factory ownerProvider, InstanceFactory contextProvider) {
      this.settingsProvider = settingsProvider;
      this.sessionIdProvider = sessionIdProvider;
      this.sessionProvider = sessionProvider;
      this.timeProvider = timeProvider;
      this.installationProvider = installationProvider;
      this.ownerProvider = ownerProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      com.google.firebase.sessions.settings.b settings = (com.google.firebase.sessions.settings.b)this.settingsProvider.get();
      SessionIdSource sessionId = (SessionIdSource)this.sessionIdProvider.get();
      com.google.firebase.sessions.c session = (com.google.firebase.sessions.c)this.sessionProvider.get();
      TimeSource time = (TimeSource)this.timeProvider.get();
      InstallationSource installation = (InstallationSource)this.installationProvider.get();
      SessionOwner owner = (SessionOwner)this.ownerProvider.get();
      CoroutineContext context = (CoroutineContext)this.contextProvider.get();
      // The arguments keep the constructor's order: settings, session id, session, time,
      // installation, owner and coroutine context.
      return new com.google.firebase.sessions.d(settings, sessionId, session, time, installation, owner, context);
   }
}
