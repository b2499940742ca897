/*
 * Injection entry point that fills in the dependencies of a given CameraSetupFragment.
 */
package com.solrolor.videochat.camerasetup.di;

import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment;

public interface CameraSetupComponent {
    void inject(final CameraSetupFragment cameraSetupFragment);
}
