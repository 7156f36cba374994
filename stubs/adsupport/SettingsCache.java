// Stand-in for the Mobile Ads SDK's internal settings cache; ServiceLocator holds one.
package adsupport;

public final class SettingsCache {
}
