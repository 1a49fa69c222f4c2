package androidx.emoji2.text;

import metadata.MetadataRepo;

/** Stand-in for EmojiCompat's internal helper (obfuscated f): the loaded metadata c. */
public class f {
    public final MetadataRepo c;

    public f(MetadataRepo c) {
        this.c = c;
    }
}
