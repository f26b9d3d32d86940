package maps.ipc;

import android.os.IInterface;

/**
 * Told when the panorama changes place; passed to StreetViewPanoramaDelegate as its binder, and
 * nothing here calls it yet.
 */
public interface StreetViewPanoramaChangeListener extends IInterface {
}
