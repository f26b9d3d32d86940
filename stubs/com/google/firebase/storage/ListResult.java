package com.google.firebase.storage;

import java.util.List;

/** Stand-in for Firebase Storage's ListResult: what a folder holds. */
public class ListResult {
    /**
     * Unlike Firebase's ListResult, it keeps no page token.
     */
    private final List<StorageReference> items;
    private final List<StorageReference> prefixes;

    ListResult(List<StorageReference> items, List<StorageReference> prefixes) {
        this.items = items;
        this.prefixes = prefixes;
    }

    public List<StorageReference> getItems() {
        return items;
    }

    public List<StorageReference> getPrefixes() {
        return prefixes;
    }
}
