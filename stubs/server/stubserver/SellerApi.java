// Part of the stand-in for the app's REST backend: seller centre, application, seller orders, statistics, sales and withdrawal records.
package stubserver;

class SellerApi {

    static void register(StubServer s) {
    }
}
