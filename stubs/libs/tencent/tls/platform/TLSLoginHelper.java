// Stand-in for Tencent TLS's TLSLoginHelper (not served by any registry): a sign-in service that checks nothing; the app signs in with its own server's sig, so no TLS account is ever cached here.
package tencent.tls.platform;

import android.content.Context;

import java.util.List;

public class TLSLoginHelper {
    private static final TLSLoginHelper INSTANCE = new TLSLoginHelper();

    public static TLSLoginHelper getInstance() { return INSTANCE; }
    public TLSLoginHelper init(Context context, long sdkAppId, int accountType, String appVer) { return this; }
    public void setTimeOut(int timeout) { }
    public void setLocalId(int localId) { }
    public void setTestHost(String host, boolean test) { }
    // No TLS sign-in happens, so there are no cached accounts (null, not an empty list).
    public List<TLSUserInfo> getAllUserInfo() { return null; }
    public void clearUserInfo(String identifier) { }
    public TLSUserInfo getLastUserInfo() { return null; }
    public boolean needLogin(String identifier) { return true; }
    public String getUserSig(String identifier) { return null; }
}
