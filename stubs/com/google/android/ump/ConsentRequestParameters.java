package com.google.android.ump;

/** Stand-in for the consent SDK's ConsentRequestParameters. */
public class ConsentRequestParameters {
}
