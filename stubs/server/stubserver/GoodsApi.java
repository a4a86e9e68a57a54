// Part of the stand-in for the app's REST backend: home, categories, goods, cart.
package stubserver;

class GoodsApi {

    static void register(StubServer s) {
    }
}
