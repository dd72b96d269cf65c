package util;

public class Config {
    // Base URL of the app's server, ending in "/"; the start and the tests point it at their server.
    public static String SERVER_URL = "http://127.0.0.1:8080/";

    /**
     * This is read on every request, so a changed SERVER_URL applies to later calls.
     */
    public static String YOUR_SERVER_URL() {
        return SERVER_URL;
    }
}
