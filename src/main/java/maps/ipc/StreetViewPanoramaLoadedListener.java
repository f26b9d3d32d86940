package maps.ipc;

import android.os.IInterface;

/**
 * Told when the panorama has loaded; passed to StreetViewPanoramaDelegate as its binder, and
 * nothing here calls it yet.
 */
public interface StreetViewPanoramaLoadedListener extends IInterface {
}
