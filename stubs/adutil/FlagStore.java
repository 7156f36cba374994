// Stand-in for the Mobile Ads SDK's internal flag store; ServiceLocator holds one.
package adutil;

public final class FlagStore {
}
