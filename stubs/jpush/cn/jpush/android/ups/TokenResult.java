// Stand-in for the JPush SDK (not served): lets the app's code run; no push is delivered.
package cn.jpush.android.ups;

public class TokenResult {
    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
