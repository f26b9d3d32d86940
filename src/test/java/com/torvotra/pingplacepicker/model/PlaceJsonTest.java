/*
 * Builds Moshi adapters for Photo and Geometry from a Moshi instance with no adapter factories
 * added. It reads JSON that has extra keys in it and writes it back, and checks the exact
 * JsonDataException messages for a required key that is missing or set to null.
 */
package com.torvotra.pingplacepicker.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Moshi finds the place models' adapters by name; they read, skip unknown keys, write and reject gaps. */
@RunWith(RobolectricTestRunner.class)
public class PlaceJsonTest {
    /**
     * No factory or custom adapter is registered, so Moshi must find an adapter for each model
     * class by itself when the fields below are built.
     */
    private final Moshi moshi = new Moshi.Builder().build();
    private final JsonAdapter<Photo> photos = moshi.adapter(Photo.class);
    private final JsonAdapter<Geometry> geometries = moshi.adapter(Geometry.class);

    @Test
    public void readsSkipsUnknownKeysAndWrites() throws IOException {
        // An unknown key sits between known keys and holds a nested object and array, so the
        // reader must skip that whole value and then carry on with height.
        Photo photo = photos.fromJson("{\"width\":40,\"extra\":{\"a\":[1]},\"height\":30,"
                + "\"html_attributions\":[\"<a>Ann</a>\"],\"photo_reference\":\"ref1\"}");
        // The output has only the four known keys, in a fixed order that is not the input's order,
        // so this string also pins down the writer's key order.
        assertEquals("{\"height\":30,\"html_attributions\":[\"<a>Ann</a>\"],\"photo_reference\":\"ref1\",\"width\":40}",
                photos.toJson(photo));
        // An unknown alt key is skipped inside the nested location object as well, and lng comes
        // before lat in the input, so reading does not depend on key order.
        Geometry geometry = geometries.fromJson("{\"location\":{\"lng\":-2.25,\"lat\":1.5,\"alt\":3}}");
        assertEquals(-2.25, geometry.getLocation().getLng(), 0);
        assertEquals("{\"location\":{\"lat\":1.5,\"lng\":-2.25}}", geometries.toJson(geometry));
    }

    @Test
    public void missingOrNullRequiredKeyFails() {
        // The path in each message shows where the gap is: $.location for a key missing inside the
        // nested object, and $ for one missing at the top level.
        assertEquals("Required value 'lng' missing at $.location", assertThrows(JsonDataException.class,
                () -> geometries.fromJson("{\"location\":{\"lat\":1.5}}")).getMessage());
        assertEquals("Required value 'location' missing at $", assertThrows(JsonDataException.class,
                () -> geometries.fromJson("{}")).getMessage());
        // An explicit null gives a different message from a missing key: it names both the Java
        // property and the JSON key, and its path ends at the key where the null was read.
        assertEquals("Non-null value 'photoReference' (JSON name 'photo_reference') was null at $.photo_reference",
                assertThrows(JsonDataException.class, () -> photos.fromJson("{\"height\":1,\"photo_reference\":null}"))
                        .getMessage());
    }
}
