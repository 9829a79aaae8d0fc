package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The pictures the stub's replies name, made from its state as PNG files: QR codes (promoter
 * invitations, pickup codes) and, for every other picture, a placeholder of one solid colour per path.
 */
class Pictures {
    private static final Pattern NAMED = Pattern.compile("\"(http://[^\"]+\\.(?:jpg|png))\"");

    /** Serves a placeholder for each picture that a seed file names (banners, quick entries, goods). */
    static void register(StubServer s) {
        try (DirectoryStream<Path> seeds = Files.newDirectoryStream(Store.SEED.getParent(), "seed*.json")) {
            for (Path seed : seeds) {
                Matcher m = NAMED.matcher(Files.readString(seed, StandardCharsets.UTF_8));
                while (m.find()) {
                    String path = StubServer.path(m.group(1));
                    s.on(path, r -> placeholder(path));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A QR code of the text, black on white with a quiet zone. */
    static byte[] qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            return png(img);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One solid colour, picked from the path, so that pictures are told apart. */
    static byte[] placeholder(String path) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
