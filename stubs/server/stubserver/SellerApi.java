// Part of the stand-in for the app's REST backend: sellers, their orders and goods.
package stubserver;

class SellerApi {

    static void register(StubServer s) {
    }
}
