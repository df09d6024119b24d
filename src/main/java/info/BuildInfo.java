/*
 * Shared singleton that passes through the version number from VersionProvider.
 */
package info;

import version.VersionProvider;

public final class BuildInfo {
   public static final BuildInfo INSTANCE = new BuildInfo();

   public final int getVersion() {
      return VersionProvider.getVersion();
   }
}
