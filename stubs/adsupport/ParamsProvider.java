// Stand-in for the Mobile Ads SDK's internal request params provider; ServiceLocator holds one.
package adsupport;

public final class ParamsProvider {
}
