// Stand-in for the ad service's load error.
package adrequest;

public class AdLoadError {
}
