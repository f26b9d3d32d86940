package com.torvotra.pingplacepicker.model;

import java.io.IOException;

import oq.k0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rp.l1_2;

import xn.h_2;
import xn.j_2;
import xn.m_2;
import xn.t_2;
import xn.w_2;

import yn.c_2;

/**
 * Maps Location to a JSON object with required numeric keys "lat" and "lng". Other keys are
 * ignored.
 */
public final class LocationJsonAdapter extends h_2<Location> {

  @NotNull private final m_2.b_2 options;

  /**
   * One adapter serves both coordinates.
   */
  @NotNull private final h_2<Double> doubleAdapter;

  public LocationJsonAdapter(@NotNull w_2 moshi) {
    super();
    k0_2.p(moshi, "moshi");
    // The order matters: "lat" is case 0 and "lng" is case 1 in fromJson.
    m_2.b_2 selectOptions = m_2.b_2.a("lat", "lng");
    k0_2.o(selectOptions, "of(\"lat\", \"lng\")");
    this.options = selectOptions;
    h_2<Double> adapter = moshi.g(double.class, l1_2.k(),
            "lat");
    k0_2.o(adapter,
        "moshi.adapter(Double::cl\u2026 emptySet(),\n      \"lat\")");
    this.doubleAdapter = adapter;
  }

  @Override
  @NotNull
  public String toString() {
    // Capacity 30 is 21 for the prefix, 8 for "Location" and 1 for ')'.
    String name = new StringBuilder(30).append("GeneratedJsonAdapter(").append("Location").append(')').toString();
    k0_2.o(name, "StringBuilder(capacity).\u2026builderAction).toString()");
    return name;
  }

	@Override
  @NotNull
  public Location fromJson(@NotNull m_2 reader) {
		try {
		k0_2.p(reader, "reader");
		reader.b();
		Double lat = null;
		Double lng = null;
		// If a key repeats, the last value wins, because each case overwrites its variable.
		while(reader.f()) {
			switch (reader.V(this.options)) {
				case 0:
					lat = doubleAdapter.fromJson(reader);
					if (lat == null) {
						j_2 error = c_2.B("lat", "lat", reader);
						k0_2.o(error, "unexpectedNull(\"lat\", \"lat\", reader)");
						throw error;
					}
					break;
				case 1:
					lng = doubleAdapter.fromJson(reader);
					if (lng == null) {
						j_2 error = c_2.B("lng", "lng", reader);
						k0_2.o(error, "unexpectedNull(\"lng\", \"lng\", reader)");
						throw error;
					}
					break;
				// A name that is not in options lands here and sets nothing, so extra keys never
				// fail the parse.
				case -1:
					reader.a0();
					reader.l0();
				}
			}
			reader.d();
			// lat is checked first, so an object missing both keys reports only lat.
			if (lat == null) {
				j_2 error = c_2.s("lat", "lat", reader);
				k0_2.o(error, "missingProperty(\"lat\", \"lat\", reader)");
				throw error;
			} else {
				double latValue = lat.doubleValue();
				if (lng == null) {
					j_2 error = c_2.s("lng", "lng", reader);
					k0_2.o(error, "missingProperty(\"lng\", \"lng\", reader)");
					throw error;
				} else {
					double lngValue = lng.doubleValue();
					return new Location(latValue, lngValue);
				}
			}
		} catch (Throwable thrown) {
		throw sneakyThrow(thrown);
		}
	}

		@Override
		public void toJson(@NotNull t_2 writer, @Nullable Location value) throws IOException {
			k0_2.p(writer, "writer");
  		if (value == null) {
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }
  writer.c();
  writer.s("lat");
  this.doubleAdapter.toJson(writer, value.getLat());
  writer.s("lng");
  this.doubleAdapter.toJson(writer, value.getLng());
  writer.h();
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
