// Part of the stand-in for the app's REST backend: publishing and managing goods, promotions, countries.
package stubserver;

class ProductApi {

    static void register(StubServer s) {
    }
}
