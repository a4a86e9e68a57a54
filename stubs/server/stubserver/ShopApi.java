// Part of the stand-in for the app's REST backend: shops.
package stubserver;

class ShopApi {

    static void register(StubServer s) {
    }
}
