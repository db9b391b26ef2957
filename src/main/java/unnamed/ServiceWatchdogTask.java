/*
 * Runs one of two scheduled checks on a service client, chosen by a byte kind. Kind 0 disconnects
 * an idle client that is still connected, and any other kind logs a warning about long-queued
 * tasks.
 */
package unnamed;

public final class ServiceWatchdogTask extends DelayedTask {
   public final byte kind;
   public final ServiceClient client;

   public ServiceWatchdogTask(ServiceClient client, TaskScheduler scheduler, byte kind) {
      this.kind = kind;
      this.client = client;
      super(scheduler);
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      ServiceClient client = this.client;
      EventLogger logger;
      switch (kind) {
         case 0:
            // The worker-thread check comes first. Disconnecting happens only when the client is
            // still connected, and only after the message is logged.
            client.checkOnWorkerThread();
            if (client.isConnected()) {
               logger = ((ComponentContext)client.context).logger;
               ComponentContext.checkInitialized(logger);
               logger.verbose.log("Inactivity, disconnecting from the service");
               client.disconnect();
            }

            return;
         default:
            logger = ((ComponentContext)client.context).logger;
            ComponentContext.checkInitialized(logger);
            logger.warning.log("Tasks have been queued for a long time");
            return;
      }
   }
}
