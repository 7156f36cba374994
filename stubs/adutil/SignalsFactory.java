// Stand-in for the Mobile Ads SDK's internal signals factory; ServiceLocator holds one.
package adutil;

public final class SignalsFactory {
}
