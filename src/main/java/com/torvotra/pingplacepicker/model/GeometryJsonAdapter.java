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
 * Reads and writes a Geometry as a JSON object whose one key, "location", is required and may not
 * be null.
 */
public final class GeometryJsonAdapter extends h_2<Geometry> {
  @NotNull private final m_2.b_2 options;

  @NotNull private final h_2<Location> locationAdapter;

  public GeometryJsonAdapter(@NotNull final w_2 moshi) {
    super();
    k0_2.p(moshi, "moshi");
    // The case numbers in fromJson follow the position of each name here, so "location" is case 0.
    m_2.b_2 selectOptions = m_2.b_2.a("location");
    k0_2.o(selectOptions, "of(\"location\")");
    this.options = selectOptions;
    h_2<Location> adapter = moshi.g(Location.class, l1_2.k(), "location");
    k0_2.o(adapter, "moshi.adapter(Location::\u2026  emptySet(), \"location\")");
    this.locationAdapter = adapter;
  }

	@Override
	@NotNull
  public String toString() {
    // Capacity 30 fits the result exactly: 21 characters for the prefix, 8 for "Geometry" and 1
    // for ')'.
    String temp = new StringBuilder(30).append("GeneratedJsonAdapter(").append("Geometry").append(')').toString();
    k0_2.o(temp, "StringBuilder(capacity).\u2026builderAction).toString()");
    return temp;
  }

	@Override
  @NotNull
  public Geometry fromJson(@NotNull m_2 reader) {
    try {
      k0_2.p(reader, "reader");
      reader.b();
      Location location = null;
      while(reader.f()) {
        switch (reader.V(this.options)) {
          case 0:
            location = this.locationAdapter.fromJson(reader);
            // A "location" that is present but null fails at once. An absent one fails only after
            // the whole object is read.
            if (location == null) {
              j_2 error = c_2.B("location", "location", reader);
              k0_2.o(error, "unexpectedNull(\"location\u2026      \"location\", reader)");
              throw error;
            }
            break;
          case -1:
            reader.a0();
            reader.l0();
        }
      }
      reader.d();
      if (location == null) {
        j_2 error = c_2.s("location", "location", reader);
        k0_2.o(error, "missingProperty(\"location\", \"location\", reader)");
        throw error;
      }
      return new Geometry(location);
      }
        catch (Throwable thrown) {
      // Every failure passes through unwrapped, so a caller sees the same exception type the
      // reader or the checks above threw.
      throw sneakyThrow(thrown);
    }
  }

	@Override
  public void toJson(@NotNull t_2 writer, @Nullable Geometry value) throws IOException {
    k0_2.p(writer, "writer");
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.c();
    writer.s("location");
    this.locationAdapter.toJson(writer, value.getLocation());
    writer.h();
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
