package androidx.emoji2.text.flatbuffer;

/** Stand-in for emoji2's MetadataList: the root table of the emoji metadata flatbuffer. */
public class MetadataList extends Table {
}
