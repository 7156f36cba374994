package app.ads;

/** Device information service; ServiceLocator holds the one instance. */
public final class DeviceInfo {
}
