// Stand-in for the hot-patch SDK's download callback: told the file once it is downloaded and checked.
package patch.loader.api;

import java.io.File;

public interface FileListener {
    void onFileReady(File file);
}
