/*
 * Holds one link string, which is null until setUrl is called.
 */
package policy;

/**
 * The privacy-policy link that the screens open.
 */
public class PrivacyPolicy {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
