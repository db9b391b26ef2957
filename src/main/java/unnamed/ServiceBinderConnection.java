/*
 * Finishes a service binding once the binder arrives. It wraps the binder in the service
 * interface, stores it on the manager and links the manager's death recipient. It then clears the
 * binding flag and runs, then clears, the tasks queued while binding was under way.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServiceBinderConnection extends BinderTask {

   public final IBinder binder;
   public final ServiceConnectionProxy owner;


   public ServiceBinderConnection(ServiceConnectionProxy owner, IBinder binder) {
      this.binder = binder;
      this.owner = owner;
   }

   @Override
   public final void execute() {
      ServiceConnectionManager manager = (ServiceConnectionManager)this.owner.manager;
      BinderInterfaceFactory factory = manager.binderFactory;
      ArrayList pendingTasks = manager.pendingTasks;
      IInterface service = (IInterface)factory.create(this.binder);
      manager.service = service;
      ServiceLogger logger = manager.logger;
      logger.info("linkToDeath");

      try {
         // A failed linkToDeath is only logged. The service is still kept and the pending tasks
         // still run.
         manager.service.asBinder().linkToDeath(manager.deathRecipient, 0);
      } catch (RemoteException e) {
         logger.error(e, "linkToDeath failed");
      }

      // isBinding is cleared before the queued tasks run.
      manager.isBinding = false;
      Iterator iterator = pendingTasks.iterator();
      while(iterator.hasNext()) {
         ((Runnable)iterator.next()).run();
      }

      pendingTasks.clear();
   }
}
