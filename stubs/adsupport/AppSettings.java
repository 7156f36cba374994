// Stand-in for the Mobile Ads SDK's internal app settings; ServiceLocator holds one.
package adsupport;

public final class AppSettings {
}
