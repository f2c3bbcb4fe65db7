package com.lormevel.chapters3;

/**
 * A named card with an image and an optional gradient.
 */
public final class ChapterSlot {
    /**
     * Two-argument construction leaves gradient at 0.
     */
    private String name;
    private int image;
    private int gradient;

    public ChapterSlot(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public ChapterSlot(String name, int image, int gradient) {
        this.name = name;
        this.image = image;
        this.gradient = gradient;
    }

    public int getGradient() {
        return gradient;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
