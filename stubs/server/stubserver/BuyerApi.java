// Part of the stand-in for the app's REST backend: buyer centre, buyer orders, rating, refunds.
package stubserver;

class BuyerApi {

    static void register(StubServer s) {
    }
}
