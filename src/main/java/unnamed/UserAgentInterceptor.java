/*
 * OkHttp interceptor that puts one User-Agent header, built from app, installer and device
 * details, on every outgoing request. The string is computed by buildUserAgent through the Lazy,
 * then reused for each later request.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final Context context;
    public final Lazy userAgent;

    public UserAgentInterceptor(Context context) {
        // Throws NullPointerException at construction for a null context, rather than later inside
        // a request.
        context.getClass();
        this.context = context;
        // The header value is worked out once, on the first request.
        this.userAgent = LazyKt.lazy(this::buildUserAgent);
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request.Builder builder = chain.request().newBuilder();
        // header replaces any User-Agent the request already had; Kotlin's default lazy is
        // synchronized, so concurrent first requests still build the string once.
        builder.header("User-Agent", (String) this.userAgent.getValue());
        return chain.proceed(builder.build());
    }

    private String buildUserAgent() {
        PackageManager packageManager = this.context.getPackageManager();

        // Placeholders stay in the string when a package lookup fails, so building continues past
        // that error.
        String versionName = "nameNotFound";
        try {
            versionName = packageManager.getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        }

        String versionCode = "versionCodeNotFound";
        try {
            versionCode = String.valueOf(packageManager.getPackageInfo(this.context.getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        }

        ApplicationInfo applicationInfo = this.context.getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        // With no label resource the non-localized label is used; String.valueOf turns a null one
        // into the text null.
        String appName = labelRes == 0 ? String.valueOf(applicationInfo.nonLocalizedLabel) : this.context.getString(labelRes);

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int sdkInt = Build.VERSION.SDK_INT;
        String release = Build.VERSION.RELEASE;
        String packageName = this.context.getPackageName();

        String installer = null;
        // From SDK 30 the install-source lookup is tried first; any failure is swallowed and
        // leaves installer null.
        if (sdkInt >= 30) {
            try {
                installer = ApiCompatHelper.getInstallSourceInfo(packageManager, packageName).getInstallingPackageName();
            } catch (Throwable failure) {
            }
        }

        // Queried on every SDK level but used only when the newer lookup gave nothing;
        // StandAloneInstall covers both being null.
        String installerPackageName = packageManager.getInstallerPackageName(packageName);
        if (installer == null) {
            installer = installerPackageName != null ? installerPackageName : "StandAloneInstall";
        }

        // Shape: appName / versionName(versionCode); installer; (manufacturer; model; SDK n;
        // Android release).
        return appName + " / " + versionName + "(" + versionCode + "); " + installer + "; (" + manufacturer
                + "; " + model + "; SDK " + sdkInt + "; Android " + release + ")";
    }
}
