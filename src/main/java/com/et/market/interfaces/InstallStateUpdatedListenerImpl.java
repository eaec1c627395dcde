package com.et.market.interfaces;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Wraps the {@link InstallStateUpdatedListener} interface with a callback typed on {@link InstallState}.
 */
public interface InstallStateUpdatedListenerImpl extends InstallStateUpdatedListener {
    /**
     * Receives each install state change the Play Core update flow reports.
     */
    void onStateUpdate(InstallState installState);
}
