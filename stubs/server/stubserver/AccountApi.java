// Part of the stand-in for the app's REST backend: accounts, codes, passwords, profile, IM signature, user search.
package stubserver;

class AccountApi {

    static void register(StubServer s) {
    }
}
