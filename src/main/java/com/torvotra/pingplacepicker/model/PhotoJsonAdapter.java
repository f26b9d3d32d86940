package com.torvotra.pingplacepicker.model;

import java.io.IOException;
import java.util.List;

import oq.k0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rp.l1_2;

import xn.a0_2;
import xn.h_2;
import xn.j_2;
import xn.m_2;
import xn.t_2;
import xn.w_2;

import yn.c_2;

/**
 * Maps Photo to a JSON object with four required keys: "height", "html_attributions",
 * "photo_reference" and "width".
 */
public final class PhotoJsonAdapter extends h_2<Photo> {

  @NotNull private final m_2.b_2 options;

  @NotNull private final h_2<Integer> intAdapter;

  @NotNull private final h_2<List<String>> listOfStringAdapter;

  @NotNull private final h_2<String> stringAdapter;

  public PhotoJsonAdapter(@NotNull final w_2 moshi) {
    super();
    k0_2.p(moshi, "moshi");
    // Case numbers in fromJson follow this order: height 0, html_attributions 1, photo_reference
    // 2, width 3. Keep the two in step.
    m_2.b_2 selectOptions = m_2.b_2.a("height", "html_attributions", "photo_reference", "width");
    k0_2.o(selectOptions, "of(\"height\", \"html_attri\u2026hoto_reference\", \"width\")");
    this.options = selectOptions;
    // This one adapter reads and writes both height and width.
    h_2<Integer> adapter = moshi.g(int.class,
             l1_2.k(), "height");
    k0_2.o(adapter, "moshi.adapter(Int::class\u2026va, emptySet(), \"height\")");
    this.intAdapter = adapter;
    h_2<List<String>> adapter3 = moshi.g(a0_2.m(List.class, String.class),
                   l1_2.k(), "htmlAttributions");
      k0_2.o(adapter3, "moshi.adapter(Types.newP\u2026      \"htmlAttributions\")");
      this.listOfStringAdapter = adapter3;
      h_2<String> adapter2 = moshi.g(String.class, l1_2.k(), "photoReference");
      k0_2.o(adapter2, "moshi.adapter(String::cl\u2026,\n      \"photoReference\")");
      this.stringAdapter = adapter2;
  }

  @Override
  @NotNull
    public String toString() {
      // Capacity 27 is 21 for the prefix, 5 for "Photo" and 1 for ')'.
      String temp = new StringBuilder(27).append("GeneratedJsonAdapter(").append("Photo").append(')').toString();
      k0_2.o(temp, "StringBuilder(capacity).\u2026builderAction).toString()");
    return temp;
  }

	@Override
  public @NotNull Photo fromJson(@NotNull m_2 reader) {
		try {
		k0_2.p(reader, "reader");
		reader.b();
		Integer height = null;
		List htmlAttributions = null;
		String photoReference = null;
		Integer width = null;
		while(reader.f()) {
			switch (reader.V(this.options)) {
				case 0:
					height = this.intAdapter.fromJson(reader);
					if (height == null) {
						j_2 error = c_2.B("height", "height", reader);
						k0_2.o(error, "unexpectedNull(\"height\",\u2026ght\",\n            reader)");
						throw error;
					}
					break;
				case 1:
					htmlAttributions = (List)this.listOfStringAdapter.fromJson(reader);
					if (htmlAttributions == null) {
						// Errors name both the property and its JSON key, which differ only for
						// the snake_case fields.
						j_2 error = c_2.B("htmlAttributions", "html_attributions", reader);
						k0_2.o(error, "unexpectedNull(\"htmlAttr\u2026ml_attributions\", reader)");
						throw error;
					}
					break;
				case 2:
					photoReference = this.stringAdapter.fromJson(reader);
					if (photoReference == null) {
						j_2 error = c_2.B("photoReference", "photo_reference", reader);
						k0_2.o(error, "unexpectedNull(\"photoRef\u2026photo_reference\", reader)");
						throw error;
					}
					break;
				case 3:
					width = this.intAdapter.fromJson(reader);
					if (width == null) {
						j_2 error = c_2.B("width", "width", reader);
						k0_2.o(error, "unexpectedNull(\"width\", \u2026dth\",\n            reader)");
						throw error;
					}
					break;
				// Unknown keys end up here and set no field, so they never fail the parse. A
				// repeated known key keeps its last value.
				case -1:
					reader.a0();
					reader.l0();
				}
			}
			reader.d();
			// Missing keys are reported one at a time in this order, so only the first absent one
			// of height, html_attributions, photo_reference and width is named.
			if (height == null) {
				j_2 error = c_2.s("height", "height", reader);
				k0_2.o(error, "missingProperty(\"height\", \"height\", reader)");
				throw error;
			} else {
				int heightValue = height.intValue();

				if (htmlAttributions == null) {
					j_2 error = c_2.s("htmlAttributions", "html_attributions", reader);
					k0_2.o(error, "missingProperty(\"htmlAtt\u2026ml_attributions\", reader)");
					throw error;
				}
				if (photoReference == null) {
					j_2 error = c_2.s("photoReference", "photo_reference", reader);
					k0_2.o(error, "missingProperty(\"photoRe\u2026photo_reference\", reader)");
					throw error;
				}
				if (width == null) {
					j_2 error = c_2.s("width", "width", reader);
					k0_2.o(error, "missingProperty(\"width\", \"width\", reader)");
					throw error;
				} else {

					int widthValue = width.intValue();
					return new Photo(heightValue, htmlAttributions, photoReference, widthValue);
				}
			}
		} catch (Throwable thrown) {
		throw sneakyThrow(thrown);
		}
	}

	@Override
	  public void toJson(@NotNull t_2 writer, @Nullable Photo value) throws IOException {
		k0_2.p(writer, "writer");
  	// Null is rejected here rather than written as JSON null. The message points to nullSafe() for
  	// that case.
  	if (value == null) {
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  } else {
  	// Keys are written in a fixed order, whatever order they were read in.
  	writer.c();
  	writer.s("height");
  	this.intAdapter.toJson(writer, value.getHeight());
  	writer.s("html_attributions");
  	this.listOfStringAdapter.toJson(writer, value.getHtmlAttributions());
  	writer.s("photo_reference");
  	this.stringAdapter.toJson(writer, value.getPhotoReference());
  	writer.s("width");
  	this.intAdapter.toJson(writer, value.getWidth());
  	writer.h();
  	}
	}

  // Rethrows any throwable, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
