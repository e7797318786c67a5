// Stand-in for the ad service's ad request.
package adrequest;

public class AdRequestInfo {
    public AdRequestInfo(Builder builder) {
    }

    public static class Builder {
    }
}
