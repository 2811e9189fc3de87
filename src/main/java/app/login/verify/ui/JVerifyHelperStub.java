/*
 * Empty subclass of Constants that initJVerify passes as the VerifySdk handler.
 */
package app.login.verify.ui;

import app.login.prepare.Constants;

public final class JVerifyHelperStub extends Constants {
}
