/*
 * The real GlobalApplication as the host installs it: Android grants the normal permissions the
 * manifest asks for at install time, which Robolectric leaves to the test, so they are granted here
 * before GlobalApplication.onCreate runs (the analytics package checks INTERNET there).
 */
package app.alvovel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.alvovel.global.GlobalApplication;

public class HostApplication extends GlobalApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
