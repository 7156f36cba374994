// Stand-in for the Mobile Ads SDK's internal trust manager; ServiceLocator holds one.
package adutil;

public final class TrustManager {
}
