// Part of the stand-in for the app's REST backend: an error answer, HTTP 400 {"code":..,"msg":..} (404 for code "404").
package stubserver;

public class Fail extends RuntimeException {

    final String code;

    public Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
