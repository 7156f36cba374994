// Stand-in for the Mobile Ads SDK's internal event sink; ServiceLocator holds one.
package adsupport;

public final class EventSink {
}
