package metadata;

/** Stand-in for emoji2's MetadataRepo: the metadata list a. */
public class MetadataRepo {
    public final MetadataList a;

    public MetadataRepo(MetadataList a) {
        this.a = a;
    }
}
