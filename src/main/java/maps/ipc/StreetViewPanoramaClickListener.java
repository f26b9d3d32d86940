package maps.ipc;

import android.os.IInterface;

/**
 * Told when the panorama is clicked; passed to StreetViewPanoramaDelegate as its binder, and
 * nothing here calls it yet.
 */
public interface StreetViewPanoramaClickListener extends IInterface {
}
