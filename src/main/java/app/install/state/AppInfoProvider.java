/*
 * Declares the accessors an implementation must supply for the running application: mode and test
 * flags, version and build details, install, update, start and session times, identifiers, process
 * and source information, the Android Context and Application, and a list of permission strings.
 */
package app.install.state;

import android.app.Application;
import android.content.Context;

import java.util.List;

public interface AppInfoProvider {

    boolean isTestMode();

    boolean isInitialized();

    int getMode();

    int getVersionCode();

    boolean isDebugBuild();

    long getInstallTime();

    long getLastUpdateTime();

    long getStartTime();

    long getSessionTime();

    String getVersionName();

    String getBuildType();

    String getUserId();

    String getSourceDir();

    String getAppId();

    String getProcessName();

    String getAppKey();

    boolean isOfficial();

    boolean isAutoUpload();

    String getSource();

    Context getContext();

    Application getApplication();

    List<String> getPermissionList();
}
