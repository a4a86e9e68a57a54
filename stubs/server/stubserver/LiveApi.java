// Part of the stand-in for the app's REST backend: live streams.
package stubserver;

class LiveApi {

    static void register(StubServer s) {
    }
}
