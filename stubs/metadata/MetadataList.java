package metadata;

import table.EmojiMetadataTable;

/** Stand-in for emoji2's MetadataList: the root table of the emoji metadata flatbuffer. */
public class MetadataList extends EmojiMetadataTable {
}
