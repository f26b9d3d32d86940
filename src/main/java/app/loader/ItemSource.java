/*
 * Contract for a source that returns a non-null item list per query string.
 */
package app.loader;

import java.util.List;

import androidx.annotation.NonNull;

public interface ItemSource<T>
{

    @NonNull
    List<T> fetchItems(final String query);

    void reset();

    void destroy();

}
