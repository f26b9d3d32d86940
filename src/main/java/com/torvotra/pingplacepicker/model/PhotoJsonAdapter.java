/*
 * Converts a Photo to and from a JSON object with four required keys: "height",
 * "html_attributions", "photo_reference" and "width". The JSON names use underscores while the
 * Photo properties are camel-cased. The constructor fetches three Moshi adapters once: one for
 * ints, shared by both dimensions, one for a list of strings, and one for strings. fromJson fills
 * four local slots as keys arrive in any order, then checks every slot after the closing brace
 * before calling the four-argument constructor. toJson writes the four keys back in a fixed order.
 */
package com.torvotra.pingplacepicker.model;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.SetsKt;

import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class PhotoJsonAdapter extends JsonAdapter<Photo> {

  /**
   * Indices 0 to 3 follow the order of the names passed to Options.of, and the switch in fromJson
   * depends on it.
   */
  @NotNull private final JsonReader.Options options;

  /**
   * Serves both height and width, so one adapter instance handles two keys.
   */
  @NotNull private final JsonAdapter<Integer> intAdapter;

  @NotNull private final JsonAdapter<List<String>> listOfStringAdapter;

  @NotNull private final JsonAdapter<String> stringAdapter;

  public PhotoJsonAdapter(@NotNull final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options selectOptions = JsonReader.Options.of("height", "html_attributions", "photo_reference", "width");
    Intrinsics.checkNotNullExpressionValue(selectOptions, "of(\"height\", \"html_attri\u2026hoto_reference\", \"width\")");
    this.options = selectOptions;
    JsonAdapter<Integer> intAdapter = moshi.adapter(int.class,
             SetsKt.emptySet(), "height");
    Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class\u2026va, emptySet(), \"height\")");
    this.intAdapter = intAdapter;
    // Types.newParameterizedType builds the List<String> type at runtime, because a class literal
    // cannot carry the type argument.
    JsonAdapter<List<String>> listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class),
                   SetsKt.emptySet(), "htmlAttributions");
      Intrinsics.checkNotNullExpressionValue(listOfStringAdapter, "moshi.adapter(Types.newP\u2026      \"htmlAttributions\")");
      this.listOfStringAdapter = listOfStringAdapter;
      JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "photoReference");
      Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl\u2026,\n      \"photoReference\")");
      this.stringAdapter = stringAdapter;
  }

  @Override
  @NotNull
    public String toString() {
      // 21 characters of prefix, 5 of "Photo" and 1 of ')' give exactly 27, the capacity passed
      // in.
      String name = new StringBuilder(27).append("GeneratedJsonAdapter(").append("Photo").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(name, "StringBuilder(capacity).\u2026builderAction).toString()");
    return name;
  }

	@Override
  public @NotNull Photo fromJson(@NotNull JsonReader reader) {
		try {
		Intrinsics.checkNotNullParameter(reader, "reader");
		reader.beginObject();
		Integer height = null;
		List<String> htmlAttributions = null;
		String photoReference = null;
		Integer width = null;
		while(reader.hasNext()) {
			// For {"width":300,"extra":true,"height":400,...}, "width" selects 3, "extra" gives -1
			// and is skipped with its value, and "height" selects 0. A key that repeats keeps its
			// last value.
			switch (reader.selectName(this.options)) {
				case 0:
					height = this.intAdapter.fromJson(reader);
					if (height == null) {
						JsonDataException error = Util.unexpectedNull("height", "height", reader);
						Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"height\",\u2026ght\",\n            reader)");
						throw error;
					}
					break;
				case 1:
					htmlAttributions = this.listOfStringAdapter.fromJson(reader);
					if (htmlAttributions == null) {
						// The first argument is the property name and the second the JSON key, so
						// error messages can name both, for example "htmlAttributions" and
						// "html_attributions".
						JsonDataException error = Util.unexpectedNull("htmlAttributions", "html_attributions", reader);
						Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"htmlAttr\u2026ml_attributions\", reader)");
						throw error;
					}
					break;
				case 2:
					photoReference = this.stringAdapter.fromJson(reader);
					if (photoReference == null) {
						JsonDataException error = Util.unexpectedNull("photoReference", "photo_reference", reader);
						Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"photoRef\u2026photo_reference\", reader)");
						throw error;
					}
					break;
				case 3:
					width = this.intAdapter.fromJson(reader);
					if (width == null) {
						JsonDataException error = Util.unexpectedNull("width", "width", reader);
						Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"width\", \u2026dth\",\n            reader)");
						throw error;
					}
					break;
				case -1:
					reader.skipName();
					reader.skipValue();
				}
			}
			reader.endObject();
			// The checks run in the fixed order height, htmlAttributions, photoReference, width,
			// and only the first absent key is reported.
			// {"width":300,"photo_reference":"x","html_attributions":[]} therefore fails on
			// "height". An empty list counts as present, since only null is treated as missing.
			if (height == null) {
				JsonDataException error = Util.missingProperty("height", "height", reader);
				Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"height\", \"height\", reader)");
				throw error;
			} else {
				if (htmlAttributions == null) {
					JsonDataException error = Util.missingProperty("htmlAttributions", "html_attributions", reader);
					Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"htmlAtt\u2026ml_attributions\", reader)");
					throw error;
				}
				if (photoReference == null) {
					JsonDataException error = Util.missingProperty("photoReference", "photo_reference", reader);
					Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"photoRe\u2026photo_reference\", reader)");
					throw error;
				}
				if (width == null) {
					JsonDataException error = Util.missingProperty("width", "width", reader);
					Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"width\", \"width\", reader)");
					throw error;
				} else {
					return new Photo(height, htmlAttributions, photoReference, width);
				}
			}
		} catch (Throwable thrown) {
		// Rethrows whatever was caught unchanged. IOException from the reader and the
		// JsonDataExceptions above leave fromJson as they are, with no throws clause.
		throw sneakyThrow(thrown);
		}
	}

	@Override
	  public void toJson(@NotNull JsonWriter writer, @Nullable Photo value) throws IOException {
		Intrinsics.checkNotNullParameter(writer, "writer");
  	// A null Photo is refused rather than written as JSON null.
  	if (value == null) {
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  } else {
  	// The output always has all four keys in this order, each under its JSON name rather than the
  	// property name.
  	writer.beginObject();
  	writer.name("height");
  	this.intAdapter.toJson(writer, value.getHeight());
  	writer.name("html_attributions");
  	this.listOfStringAdapter.toJson(writer, value.getHtmlAttributions());
  	writer.name("photo_reference");
  	this.stringAdapter.toJson(writer, value.getPhotoReference());
  	writer.name("width");
  	this.intAdapter.toJson(writer, value.getWidth());
  	writer.endObject();
  	}
	}

  // Rethrows any throwable, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
