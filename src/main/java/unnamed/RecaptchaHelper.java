/*
 * Serves several unrelated roles in one class: kind records which constructor built the instance,
 * and delegate holds the object the role works on, which each method casts to the type it needs.
 * fromString builds a consent-status holder. The FirebaseAppRef constructor sets up a token
 * refresher on its own handler thread. accept writes a request into a parcel for a Play services
 * binder and completes the caller's task. then turns a token task into a call carrying either the
 * token or a fallback string.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.zab;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.firebase_auth_api.zze;
import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class RecaptchaHelper implements InstanceFactory, ResponseCallback, PairConsumer, ValueProvider2,
        Continuation, LogSink,
   ErrorListenerRegistrar {

   /**
    * Set by each constructor: 5 for the no-argument one, 6 for the FirebaseAppRef one, and the
    * given byte otherwise; only create reads it.
    */
   public final byte kind;
   public Object delegate;

  /**
   * Only a one-character string goes through ConsentStatusCodes; null, empty or longer strings
   * such as "ab" give UNINITIALIZED.
   */
  public static RecaptchaHelper fromString(String value) {
      final zzji status;
      if(!TextUtils.isEmpty(value) && value.length() <= 1) {
         status = ConsentStatusCodes.fromChar(value.charAt(0));
      }
      else {
         status = zzji.UNINITIALIZED;
      }
      return new RecaptchaHelper(status, (byte) 7);
  }
  
   public RecaptchaHelper() {
       this.kind = 5;
   }

  public RecaptchaHelper(Object obj, byte b) {
       this.kind = b;
       this.delegate = obj;
   }

  public RecaptchaHelper(FirebaseAppRef app) {
      this.kind = 6;
      app.ensureActive();
      Context context = app.applicationContext;
      TokenRefresher refresher = new TokenRefresher();
      TokenRefresher.LOGGER.log("Initializing TokenRefresher");
      // The refresher's handler is bound to the looper of this newly started thread.
      HandlerThread handlerThread = new HandlerThread("TokenRefresher", 10);
      handlerThread.start();
      refresher.handler = new zze(handlerThread.getLooper());
      app.ensureActive();
      refresher.refreshTask = new TokenRefreshRunnable(refresher, app.name);
      this.delegate = refresher;
      // ApplicationHooks is initialised with the application context before a listener referring
      // to this helper is added to it.
      ApplicationHooks.init((Application) context.getApplicationContext());
      ApplicationHooks.instance.addListener(new BackgroundStateListener(this, (byte) 1));
  }

    @Override
    public void registerErrorListener() {
        ListenerRegistry registry = (ListenerRegistry) this.delegate;
        registry.register("split-install-errors", new SplitInstallErrorListener(registry, (byte) 2));
    }

   @Override
   public Object create() {
       // Kind 3 treats delegate as a MediaCodecAdapterFactory; every other kind expects a
       // ReadableBuffer whose primary field is one.
       switch (this.kind) {
           case 3:
           return ContextProviders.create(((MediaCodecAdapterFactory) this.delegate).context);
       }
       Context context = ((MediaCodecAdapterFactory) ((ReadableBuffer) this.delegate).primary).context;
       return new PackageContextClient(context, context.getPackageName());
   }

   @Override
   public final Object get() {
      Context context = ((MediaCodecAdapterFactory)((ReadableBuffer)this.delegate).primary).context;
      return new AppContextClient(context);
   }

   @Override
   public final void accept(Object client, Object completion) {
      TaskCompletionSource taskCompletionSource = (TaskCompletionSource)completion;
      com.google.android.gms.internal.base.zaa service = (GmsServiceProxy)((GmsServiceClient)client).getService();
      zab request = (zab) this.delegate;
      Parcel parcel = service.zaa();
      zac.zab(parcel, request);
      service.zad(1, parcel);
      // The task is completed with null right after the zad call returns.
      taskCompletionSource.setResult(null);
   }

   @Override
   public void log(String name, int code, Throwable error, byte[] body, Map headers) {
      ((com.google.android.gms.measurement.internal.d)this.delegate).B(name, code, error, body, headers);
   }

   @Override
   public final Object then(Task task) {
      String s;
      RecaptchaCall call = (RecaptchaCall)this.delegate;
      if(task.isSuccessful()) {
         s = (String)task.getResult();
      }
      else {
         Throwable exception = task.getException();
         // A failed task must carry an exception; its message is logged and a fixed token is used
         // so the call still goes ahead.
         ViewUtils2.checkNotNull(exception);
         Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
         s = "NO_RECAPTCHA";
      }
      return call.withToken(s);
   }
}
