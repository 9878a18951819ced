/*
 * Draws a boxed text tooltip on a GuiScreenAdvanced. The first string is a title in a larger font
 * and the remaining strings are body lines below it. The static draw sizes the box from the font
 * widths, places it above the anchor point and shifts it away from the screen edges. It then
 * paints a layered frame and the text. The frame colours are hex strings built once in the static
 * initializer by the three decoding helpers, each called with a cipher text and a key. The
 * instance fields only hold arguments for the no-argument draw().
 */
package ru.quateria.advancedlib.client.gui;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedlib.client.fonts.CustomFontRenderer;
import ru.quateria.advancedlib.client.fonts.FontTypes;
import ru.quateria.advancedlib.client.utils.RenderUtils;

public class Tooltip {

   /**
    * Holds the values 0 to 10 at the same indexes. They are used as list indexes, array sizes, a
    * key length and a cipher mode.
    */
   private static int[] constants;
   // Hex color codes of the frame, background, borders and corners
   private static String[] colorCodes;
   /**
    * Raw list whose elements are cast to String when drawn. Element 0 is the title.
    */
   public ArrayList text;
   public GuiScreenAdvanced gui;
   public float x;
   public float y;
   public float z;

   static {
      // Must run first, because initColorCodes sizes and indexes its array through constants.
      initConstants();
      initColorCodes();
   }

   public Tooltip(GuiScreenAdvanced gui, float x, float y, float z, ArrayList text) {
      this.gui = gui;
      this.x = x;
      this.y = y;
      this.z = z;
      this.text = text;
   }

   public void draw() {
      // With the no-argument constructor, gui and text stay null until set, so they must be
      // assigned before this is called.
      draw(this.gui, this.x, this.y, this.z, this.text);
   }

   public Tooltip() {
   }

   public static void draw(GuiScreenAdvanced gui, float x, float y, float z, List text) {
      // Copies the list so that removing the title does not change the caller's list.
      ArrayList lines = new ArrayList(text);
      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, 0.0F, 600.0F);
      // An empty list pops the matrix pushed above and draws nothing, so push and pop stay
      // balanced on both paths.
      if(isNonZero(lines.isEmpty()?1:0)) {
         GL11.glPopMatrix();
      } else {
         String title = (String)lines.get(constants[0]);
         lines.remove(constants[0]);
         float padding = ScaleGui.get(20.0F) * 2.0F;
         float width = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, title, ScaleGui.get(24.0F));
         // Top and bottom padding of 20 each, plus 24 for the title and 26 per body line. If
         // ScaleGui.get returned its argument unchanged, a title with 3 lines gives 40+24+78, plus
         // the 4 added below, for 146.
         float height = ScaleGui.get(20.0F) * 2.0F + ScaleGui.get(24.0F) + ScaleGui.get(26.0F) * lines.size();
         if(isZero(lines.isEmpty()?1:0)) {
            height += ScaleGui.get(4.0F);
         }

         Iterator widthIterator = lines.iterator();

