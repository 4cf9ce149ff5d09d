/*
 * Keeps three app-level flags (first launch, policy agreed, privacy agreed) in the private
 * "app_config" SharedPreferences file, behind one lazily created shared instance. Each setter
 * writes one key with apply(), so later getters see the value at once while the disk write
 * finishes in the background.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsalio.eqibao.module.MApplication;

public class AppConfigStore {

    public static AppConfigStore getInstance(){
        return AppConfigStore.AppConfigHolder.getInstance();
    }

    private SharedPreferences mShared;

    private final String firstOpenKey = "key_first_open";
    private final String privacyAgreedKey = "key_agree_privacy";
    private final String policyAgreedKey = "key_agree_POLICY";


    public static class AppConfigHolder {
        private static AppConfigStore instance = new AppConfigStore();

        private AppConfigHolder() {}

        public static AppConfigStore getInstance(){
            return instance;
        }
    }

    private AppConfigStore(){
        // Runs once, on first access to the holder, so MApplication.getApp() must already return a
        // usable context by then.
        mShared = MApplication.getApp().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public boolean isFirstOpen() {
        // Defaults to true while the key was never written; only setFirstOpen(false) makes it
        // false.
        return  mShared.getBoolean(firstOpenKey, true);
    }

    public boolean isPolicyAgreed() {
        return mShared.getBoolean(policyAgreedKey, false);
    }

    public boolean isPrivacyAgreed() {
        return mShared.getBoolean(privacyAgreedKey, false);
    }

    public void setPolicyAgreed(boolean agree) {
        mShared.edit().putBoolean(policyAgreedKey, agree).apply();
    }

    public void setPrivacyAgreed(boolean agree) {
        mShared.edit().putBoolean(privacyAgreedKey, agree).apply();
    }

    public void setFirstOpen(boolean firstOpen){
        mShared.edit().putBoolean(firstOpenKey, firstOpen).apply();
    }
}
