/*
 * Static settings for the game: the runtime permissions it requests, a fallback version string, a
 * platform number, and the addresses of its version, page and archive files.
 */
package sh.game;

public class GameVars {
    protected static String[] permissions = new String[]{
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.READ_PHONE_STATE"
    };

    protected static String DEFAULT_VERSION = "3.9553.6";

    public static int platform = 53;

    protected static String versionUrl = "https://version.game-host.example/game/version.json";

    /**
     * The platform number is joined into this and zipUrl once, at class initialisation, so
     * changing platform later does not change either address.
     */
    protected static String gameUrl = "https://cdn.game-host.example/20221216/ndIndex"+platform+".html";

    protected static String zipUrl = "https://cdn.game-host.example/20221216/"+platform+"/";
}