         while(isNonZero(widthIterator.hasNext()?1:0)) {
            String line = (String)widthIterator.next();
            float lineWidth = CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, line, ScaleGui.get(20.0F));
            // compareNanAsLess is positive only when lineWidth is strictly greater, so a NaN width
            // never becomes the maximum.
            if(isPositive(compareNanAsLess(lineWidth, width))) {
               width = lineWidth;
            }
         }

         width += padding;
         // Moves the box so it ends at the given y and is drawn above the anchor point.
         y -= height;
         float margin = ScaleGui.get(40.0F);
         // If the right edge passes gui.field_146294_l, the GL translation moves the whole box
         // left by its width plus the 40 margin. The coordinates themselves are not changed.
         if(isPositive(compareNanAsLess(x + width, gui.field_146294_l))) {
            GL11.glTranslatef(-width - margin, 0.0F, 0.0F);
         }

         if(isPositive(compareNanAsLess(y + height, gui.field_146295_m))) {
            GL11.glTranslatef(0.0F, -height - margin, 0.0F);
         }

         // After any flip, x and y are clamped to at least the margin so the box is not drawn past
         // the top or left edge.
         if(isNegative(compareNanAsGreater(y, margin))) {
            y = margin;
         }

         if(isNegative(compareNanAsGreater(x, margin))) {
            x = margin;
         }

         // Colour 0 fills the whole box and colour 1 fills an area inset by 6 on every side. The
         // next four rectangles are 10-wide strips outside each side, and the last four are
         // 5-square corners, using colours 2 to 9.
         RenderUtils.drawColoredRect(x, y, x + width, y + height, Color.decode(colorCodes[constants[0]]), 1.0F);
         RenderUtils.drawColoredRect(x + ScaleGui.get(6.0F), y + ScaleGui.get(6.0F), x + width - ScaleGui.get(6.0F), y + height - ScaleGui.get(6.0F), Color.decode(colorCodes[constants[1]]), 1.0F);
         float border = ScaleGui.get(10.0F);
         RenderUtils.drawColoredRect(x - border, y, x, y + height, Color.decode(colorCodes[constants[2]]), 1.0F);
         RenderUtils.drawColoredRect(x + width + border, y, x + width, y + height, Color.decode(colorCodes[constants[3]]), 1.0F);
         RenderUtils.drawColoredRect(x, y - border, x + width, y, Color.decode(colorCodes[constants[4]]), 1.0F);
         RenderUtils.drawColoredRect(x, y + height + border, x + width, y + height, Color.decode(colorCodes[constants[5]]), 1.0F);
         float corner = ScaleGui.get(5.0F);
         RenderUtils.drawColoredRect(x - corner, y - corner, x, y, Color.decode(colorCodes[constants[6]]), 1.0F);
         RenderUtils.drawColoredRect(x + width + corner, y - corner, x + width, y, Color.decode(colorCodes[constants[7]]), 1.0F);
         RenderUtils.drawColoredRect(x - corner, y + height + corner, x, y + height, Color.decode(colorCodes[constants[8]]), 1.0F);
         RenderUtils.drawColoredRect(x + width + corner, y + height + corner, x + width, y + height, Color.decode(colorCodes[constants[9]]), 1.0F);
         GL11.glPushMatrix();
         // Raises the text 100 above the frame, inside the 600 translation pushed at the start.
         GL11.glTranslatef(0.0F, 0.0F, 100.0F);
         CustomFontRenderer.drawString(FontTypes.minecraftRus, title, x + ScaleGui.get(20.0F), y + ScaleGui.get(20.0F), ScaleGui.get(24.0F));
         int lineIndex = constants[0];
         Iterator lineIterator = lines.iterator();

         while(isNonZero(lineIterator.hasNext()?1:0)) {
            String line = (String)lineIterator.next();
            // Body lines start 54 below the top, just under the title drawn at 20, and each
            // following line is 26 lower.
            CustomFontRenderer.drawString(FontTypes.minecraftRus, line, x + ScaleGui.get(20.0F), y + ScaleGui.get(54.0F) + ScaleGui.get(26.0F) * lineIndex, ScaleGui.get(20.0F));
            lineIndex++;
         }

         GL11.glPopMatrix();
         GL11.glPopMatrix();
      }
   }

   private static void initConstants() {
      constants = new int[11];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 2;
      constants[3] = 3;
      constants[4] = 4;
      constants[5] = 5;
      constants[6] = 6;
      constants[7] = 7;
      constants[8] = 8;
      constants[9] = 9;
      constants[10] = 10;
   }

   private static void initColorCodes() {
      // constants[10] is 10, one slot for each colour index 0 to 9.
      colorCodes = new String[constants[10]];
      colorCodes[constants[0]] = decryptDes("", "");
      colorCodes[constants[1]] = xorDecode("", "");
      colorCodes[constants[2]] = decryptWithCipher("", "");
      colorCodes[constants[3]] = decryptDes("", "");
      colorCodes[constants[4]] = xorDecode("", "");
      colorCodes[constants[5]] = decryptWithCipher("", "");
      colorCodes[constants[6]] = decryptDes("", "");
      colorCodes[constants[7]] = decryptDes("", "");
      colorCodes[constants[8]] = decryptDes("", "");
      colorCodes[constants[9]] = decryptDes("", "");
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static String decryptDes(String encoded, String key) {
      try {
         // Hashes the key with the named digest and keeps the first 8 bytes as the DES key. Mode
         // constants[2] is Cipher.DECRYPT_MODE.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // Any failure prints the stack trace and returns null.
         exception.printStackTrace();
         return null;
      }
   }

   private static String xorDecode(String encoded, String key) {
      // Base64-decodes the input to a UTF-8 string. Each character is then XORed with the key
      // character at the same position modulo the key length, so the key repeats.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = constants[0]; isLess(i, length); ++i) {
         char current = chars[i];
         result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(result);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   // Float comparison where NaN counts as greater
   private static int compareNanAsGreater(float first, float second) {
      return first < second?-1:(first == second?0:1);
   }

   // Float comparison where NaN counts as less
   private static int compareNanAsLess(float first, float second) {
      return first > second?1:(first == second?0:-1);
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }

   private static String decryptWithCipher(String encoded, String key) {
      try {
         // Uses the whole digest as key material. The cipher algorithm is named by a string, and
         // the method decrypts like decryptDes without truncating the key.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

}
