package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataList;

/** Stand-in for emoji2's MetadataRepo: its metadata list. */
public class MetadataRepo {
    public final MetadataList mMetadataList;

    public MetadataRepo(MetadataList metadataList) {
        this.mMetadataList = metadataList;
    }
}
