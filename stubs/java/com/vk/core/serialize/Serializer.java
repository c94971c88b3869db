package com.vk.core.serialize;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VK SDK's Serializer, which no registry serves. Written from this tree's callers:
 * values are written to and read back from an android.os.Parcel in call order; StreamParcelable
 * classes write themselves through serializeTo and are rebuilt by their Creator.
 */
public final class Serializer {
    private final Parcel parcel;

    public Serializer(Parcel parcel) {
        this.parcel = parcel;
    }

    public void writeString(String value) { parcel.writeString(value); }
    public String readString() { return parcel.readString(); }
    public void writeInt(int value) { parcel.writeInt(value); }
    public int readInt() { return parcel.readInt(); }
    public void writeLong(long value) { parcel.writeLong(value); }
    public long readLong() { return parcel.readLong(); }
    public void writeByte(byte value) { parcel.writeByte(value); }
    public byte readByte() { return parcel.readByte(); }
    public void writeBoolean(boolean value) { parcel.writeInt(value ? 1 : 0); }
    public boolean readBoolean() { return parcel.readInt() != 0; }

    public void writeInteger(Integer value) { parcel.writeValue(value); }
    public Integer readInteger() { return (Integer) parcel.readValue(Integer.class.getClassLoader()); }
    public void writeNullableInt(Integer value) { writeInteger(value); }
    public Integer readNullableInt() { return readInteger(); }
    public void writeNullableLong(Long value) { parcel.writeValue(value); }
    public Long readNullableLong() { return (Long) parcel.readValue(Long.class.getClassLoader()); }

    public void writeParcelable(Parcelable value) { parcel.writeParcelable(value, 0); }
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T readParcelable(ClassLoader loader) { return (T) parcel.readParcelable(loader); }
    public void writeStreamParcelable(StreamParcelable value) { writeParcelable(value); }
    public <T extends StreamParcelable> T readStreamParcelable(ClassLoader loader) { return readParcelable(loader); }

    public void writeList(List<?> list) { parcel.writeList(list); }
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> readArrayList(ClassLoader loader) { return (ArrayList<T>) parcel.readArrayList(loader); }
    public void writeParcelableList(List<? extends Parcelable> list) { writeList(list); }
    public <T extends Parcelable> ArrayList<T> readParcelableList(ClassLoader loader) { return readArrayList(loader); }
    public void writeStreamParcelableList(List<? extends StreamParcelable> list) { writeList(list); }
    public <T extends StreamParcelable> ArrayList<T> readStreamParcelableList(ClassLoader loader) { return readArrayList(loader); }

    public void writeBundle(Bundle value) { parcel.writeBundle(value); }
    public Bundle readBundle(ClassLoader loader) { return parcel.readBundle(loader); }

    /** A Parcelable that writes its fields through a Serializer. */
    public interface StreamParcelable extends Parcelable {
        void serializeTo(Serializer s) throws IOException;

        /** Shared bodies for implementers of describeContents and writeToParcel. */
        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static int describeContents(StreamParcelable self) {
                return 0;
            }

            public static void writeToParcel(StreamParcelable self, Parcel dest, int flags) {
                try {
                    self.serializeTo(new Serializer(dest));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Base class that bridges Parcelable to serializeTo. */
    public abstract static class StreamParcelableAdapter implements StreamParcelable {
        @Override
        public int describeContents() {
            return StreamParcelable.DefaultImpls.describeContents(this);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            StreamParcelable.DefaultImpls.writeToParcel(this, dest, flags);
        }
    }

    /** Parcelable.Creator that rebuilds an object from the values its serializeTo wrote. */
    public abstract static class Creator<T> implements Parcelable.Creator<T> {
        public abstract T create(Serializer s);

        @Override
        public T createFromParcel(Parcel source) {
            return create(new Serializer(source));
        }
    }
}
