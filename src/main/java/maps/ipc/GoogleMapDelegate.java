package maps.ipc;

import android.os.IInterface;

/**
 * The map handed to OnMapReadyCallback; nothing here calls it yet.
 */
public interface GoogleMapDelegate extends IInterface {
}
