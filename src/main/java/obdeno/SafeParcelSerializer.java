package obdeno;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.common.zzah;

import java.util.ArrayList;

import com.google.android.gms.common.util.Base64Utils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.Keep;

/** Provides utility methods for serializing and deserializing SafeParcelable objects. */
@Keep
public final class SafeParcelSerializer {

  /**
   * Deserializes a SafeParcelable object from a byte array using its Parcelable.Creator.
   *
   * @param bytes the byte array containing the serialized object
   * @param creator the Parcelable.Creator for the object type
   * @return the deserialized object
   */
  @Keep
  @NonNull
  public static <T extends SafeParcelable> T fromBytes(
      @NonNull byte[] bytes, @NonNull Parcelable.Creator<T> creator) {
    // Only the creator is checked up front. A null byte array fails at bytes.length with a
    // NullPointerException.
    Preconditions.checkNotNull(creator);
    Parcel parcel = Parcel.obtain();
    // unmarshall leaves the data position at the end of the copied bytes, so the rewind below is
    // required. Without it the creator would read from the end.
    parcel.unmarshall(bytes, 0, bytes.length);
    parcel.setDataPosition(0);
    // No type tag or length is stored, so the bytes must come from toBytes for the same type and
    // the creator must match it.
    T object = creator.createFromParcel(parcel);
    parcel.recycle();
    return object;
  }

  /**
   * Retrieves and deserializes a SafeParcelable object from an Intent extra using its
   * Parcelable.Creator.
   *
   * @param intent the Intent containing the serialized object
   * @param name the name of the Intent extra
   * @param creator the Parcelable.Creator for the object type
   * @return the deserialized object
   */
  @Keep
  @Nullable
  public static <T extends SafeParcelable> T fromIntentExtra(
      @NonNull Intent intent, @NonNull String name, @NonNull Parcelable.Creator<T> creator) {
    byte[] byteArray = intent.getByteArrayExtra(name);
    // A missing extra yields null instead of an exception.
    return byteArray == null ? null : fromBytes(byteArray, creator);
  }

  /**
   * Deserializes a SafeParcelable object from a Base64 encoded string using its
   * Parcelable.Creator.
   *
   * @param base64 the Base64 encoded string containing the serialized object
   * @param creator the Parcelable.Creator for the object type
   * @return the deserialized object
   */
  @Keep
  @NonNull
  public static <T extends SafeParcelable> T fromBase64(
      @NonNull String base64, @NonNull Parcelable.Creator<T> creator) {
    // Reverses toBase64, which encodes through the same Base64Utils.
    return fromBytes(Base64Utils.decode(base64), creator);
  }

  // Reads the legacy format: a serializable list holding one marshalled byte array per object.
  @Deprecated
  @Nullable
  public static <T extends SafeParcelable> ArrayList<T> listFromBundle(
      @NonNull Bundle bundle, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
    // The cast is unchecked. A value that is not an ArrayList fails here with a
    // ClassCastException; a non-byte[] element fails later, when it is passed to fromBytes.
    @SuppressWarnings({"unchecked"})
    ArrayList<byte[]> byteArrays = (ArrayList<byte[]>) bundle.getSerializable(key);
    if (byteArrays == null) {
      return null;
    }
    // Presized, because exactly one object is produced per stored array.
    ArrayList<T> parcelList = new ArrayList<>(byteArrays.size());
    for (int i = 0, n = byteArrays.size(); i < n; i++) {
      parcelList.add(fromBytes(byteArrays.get(i), creator));
    }
    return parcelList;
  }

  /**
   * Retrieves a list of SafeParcelable objects from a Bundle extra using its Parcelable.Creator.
   *
   * @param bundle the Bundle containing the serialized list of objects
   * @param key the key of the Bundle extra
   * @param creator the Parcelable.Creator for the object type
   * @return the list of deserialized objects
   */
  @Keep
  @Nullable
  public static <T extends SafeParcelable> ArrayList<T> listFromBundleBytes(
      @NonNull Bundle bundle, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
    // This format is one parcel holding a typed list, not a list of arrays. It cannot read keys
    // written by putListInBundle, and listFromBundle cannot read this one.
    return listFromBytes(bundle.getByteArray(key), creator);
  }

  /**
   * Retrieves a list of SafeParcelable objects from a byte array using its Parcelable.Creator.
   *
   * @param byteArray the byte array containing the serialized list of objects
   * @param creator the Parcelable.Creator for the object type
   * @return the list of deserialized objects
   */
  @Keep
  @Nullable
  public static <T extends SafeParcelable> ArrayList<T> listFromBytes(
      @Nullable byte[] byteArray, @NonNull Parcelable.Creator<T> creator) {
    if (byteArray == null) {
      return null;
    }
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(byteArray, 0, byteArray.length);
    // Rewind after unmarshall, for the same reason as in fromBytes.
    parcel.setDataPosition(0);
    try {
      ArrayList<T> parcelList = new ArrayList<>();
      // This is the reverse of writeTypedList in listToBytes. A count is read first, then each
      // element is built with the creator.
      parcel.readTypedList(parcelList, creator);
      return parcelList;
    } finally {
      // The parcel is recycled even when the creator throws.
      parcel.recycle();
    }
  }

