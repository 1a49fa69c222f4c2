package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

/** Stand-in for the flatbuffer Table: the buffer, the table's position in it, and its field offsets. */
public class Table {
    public ByteBuffer buffer;
    public int position;

    /** The offset of the field at vtableOffset from the table's start, or 0 when the table lacks it. */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
