package jfserver;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The image served for any image path (uploads/..., *.jpg, *.png ...): a small PNG, a ring on a
 * soft background whose hue follows the file name, so different products look different.
 */
class Placeholder {

    private static final int SIZE = 160;
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    /**
     * In this stub, any image path gives a drawn PNG, cached by file name and with a hue taken
     * from it, where the real server would return the stored upload.
     */
    static byte[] png(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return CACHE.computeIfAbsent(name, Placeholder::draw);
    }

    private static byte[] draw(String name) {
        float hue = (name.hashCode() & 0xffff) / 65535f;
        BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor(hue, 0.18f, 0.97f));
        g.fillRect(0, 0, SIZE, SIZE);
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.70f));
        g.setStroke(new BasicStroke(SIZE / 12f));
        g.drawOval(SIZE / 4, SIZE / 4, SIZE / 2, SIZE / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
