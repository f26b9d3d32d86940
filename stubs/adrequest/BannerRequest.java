package adrequest;

/** Stand-in for a renamed Mobile Ads ad request, made through its Builder. */
public class BannerRequest {
    private BannerRequest() {
    }

    public static class Builder {
        public BannerRequest build() {
            return new BannerRequest();
        }
    }
}
