// Stand-in for Slick's colour: keeps the components of an ARGB int.
package org.newdawn.slick;

public class Color {
    public float r;
    public float g;
    public float b;
    public float a;

    public Color(int value) {
        // An alpha byte of 0 stays 0 here; Slick turns it into opaque 1.
        this.a = ((value >> 24) & 0xFF) / 255f;
        this.r = ((value >> 16) & 0xFF) / 255f;
        this.g = ((value >> 8) & 0xFF) / 255f;
        this.b = (value & 0xFF) / 255f;
    }
}
