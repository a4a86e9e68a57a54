// Part of the stand-in for the app's REST backend: distribution.
package stubserver;

class DistributionApi {

    static void register(StubServer s) {
    }
}
