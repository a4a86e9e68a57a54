// Stand-in for Tencent TLS's TLSUserInfo (not served by any registry).
package tencent.tls.platform;

public class TLSUserInfo {
    public String identifier;
}
