// Stand-in for LWJGL 2's OpenGL 1.1 bindings: draws nothing, keeps each call it got in a public list.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends each call to calls as text, in call order, and sends nothing to OpenGL; LWJGL needs a
 * current OpenGL context on the calling thread for these calls, while this stub runs without one
 * and renders nothing.
 */
public class GL11 {
    public static final int GL_POINTS = 0x0000;
    public static final int GL_QUADS = 0x0007;
    public static final int GL_POLYGON = 0x0009;
    public static final int GL_GREATER = 0x0204;
    public static final int GL_POINT_SMOOTH = 0x0B10;
    public static final int GL_CULL_FACE = 0x0B44;
    public static final int GL_LIGHTING = 0x0B50;
    public static final int GL_COLOR_MATERIAL = 0x0B57;
    public static final int GL_DEPTH_TEST = 0x0B71;
    public static final int GL_ALPHA_TEST = 0x0BC0;
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_POINT_SMOOTH_HINT = 0x0C51;
    public static final int GL_TEXTURE_2D = 0x0DE1;
    public static final int GL_NICEST = 0x1102;
    public static final int GL_FLAT = 0x1D00;
    public static final int GL_SMOOTH = 0x1D01;
    public static final int GL_NEAREST = 0x2600;
    public static final int GL_LINEAR = 0x2601;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_TEXTURE_WRAP_S = 0x2802;
    public static final int GL_TEXTURE_WRAP_T = 0x2803;
    public static final int GL_CLAMP = 0x2900;
    public static final int GL_REPEAT = 0x2901;

    /** Every call received, e.g. "glTranslatef(1.0,2.0,3.0)"; tests read and clear it. */
    public static final List<String> calls = new ArrayList<>();

    private static void record(String name, Object... args) {
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            sb.append(i > 0 ? "," : "").append(args[i]);
        }
        calls.add(sb.append(')').toString());
    }

    public static void glEnable(int cap) { record("glEnable", cap); }
    public static void glDisable(int cap) { record("glDisable", cap); }
    public static void glAlphaFunc(int func, float ref) { record("glAlphaFunc", func, ref); }
    public static void glBlendFunc(int src, int dst) { record("glBlendFunc", src, dst); }
    public static void glBegin(int mode) { record("glBegin", mode); }
    public static void glEnd() { record("glEnd"); }
    public static void glNewList(int list, int mode) { record("glNewList", list, mode); }
    public static void glEndList() { record("glEndList"); }
    public static void glCallList(int list) { record("glCallList", list); }
    public static void glClear(int mask) { record("glClear", mask); }
    public static void glColor4f(float r, float g, float b, float a) { record("glColor4f", r, g, b, a); }
    public static void glColorMask(boolean r, boolean g, boolean b, boolean a) { record("glColorMask", r, g, b, a); }
    public static void glDepthMask(boolean flag) { record("glDepthMask", flag); }
    public static void glHint(int target, int mode) { record("glHint", target, mode); }
    public static void glLineWidth(float width) { record("glLineWidth", width); }
    public static void glPointSize(float size) { record("glPointSize", size); }
    public static void glMatrixMode(int mode) { record("glMatrixMode", mode); }
    public static void glLoadIdentity() { record("glLoadIdentity"); }
    public static void glOrtho(double l, double r, double b, double t, double n, double f) { record("glOrtho", l, r, b, t, n, f); }
    /**
     * No matrix stack is kept, so pushing past the stack depth or popping an empty stack is only
     * recorded, where OpenGL raises a stack overflow or underflow error.
     */
    public static void glPushMatrix() { record("glPushMatrix"); }
    public static void glPopMatrix() { record("glPopMatrix"); }
    public static void glPushAttrib(int mask) { record("glPushAttrib", mask); }
    public static void glPopAttrib() { record("glPopAttrib"); }
    public static void glTranslatef(float x, float y, float z) { record("glTranslatef", x, y, z); }
    public static void glTranslated(double x, double y, double z) { record("glTranslated", x, y, z); }
    public static void glRotatef(float angle, float x, float y, float z) { record("glRotatef", angle, x, y, z); }
    public static void glScalef(float x, float y, float z) { record("glScalef", x, y, z); }
    public static void glScaled(double x, double y, double z) { record("glScaled", x, y, z); }
    public static void glShadeModel(int mode) { record("glShadeModel", mode); }
    public static void glTexParameteri(int target, int name, int param) { record("glTexParameteri", target, name, param); }
    public static void glTexCoord2d(double s, double t) { record("glTexCoord2d", s, t); }
    public static void glTexCoord2f(float s, float t) { record("glTexCoord2f", s, t); }
    public static void glVertex2d(double x, double y) { record("glVertex2d", x, y); }
    public static void glVertex2f(float x, float y) { record("glVertex2f", x, y); }
    public static void glVertex3d(double x, double y, double z) { record("glVertex3d", x, y, z); }
}
