// Stand-in for the Mobile Ads SDK's internal ad format registry; ServiceLocator holds one.
package adutil;

public final class AdFormatRegistry {
}