  // Reads the legacy format: a serializable list holding one marshalled byte array per object.
  @Nullable
  @Deprecated
  @Keep
  public static <T extends SafeParcelable> ArrayList<T> listFromIntentExtra(
      @NonNull Intent intent, @NonNull String name, @NonNull Parcelable.Creator<T> creator) {
    @SuppressWarnings({"unchecked"})
    ArrayList<byte[]> byteArrays = (ArrayList<byte[]>) intent.getSerializableExtra(name);
    if (byteArrays == null) {
      return null;
    }
    ArrayList<T> parcelList = new ArrayList<>(byteArrays.size());
    for (int i = 0, n = byteArrays.size(); i < n; i++) {
      parcelList.add(fromBytes(byteArrays.get(i), creator));
    }
    return parcelList;
  }

  /**
   * Retrieves a list of SafeParcelable objects from an Intent extra using its Parcelable.Creator.
   *
   * @param intent the Intent containing the serialized list of objects
   * @param name the name of the Intent extra
   * @param creator the Parcelable.Creator for the object type
   * @return the list of deserialized objects
   */
  @Keep
  @Nullable
  public static <T extends SafeParcelable> ArrayList<T> listFromIntentBytes(
      @NonNull Intent intent, @NonNull String name, @NonNull Parcelable.Creator<T> creator) {
    return listFromBytes(intent.getByteArrayExtra(name), creator);
  }

  // Writes the legacy format: a serializable list holding one marshalled byte array per object.
  @Deprecated
  public static <T extends SafeParcelable> void putListInBundle(
      @NonNull Iterable<T> iterable, @NonNull Bundle bundle, @NonNull String key) {
    // Each object is marshalled on its own, so readers decode entry by entry with fromBytes.
    ArrayList<byte[]> byteArrays = new ArrayList<>();
    for (T object : iterable) {
      byteArrays.add(toBytes(object));
    }
    // Read back only by listFromBundle, not by listFromBundleBytes.
    bundle.putSerializable(key, byteArrays);
  }

  /**
   * Puts a list of SafeParcelable objects in a Bundle using their serialized byte array
   * representations.
   *
   * @param iterable the iterable containing the objects to be serialized
   * @param bundle the Bundle where the serialized list of objects will be stored
   * @param key the key under which the serialized list will be stored in the Bundle
   */
  @Keep
  public static <T extends SafeParcelable> void putListBytesInBundle(
      @NonNull Iterable<T> iterable, @NonNull Bundle bundle, @NonNull String key) {
    // Read back by listFromBundleBytes.
    bundle.putByteArray(key, listToBytes(iterable));
  }

  /**
   * Serializes a list of SafeParcelable objects to a byte array.
   *
   * @param iterable the iterable containing the objects to be serialized
   * @return the serialized list of objects as a byte array
   */
  @Keep
  @NonNull
  public static <T extends SafeParcelable> byte[] listToBytes(@NonNull Iterable<T> iterable) {
    Parcel parcel = Parcel.obtain();
    try {
      // writeTypedList takes a List, so the Iterable is passed through zzah.zzo and the result
      // goes in as that List.
      parcel.writeTypedList(zzah.zzo(iterable));
      // The bytes are taken before the finally block recycles the parcel.
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  // Writes the legacy format: a serializable list holding one marshalled byte array per object.
  @Keep
  @Deprecated
  public static <T extends SafeParcelable> void putListInIntent(
      @NonNull Iterable<T> iterable, @NonNull Intent intent, @NonNull String name) {
    ArrayList<byte[]> byteArrays = new ArrayList<>();
    for (T object : iterable) {
      byteArrays.add(toBytes(object));
    }
    intent.putExtra(name, byteArrays);
  }

  /**
   * Puts a list of SafeParcelable objects in an Intent as a byte array extra.
   *
   * @param iterable the iterable containing the objects to be serialized
   * @param intent the Intent where the serialized list of objects will be stored
   * @param name the name of the Intent extra
   */
  @Keep
  public static <T extends SafeParcelable> void putListBytesInIntent(
      @NonNull Iterable<T> iterable, @NonNull Intent intent, @NonNull String name) {
    intent.putExtra(name, listToBytes(iterable));
  }

  /**
   * Serializes a SafeParcelable object to a byte array.
   *
   * @param object the object to be serialized
   * @return the serialized object as a byte array
   */
  @Keep
  @NonNull
  public static <T extends SafeParcelable> byte[] toBytes(@NonNull T object) {
    Parcel parcel = Parcel.obtain();
    // Flags are 0 and nothing is written ahead of the object. This is exactly the layout fromBytes
    // expects.
    object.writeToParcel(parcel, 0);
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    return bytes;
  }

  /**
   * Puts a SafeParcelable object in an Intent as a byte array extra.
   *
   * @param object the object to be serialized
   * @param intent the Intent where the serialized object will be stored
   * @param name the name of the Intent extra
   */
  @Keep
  public static <T extends SafeParcelable> void putInIntent(
      @NonNull T object, @NonNull Intent intent, @NonNull String name) {
    // Read back by fromIntentExtra under the same name.
    intent.putExtra(name, toBytes(object));
  }

  /**
   * Serializes a SafeParcelable object to a Base64 encoded string.
   *
   * @param object the object to be serialized
   * @return the serialized object as a Base64 encoded string
   */
  @Keep
  @NonNull
  public static <T extends SafeParcelable> String toBase64(@NonNull T object) {
    // Reversed by fromBase64.
    return Base64Utils.encode(toBytes(object));
  }
}
