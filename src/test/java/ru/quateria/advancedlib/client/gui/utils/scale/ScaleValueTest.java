/*
 * Checks that ScaleValue, its XY, WH and XYWH forms, and AdvancedScaleValue turn sizes given for a
 * 1920x1080 design into display pixels. Each uses one ratio, the smaller of width / 1920 and
 * height / 1080, and an optional factor multiplies the scaled result. The mc size fields are set
 * for each case and put back at the end.
 */
package ru.quateria.advancedlib.client.gui.utils.scale;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.quateria.advancedlib.client.utils.AdvancedScaleValue;

class ScaleValueTest {
    /**
     * Tolerance for the float comparisons, since ratios such as 2/3 are not exact.
     */
    private static final float E = 1e-3F;

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @Test
    void scalesDesignPixelsToTheDisplayWithAndWithoutAFactor() {
        Minecraft mc = Minecraft.func_71410_x();
        int width = mc.field_71443_c;
        int height = mc.field_71440_d;
        try {
            mc.field_71443_c = 1920;
            mc.field_71440_d = 1080;
            // At the design size the ratio is 1, so values pass through unchanged.
            assertEquals(300F, ScaleValue.of(300).get(), E);

            // 1280x720 is two thirds of the design size.
            mc.field_71443_c = 1280;
            mc.field_71440_d = 720;
            assertEquals(200F, ScaleValue.of(300).get(), E);
            // 300 * 2/3 * 0.5 = 100, so the factor applies on top of the ratio.
            assertEquals(100F, ScaleValue.of(300).get(0.5F), E);
            ScaleXY xy = ScaleXY.of(30, 60);
            // X and Y use the same ratio: 30 * 2/3 = 20 and 60 * 2/3 = 40.
            assertEquals(20F, xy.getX(), E);
            assertEquals(40F, xy.getY(), E);
            assertEquals(40F, xy.getX(2F), E);
            assertEquals(20F, xy.getY(0.5F), E);
            ScaleWH wh = ScaleWH.of(90, 120);
            assertEquals(60F, wh.getW(), E);
            assertEquals(80F, wh.getH(), E);
            assertEquals(180F, wh.getW(3F), E);
            assertEquals(40F, wh.getH(0.5F), E);
            ScaleXYWH xywh = ScaleXYWH.of(30, 60, 90, 120);
            assertArrayEquals(new float[] {20F, 40F, 60F, 80F}, new float[] {xywh.getX(), xywh.getY(), xywh.getW(), xywh.getH()}, E);
            assertArrayEquals(new float[] {40F, 20F, 120F, 40F}, new float[] {xywh.getX(2F), xywh.getY(0.5F), xywh.getW(2F), xywh.getH(0.5F)}, E);
            // AdvancedScaleValue scales the same way: 150 * 2/3 = 100.
            assertEquals(100F, new AdvancedScaleValue(150).get(), E);

            // A display narrower than 16:9 fits the whole design width; a wider one the whole height.
            mc.field_71443_c = 1280;
            mc.field_71440_d = 1024;
            // 1280 / 1920 = 2/3 is below 1024 / 1080 = 0.95, so the width sets the ratio.
            assertEquals(200F, ScaleValue.of(300).get(), E);
            mc.field_71443_c = 2560;
            mc.field_71440_d = 1080;
            // 2560 / 1920 = 4/3 exceeds 1080 / 1080 = 1, so the ratio is 1 and 300 stays 300.
            assertEquals(300F, new AdvancedScaleValue(300).get(), E);
        } finally {
            // The fields are shared with every test that uses the host, so they are restored even
            // on failure.
            mc.field_71443_c = width;
            mc.field_71440_d = height;
        }
    }
}
