// Part of the stand-in for the app's REST backend: addresses, checkout, payment.
package stubserver;

class OrderApi {

    static void register(StubServer s) {
    }
}
