// Stand-in for the com.tbu permission SDK's guide page (not served): the checker activity the guide
// opens for a permission when it cannot float its hint; it closes on the guide's close broadcasts.
package com.tbu.lib.permission.ui;

import calmevex.core.ui.guide.internal.BaseTaskChecker;

public class PermissionGuideActivity extends BaseTaskChecker {
}
