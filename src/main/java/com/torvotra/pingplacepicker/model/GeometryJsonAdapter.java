/*
 * Reads and writes a Geometry as a JSON object with a single required "location" key, and hands
 * the nested value to a Location adapter taken from Moshi. The constructor resolves the key table
 * and the nested adapter once. fromJson then matches each key against that table and builds a
 * Geometry only after the closing brace, once location is set.
 */
package com.torvotra.pingplacepicker.model;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class GeometryJsonAdapter extends JsonAdapter<Geometry> {
  /**
   * Key table for selectName. "location" is index 0, so case 0 in fromJson depends on this order.
   */
  @NotNull private final JsonReader.Options options;

  @NotNull private final JsonAdapter<Location> locationAdapter;

  public GeometryJsonAdapter(@NotNull final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options selectOptions = JsonReader.Options.of("location");
    Intrinsics.checkNotNullExpressionValue(selectOptions, "of(\"location\")");
    this.options = selectOptions;
    // The last argument only labels the field in Moshi's error message if no adapter can be found.
    JsonAdapter<Location> adapter = moshi.adapter(Location.class, SetsKt.emptySet(), "location");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Location::\u2026  emptySet(), \"location\")");
    this.locationAdapter = adapter;
  }

	@Override
	@NotNull
  public String toString() {
    // The capacity of 30 fits the result exactly: 21 characters of prefix, 8 for "Geometry" and 1
    // for ')'.
    String name = new StringBuilder(30).append("GeneratedJsonAdapter(").append("Geometry").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
    return name;
  }

	@Override
  @NotNull
  public Geometry fromJson(@NotNull JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Location location = null;
      while(reader.hasNext()) {
        // selectName returns the key's index in options, or -1 for an unknown key whose name is
        // still unread, so case -1 skips both the name and its value. A repeated "location" key
        // overwrites the earlier value.
        switch (reader.selectName(this.options)) {
          case 0:
            location = this.locationAdapter.fromJson(reader);
            if (location == null) {
              JsonDataException error = Util.unexpectedNull("location", "location", reader);
              Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"location\u2026      \"location\", reader)");
              throw error;
            }
            break;
          case -1:
            reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // Input such as {} or {"other":1} ends the loop with location still null and is rejected
      // here, after endObject has already consumed the brace.
      if (location == null) {
        JsonDataException error = Util.missingProperty("location", "location", reader);
        Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"location\", \"location\", reader)");
        throw error;
      }
      return new Geometry(location);
      }
        catch (Throwable thrown) {
      // Rethrowing unchanged lets an IOException from the reader escape even though no checked
      // exception is declared. The JsonDataExceptions above pass through as they are.
      throw sneakyThrow(thrown);
    }
  }

	@Override
  public void toJson(@NotNull JsonWriter writer, @Nullable Geometry value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null Geometry is refused rather than written as JSON null.
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("location");
    this.locationAdapter.toJson(writer, value.getLocation());
    writer.endObject();
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
