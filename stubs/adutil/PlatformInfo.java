// Stand-in for the Mobile Ads SDK's internal platform info, chosen by SDK level; ServiceLocator holds one.
package adutil;

public final class PlatformInfo {

  private PlatformInfo() {
  }

  public static PlatformInfo forSdkVersion(int sdkVersion) {
    return new PlatformInfo();
  }
}
