/*
 * A Runnable that performs one of seven tasks, chosen by taskType, each delivering its outcome
 * through a shared AtomicReference. Types 0 to 4 read a configuration value for the current id
 * from host.config. They store it while holding the reference's monitor and then call notify, so a
 * thread waiting on that same reference can collect it. Type 5 and any other value instead create
 * request metadata on the service client and enqueue a ServiceTask that carries the reference, so
 * run itself neither sets nor notifies it in those branches.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzls;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultRunnable implements Runnable {
   /**
    * Picks the branch in run: 0 to 4 read config values, 5 enqueues task code 14, and any other
    * value enqueues task code 15.
    */
   public final byte taskType;
   public final com.google.android.gms.measurement.internal.b service;
   public final AtomicReference result;

   /**
    * Rejects a null service before storing it. The four-argument constructor stores it without
    * this check.
    */
   public ResultRunnable(com.google.android.gms.measurement.internal.b service, AtomicReference reference, byte taskType) {
      this.taskType = taskType;
      this.result = reference;
      Objects.requireNonNull(service);
      this.service = service;
   }

   /**
    * Task 4: reads readFifthParam with ConfigParams.fifthParam, using the same lock, set and
    * notify sequence as types 0 to 3.
    */
   private final void publishFifthParam() {
      AtomicReference reference = this.result;
      // notify must be called while holding the reference's monitor, so set and notify both run
      // inside this block. The finally wakes a waiter even if the read throws, in which case the
      // reference is left unset.
      synchronized (reference) {
         try {
            AnalyticsHost host = (AnalyticsHost)this.service.host;
            reference.set(host.config.readFifthParam(host.idSource().currentId(), ConfigParams.fifthParam));
         } finally {
            this.result.notify();
         }
      }
   }

   /**
    * Each read branch takes the current id from host.idSource() at run time, not at construction,
    * so the value matches the id current when the task executes.
    */
   @Override
   public final void run() {
      switch (this.taskType) {
         case 0: {
            AtomicReference reference = this.result;
            synchronized (reference) {
               try {
                  AnalyticsHost host = (AnalyticsHost)this.service.host;
                  reference.set(host.config.readFirstParam(host.idSource().currentId(), ConfigParams.firstParam));
               } finally {
                  this.result.notify();
               }
            }

            return;
         }
         case 1: {
            AtomicReference reference = this.result;
            synchronized (reference) {
               try {
                  AnalyticsHost host = (AnalyticsHost)this.service.host;
                  reference.set(host.config.readSecondParam(host.idSource().currentId(), ConfigParams.secondParam));
               } finally {
                  this.result.notify();
               }
            }

            return;
         }
         case 2: {
            AtomicReference reference = this.result;
            synchronized (reference) {
               try {
                  AnalyticsHost host = (AnalyticsHost)this.service.host;
                  reference.set(host.config.readThirdParam(host.idSource().currentId(), ConfigParams.thirdParam));
               } finally {
                  this.result.notify();
               }
            }

            return;
         }
         case 3: {
            AtomicReference reference = this.result;
            synchronized (reference) {
               try {
                  AnalyticsHost host = (AnalyticsHost)this.service.host;
                  reference.set(host.config.readFourthParam(host.idSource().currentId(), ConfigParams.fourthParam));
               } finally {
                  this.result.notify();
               }
            }

            return;
         }
         case 4:
            this.publishFifthParam();
            return;
         case 5: {
            BaseComponent component = this.service;
            LocalStore store = ((AnalyticsHost)component.host).store;
            // The local store must be initialized before its saved state is copied into a Bundle.
            AnalyticsHost.requireInitialized(store);
            Bundle bundle = store.savedState.toBundle();
            ServiceClient client = ((AnalyticsHost)component.host).serviceClient();
            AtomicReference reference = this.result;
            // The client is checked to be on its worker thread and initialized before metadata is
            // created.
            client.assertOnWorkerThread();
            client.assertInitialized();
            zzr request = client.createMetadata(false);
            // Task code 14 carries the saved-state bundle and the reference, and false is passed
            // as the final flag.
            client.enqueue(new ServiceTask((byte)14, client, reference, request, bundle, false));
            return;
         }
         default: {
            ServiceClient client = ((AnalyticsHost)this.service.host).serviceClient();
            // Every type not matched above enqueues task code 15 with a configuration built by
            // zzoo.h, along with the same reference and fresh metadata.
            zzoo clientConfig = zzoo.h(zzls.SGTM_CLIENT);
            AtomicReference reference = this.result;
            client.assertOnWorkerThread();
            client.assertInitialized();
            zzr request = client.createMetadata(false);
            client.enqueue(new ServiceTask((byte)15, client, reference, request, clientConfig, false));
         }
      }
   }

   /**
    * Stores the service without the null check made by the three-argument constructor. The boolean
    * is not read and only gives this constructor a different signature.
    */
   public ResultRunnable(com.google.android.gms.measurement.internal.b service, AtomicReference reference, byte taskType, boolean unchecked) {
      this.taskType = taskType;
      this.service = service;
      this.result = reference;
   }
}
