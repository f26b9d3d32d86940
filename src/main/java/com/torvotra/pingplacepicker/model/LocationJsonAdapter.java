/*
 * Converts a Location to and from a JSON object with two required numeric keys, "lat" and "lng".
 * One double adapter from Moshi reads and writes both values. fromJson collects the two keys in
 * any order, skips unknown ones, and checks after the closing brace that both arrived before
 * building the Location. toJson always writes "lat" first and "lng" second.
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

public final class LocationJsonAdapter extends JsonAdapter<Location> {

  /**
   * Index 0 is "lat" and index 1 is "lng"; the switch cases in fromJson rely on this order.
   */
  @NotNull private final JsonReader.Options options;

  @NotNull private final JsonAdapter<Double> doubleAdapter;

  public LocationJsonAdapter(@NotNull Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options selectOptions = JsonReader.Options.of("lat", "lng");
    Intrinsics.checkNotNullExpressionValue(selectOptions, "of(\"lat\", \"lng\")");
    this.options = selectOptions;
    // Resolved for the primitive double type and shared by both keys. The "lat" label only shows
    // up in a lookup-failure message.
    JsonAdapter<Double> adapter = moshi.adapter(double.class, SetsKt.emptySet(),
            "lat");
    Intrinsics.checkNotNullExpressionValue(adapter,
        "moshi.adapter(Double::cl\u2026 emptySet(),\n      \"lat\")");
    this.doubleAdapter = adapter;
  }

  @Override
  @NotNull
  public String toString() {
    // 21 characters of prefix, 8 of "Location" and 1 of ')' make exactly the capacity of 30.
    String name = new StringBuilder(30).append("GeneratedJsonAdapter(").append("Location").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
    return name;
  }

	@Override
  @NotNull
  public Location fromJson(@NotNull JsonReader reader) {
		try {
		Intrinsics.checkNotNullParameter(reader, "reader");
		reader.beginObject();
		Double lat = null;
		Double lng = null;
		while(reader.hasNext()) {
			// For {"lng":2.5,"alt":9,"lat":1.0}, the first key selects 1, "alt" gives -1 and is
			// skipped with its value, and "lat" selects 0. A duplicate key keeps its last value.
			switch (reader.selectName(this.options)) {
				case 0:
					lat = doubleAdapter.fromJson(reader);
					if (lat == null) {
						JsonDataException error = Util.unexpectedNull("lat", "lat", reader);
						Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"lat\", \"lat\", reader)");
						throw error;
					}
					break;
				case 1:
					lng = doubleAdapter.fromJson(reader);
					if (lng == null) {
						JsonDataException error = Util.unexpectedNull("lng", "lng", reader);
						Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"lng\", \"lng\", reader)");
						throw error;
					}
					break;
				case -1:
					reader.skipName();
					reader.skipValue();
				}
			}
			reader.endObject();
			// "lat" is checked before "lng", so an empty object is reported as missing "lat" even
			// though both are absent.
			if (lat == null) {
				JsonDataException error = Util.missingProperty("lat", "lat", reader);
				Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"lat\", \"lat\", reader)");
				throw error;
			} else {
				if (lng == null) {
					JsonDataException error = Util.missingProperty("lng", "lng", reader);
					Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"lng\", \"lng\", reader)");
					throw error;
				} else {
					return new Location(lat, lng);
				}
			}
		} catch (Throwable thrown) {
		// Rethrows any failure unchanged, whether an IOException from the reader or the
		// JsonDataExceptions above, without a throws clause.
		throw sneakyThrow(thrown);
		}
	}

		@Override
		public void toJson(@NotNull JsonWriter writer, @Nullable Location value) throws IOException {
			Intrinsics.checkNotNullParameter(writer, "writer");
  		// Null is rejected instead of being written as JSON null.
  		if (value == null) {
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }
  writer.beginObject();
  writer.name("lat");
  this.doubleAdapter.toJson(writer, value.getLat());
  writer.name("lng");
  this.doubleAdapter.toJson(writer, value.getLng());
  writer.endObject();
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
