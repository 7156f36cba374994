// Stand-in for the Mobile Ads SDK's internal ad bridge; ServiceLocator holds one.
package adutil;

public final class AdBridge {
}
