package com.mirofen;

import android.graphics.Rect;
import android.graphics.YuvImage;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host's JPEG encoder for camera frames, which Robolectric lacks: an NV21 frame's rectangle
 * becomes a JPEG of the same picture, as the device's encoder gives it.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
    /**
     * The frame whose bytes and size are read, where the shadow holds only behaviour.
     */
    @RealObject private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        byte[] nv21 = image.getYuvData();
        int width = image.getWidth();
        int height = image.getHeight();
        BufferedImage picture = new BufferedImage(rectangle.width(), rectangle.height(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < rectangle.height(); y++) {
            for (int x = 0; x < rectangle.width(); x++) {
                int px = rectangle.left + x;
                int py = rectangle.top + y;
                int luma = nv21[py * width + px] & 0xff;
                // NV21 holds the whole Y plane first, then one interleaved pair per 2x2 block, row
                // stride width; for width 4, height 2, pixel (3,1) reads its pair at 8 + 0 + 2 =
                // 10.
                int chroma = width * height + (py / 2) * width + (px / 2) * 2;
                // In NV21 V comes before U in each pair, and both are centred on 128.
                int v = (nv21[chroma] & 0xff) - 128;
                int u = (nv21[chroma + 1] & 0xff) - 128;
                int r = clamp(luma + 1.402 * v);
                int g = clamp(luma - 0.344 * u - 0.714 * v);
                int b = clamp(luma + 1.772 * u);
                picture.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        try {
            return ImageIO.write(picture, "jpg", stream);
        } catch (IOException e) {
            // A failed write reports false, as the device encoder does, rather than throwing.
            return false;
        }
    }

    private static int clamp(double value) {
        // Rounds, then pins to 0..255, so the shifts in setRGB never spill into a neighbouring
        // channel.
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }
}
