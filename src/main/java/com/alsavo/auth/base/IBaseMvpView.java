/*
 * Callbacks a screen offers: string-resource alerts, animation control, connection errors.
 */
package com.alsavo.auth.base;

import androidx.annotation.StringRes;

public interface IBaseMvpView {

    void showAlerter(@StringRes int text);

    void stopAnimation();

    void revertAnimation();

    void showConnectErrorMessage();

}
