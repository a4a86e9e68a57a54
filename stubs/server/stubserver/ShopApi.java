// Part of the stand-in for the app's REST backend: goods detail, comments, cart, follows, shops.
package stubserver;

class ShopApi {

    static void register(StubServer s) {
    }
}
