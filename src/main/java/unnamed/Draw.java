/*
 * Static drawing helpers around one shared Graphics object, plus fixed-point bilinear image
 * scaling. setGraphics must be called before any draw, clip or colour call, because every one of
 * them goes through the graphics field. drawRotated supports only quarter turns, using MIDP region
 * transforms. scaleImage returns a new RGB image with alpha, the source itself when the size
 * already matches, or null when the pixels cannot be read.
 */
package unnamed;

import baltorogames.system.Application;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Draw
{
    /**
     * Target for every drawing call in this class; it stays null until setGraphics runs.
     */
    private static Graphics graphics = null;

    public static void setGraphics(Graphics g) {
        graphics = g;
    }

    public static void flush() {
        // Requires the running Application instance to be a GameCanvasScreen, or the cast throws.
        GameCanvasScreen canvas = (GameCanvasScreen)Application.instance;
        canvas.flushBuffer();
    }

    public static void setColor(int color) {
        graphics.setColor(color);
    }

    public static void fillScreen(int x, int y, int w, int h) {
        graphics.fillRect(x, y, w, h);
    }

    public static void setClip(int x, int y, int w, int h) {
        graphics.setClip(x, y, w, h);
    }

    public static void drawImage(GameImage image, int x, int y, int anchor) {
        graphics.drawImage(image.image, x, y, anchor);
    }

    public static void drawImageRegion(GameImage image, int srcX, int srcY,
                                        int srcW, int srcH, int transform, int dstX, int dstY, int anchor) {
        graphics.drawRegion(image.image, srcX, srcY, srcW, srcH, transform, dstX, dstY, anchor);
    }

    /**
     * A VCENTER anchor, which drawString refuses, becomes TOP half a font height higher.
     */
    public static void drawString(String text, int x, int y, int anchor, Font font) {
        // For example, anchor 3 (HCENTER|VCENTER) with a 14-pixel font becomes 17 (HCENTER|TOP),
        // and y moves up by 7.
        if ((anchor & Graphics.VCENTER) != 0) {
            anchor = anchor - Graphics.VCENTER + Graphics.TOP;
            y -= font.getHeight() / 2;
        }
        graphics.setFont(font);
        graphics.drawString(text, x, y, anchor);
    }

    public static Image scaleImage(Image src, int targetW, int targetH) {
        // Always asks for alpha to be kept in the scaled result.
        return scaleImageBilinear(src, targetW, targetH, true);
    }

    public static void drawRotated(GameImage image, float x, float y,
                                    float originX, float originY, float width, float height, float angle) {
        if (image == null) return;
        // Both crop factors are zero, so the region drawn is always the whole image.
        float cropX = image.getWidth() * 0.0f;
        float cropW = image.getWidth() - cropX;
        float cropY = image.getHeight() * 0.0f;
        float cropH = image.getHeight() - cropY;
        // Only exactly 0, 90, 180 or 270 degrees draw anything; any other angle returns without
        // drawing. Anchor 0 is treated by MIDP as TOP|LEFT.
        if (angle == 0.0f) {
            graphics.drawRegion(image.image, (int)cropX, (int)cropY, (int)cropW, (int)cropH, Sprite.TRANS_NONE,
                               (int)x, (int)y, 0);
        } else if (angle == 90.0f) {
            graphics.drawRegion(image.image, (int)cropX, (int)cropY, (int)cropW, (int)cropH, Sprite.TRANS_ROT90,
                               (int)x, (int)y, 0);
        } else if (angle == 180.0f) {
            graphics.drawRegion(image.image, (int)cropX, (int)cropY, (int)cropW, (int)cropH, Sprite.TRANS_ROT180,
                               (int)x, (int)y, 0);
        } else if (angle == 270.0f) {
            graphics.drawRegion(image.image, (int)cropX, (int)cropY, (int)cropW, (int)cropH, Sprite.TRANS_ROT270,
                               (int)x, (int)y, 0);
        }
    }

    // Bilinear resize in 12-bit fixed point.
    private static Image scaleImageBilinear(Image src, int targetW, int targetH, boolean hasAlpha) {
        int[] result = new int[targetW * targetH];
        int[] pixels = new int[src.getWidth() * src.getHeight()];
        // A same-size request returns the source image itself, before any pixels are read.
        if (src.getWidth() == targetW && src.getHeight() == targetH) {
            return src;
        }
        try {
            // If the pixels cannot be read, the method returns null and no scaled image is
            // created.
            src.getRGB(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        } catch (Exception ex) {
            return null;
        }
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int dstH = targetH;
        int dstW = targetW;
        int h1 = srcH;
        int w1 = srcW;
        int[] dst = result;
        int[] srcPixels = pixels;
        // The source step per destination pixel is in 1/4096 units. For example, scaling 100
        // pixels down to 50 gives xStep 8192, so each output column advances two source columns.
        long xStep = (w1 * 4096) / dstW;
        long yStep = (h1 * 4096) / dstH;
        for (int dx = 0; dx < dstW; dx++) {
            for (int dy = 0; dy < dstH; dy++) {
                long fx = dx * xStep;
                long fy = dy * yStep;
                // Dividing by 4096 and shifting back by 12 clears the fraction, so floorX is the
                // whole source column in fixed point. After the subtraction, fx holds only the
                // 0..4095 fraction.
                long floorX = (fx / 4096L) << 12;
                long floorY = (fy / 4096L) << 12;
                fx -= floorX;
                fy -= floorY;
                long invFx = 4096L - fx;
                long invFy = 4096L - fy;
                long x0 = floorX;
                long y0 = floorY;
                // At the last column or row, the neighbour index is clamped to the same pixel, so
                // the sample stays inside the source array.
                long x1 = x0 + 4096L < w1 * 4096 ? x0 + 4096L : x0;
                long y1 = y0 + 4096L < h1 * 4096 ? y0 + 4096L : y0;
                // Because x0 and y0 are multiples of 4096, dividing the fixed-point sum gives
                // column + row * width. Each channel is one byte of the packed pixel, taken at
                // shifts 0, 8 and 16.
                long r00 = (long)srcPixels[(int)((x0 + y0 * w1) / 4096L)] & 0xFFL;
                long g00 = (long)srcPixels[(int)((x0 + y0 * w1) / 4096L)] >> 8 & 0xFFL;
                long b00 = (long)srcPixels[(int)((x0 + y0 * w1) / 4096L)] >> 16 & 0xFFL;
                // Alpha comes only from the top-left sample and is not blended.
                long a00 = (long)srcPixels[(int)((x0 + y0 * w1) / 4096L)] >> 24;
                long r10 = (long)srcPixels[(int)(x1 + y0 * w1) / 4096] & 0xFFL;
                long g10 = (long)srcPixels[(int)(x1 + y0 * w1) / 4096] >> 8 & 0xFFL;
                long b10 = (long)srcPixels[(int)(x1 + y0 * w1) / 4096] >> 16 & 0xFFL;
                long r11 = (long)srcPixels[(int)(x1 + y1 * w1) / 4096] & 0xFFL;
                long g11 = (long)srcPixels[(int)(x1 + y1 * w1) / 4096] >> 8 & 0xFFL;
                long b11 = (long)srcPixels[(int)(x1 + y1 * w1) / 4096] >> 16 & 0xFFL;
                long r01 = (long)srcPixels[(int)(x0 + y1 * w1) / 4096] & 0xFFL;
                long g01 = (long)srcPixels[(int)(x0 + y1 * w1) / 4096] >> 8 & 0xFFL;
                long b01 = (long)srcPixels[(int)(x0 + y1 * w1) / 4096] >> 16 & 0xFFL;
                // Blends horizontally first, then vertically. For example, with fx = 2048 (half a
                // pixel), r00 = 0 and r10 = 200, the top row gives 100 before the vertical weights
                // are applied.
                int r = (int)(((r00 * invFx + r10 * fx) / 4096L * invFy
                              + (r01 * invFx + r11 * fx) / 4096L * fy) / 4096L);
                int g = (int)(((g00 * invFx + g10 * fx) / 4096L * invFy
                              + (g01 * invFx + g11 * fx) / 4096L * fy) / 4096L);
                int b = (int)(((b00 * invFx + b10 * fx) / 4096L * invFy
                              + (b01 * invFx + b11 * fx) / 4096L * fy) / 4096L);
                int a = (int)a00;
                // Packs the channels back in the same byte order they were read.
                dst[dx + dy * dstW] = r + (g << 8) + (b << 16) + (a << 24);
            }
        }
        return Image.createRGBImage(result, targetW, targetH, true);
    }
}
