package com.lormevel.chapters3;

/**
 * A named slot with an index and an optional count.
 */
public final class ChapterSlot {
    /**
     * Two-argument construction leaves count at 0.
     */
    private String name;
    private int index;
    private int count;

    public ChapterSlot(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public ChapterSlot(String name, int index, int count) {
        this.name = name;
        this.index = index;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
