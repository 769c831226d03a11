// Stand-in for the app's API server and Aliyun OSS, used by the start command and the tests:
// the simple pixel changes the stand-in "AI" endpoints apply (java.awt.image + ImageIO, headless).
package standin;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.function.IntUnaryOperator;
import javax.imageio.ImageIO;

final class ImageEffects {
    private ImageEffects() {}

    /** The image in the bytes as ARGB, scaled down to fit 1024 px; null when they are missing or not an image. */
    static BufferedImage read(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) return null;
            double f = Math.min(1.0, 1024.0 / Math.max(img.getWidth(), img.getHeight()));
            return draw(img, Math.max(1, (int) (img.getWidth() * f)), Math.max(1, (int) (img.getHeight() * f)));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A template placeholder: a solid colour with a lighter oval where a face would be. */
    static BufferedImage placeholder(Color bg, int w, int h) {
        BufferedImage img = new BufferedImage(Math.max(w, 8), Math.max(h, 8), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(bg.brighter());
        g.fill(faceOval(img.getWidth(), img.getHeight()));
        g.dispose();
        return img;
    }

    private static Ellipse2D faceOval(int w, int h) { return new Ellipse2D.Double(w * 0.3, h * 0.2, w * 0.4, h * 0.4); }

    /** A new ARGB image of w x h with src drawn (scaled) into it. */
    private static BufferedImage draw(BufferedImage src, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** Applies op to every pixel's ARGB value. */
    private static BufferedImage perPixel(BufferedImage src, IntUnaryOperator op) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < src.getHeight(); y++)
            for (int x = 0; x < src.getWidth(); x++) out.setRGB(x, y, op.applyAsInt(src.getRGB(x, y)));
        return out;
    }

    private static int rgb(int a, double r, double g, double b) {
        return a << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(double v) { return (int) Math.max(0, Math.min(255, Math.round(v))); }

    static BufferedImage grayscale(BufferedImage s) {
        return perPixel(s, p -> {
            double l = 0.299 * (p >> 16 & 255) + 0.587 * (p >> 8 & 255) + 0.114 * (p & 255);
            return rgb(p >>> 24, l, l, l);
        });
    }

    static BufferedImage sepia(BufferedImage s) {
        return perPixel(s, p -> {
            int r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
            return rgb(p >>> 24, .393 * r + .769 * g + .189 * b, .349 * r + .686 * g + .168 * b,
                    .272 * r + .534 * g + .131 * b);
        });
    }

    static BufferedImage invert(BufferedImage s) { return perPixel(s, p -> p & 0xFF000000 | ~p & 0xFFFFFF); }

    static BufferedImage posterize(BufferedImage s, int levels) {
        double step = 255.0 / (levels - 1);
        IntUnaryOperator q = c -> (int) (Math.round(c / step) * step);
        return perPixel(s, p -> rgb(p >>> 24, q.applyAsInt(p >> 16 & 255), q.applyAsInt(p >> 8 & 255),
                q.applyAsInt(p & 255)));
    }

    /** Blends every pixel halfway towards the colour. */
    static BufferedImage tint(BufferedImage s, Color c) {
        return perPixel(s, p -> rgb(p >>> 24, ((p >> 16 & 255) + c.getRed()) / 2.0,
                ((p >> 8 & 255) + c.getGreen()) / 2.0, ((p & 255) + c.getBlue()) / 2.0));
    }

    static BufferedImage brighten(BufferedImage s, int delta) {
        return perPixel(s, p -> rgb(p >>> 24, (p >> 16 & 255) + delta, (p >> 8 & 255) + delta, (p & 255) + delta));
    }

    static BufferedImage blur(BufferedImage s) {
        float[] k = new float[25];
        java.util.Arrays.fill(k, 1f / 25);
        return new ConvolveOp(new Kernel(5, 5, k), ConvolveOp.EDGE_NO_OP, null).filter(s, null);
    }

    static BufferedImage sharpen(BufferedImage s) {
        float[] k = {0, -1, 0, -1, 5, -1, 0, -1, 0};
        return new ConvolveOp(new Kernel(3, 3, k), ConvolveOp.EDGE_NO_OP, null).filter(s, null);
    }

    /** Portrait cut-out: everything outside a centred oval becomes transparent. */
    static BufferedImage cutout(BufferedImage s) {
        int w = s.getWidth(), h = s.getHeight();
        Ellipse2D oval = new Ellipse2D.Double(w * 0.1, h * 0.05, w * 0.8, h * 0.9);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) out.setRGB(x, y, oval.contains(x + .5, y + .5) ? s.getRGB(x, y) : 0);
        return out;
    }

    /** Photo face swap: the face, scaled and clipped to an oval, drawn over the template's face area. */
    static BufferedImage swapFace(BufferedImage template, BufferedImage face) {
        BufferedImage out = draw(template, template.getWidth(), template.getHeight());
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        Ellipse2D oval = faceOval(out.getWidth(), out.getHeight());
        g.setClip(oval);
        g.drawImage(face, (int) oval.getX(), (int) oval.getY(), (int) oval.getWidth(), (int) oval.getHeight(), null);
        g.dispose();
        return out;
    }

    /** Facial feature swap: the part's region of the target (scaled to the origin) replaces the origin's. */
    static BufferedImage swapPart(BufferedImage origin, BufferedImage target, String part) {
        double[] r = switch (part) { // x, y, w, h as fractions of the image
            case "brows" -> new double[]{.25, .22, .5, .08};
            case "eyes" -> new double[]{.2, .3, .6, .12};
            case "nose" -> new double[]{.4, .4, .2, .2};
            case "mouth" -> new double[]{.3, .62, .4, .12};
            case "chin" -> new double[]{.3, .8, .4, .15};
            default -> throw new IllegalArgumentException(part);
        };
        int w = origin.getWidth(), h = origin.getHeight();
        BufferedImage scaled = draw(target, w, h), out = draw(origin, w, h);
        Graphics2D g = out.createGraphics();
        g.setComposite(AlphaComposite.Src);
        int x = (int) (r[0] * w), y = (int) (r[1] * h);
        int rw = Math.max(1, (int) (r[2] * w)), rh = Math.max(1, (int) (r[3] * h));
        g.drawImage(scaled.getSubimage(x, y, rw, rh), x, y, null);
        g.dispose();
        return out;
    }
}
