// Stand-in for the Mobile Ads SDK's internal request factory; ServiceLocator holds one.
package adutil;

public final class RequestFactory {
}
