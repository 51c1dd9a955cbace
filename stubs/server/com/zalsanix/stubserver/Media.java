// Stub API server (test source root): stands in for the music server the app talks to. This file makes
// the media it serves: small solid-colour PNG pictures and a short silent MP3 built from valid
// MPEG-1 Layer III frames behind an ID3v2.3 tag (readable by ExoPlayer's Mp3Extractor and by jaudiotagger).
// Test-only code.
package com.zalsanix.stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Produces the bytes the server hands out for every audio and picture URL. The frame sequence is
 * built once at class load and shared by every track; mp3(title, artist) only puts a per-track tag
 * in front of it. PNGs are 16x16 images of one colour, cached by that colour, so two keys whose
 * hashes give the same colour share one image.
 */
final class Media {
    private Media() {
    }

    /** 128 kbps, 44.1 kHz, joint stereo, no CRC, no padding: 144 * 128000 / 44100 = 417 bytes. */
    static final int FRAME_LENGTH = 417;
    /** 384 frames of 1152 samples each: about 10 seconds (long enough to use a player's controls). */
    static final int FRAME_COUNT = 384;

    private static final byte[] MP3 = buildMp3();
    private static final Map<Integer, byte[]> PNGS = new ConcurrentHashMap<>();

    static byte[] mp3() {
        return MP3;
    }

    /** The MP3 behind an ID3v2.3 tag naming the track's title (TIT2) and artist (TPE1), as a music server's files carry. */
    static byte[] mp3(String title, String artist) {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (String[] f : new String[][]{{"TIT2", title}, {"TPE1", artist}}) {
            byte[] text = f[1].getBytes(StandardCharsets.ISO_8859_1);
            frames.writeBytes(f[0].getBytes(StandardCharsets.ISO_8859_1));
            frames.writeBytes(new byte[]{0, 0, 0, (byte) (text.length + 1), 0, 0, 0}); // size, flags, encoding
            frames.writeBytes(text);
        }
        int size = frames.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{'I', 'D', '3', 3, 0, 0, (byte) (size >> 21 & 0x7F), (byte) (size >> 14 & 0x7F),
                (byte) (size >> 7 & 0x7F), (byte) (size & 0x7F)});
        out.writeBytes(frames.toByteArray());
        out.writeBytes(MP3);
        return out.toByteArray();
    }

    private static byte[] buildMp3() {
        byte[] out = new byte[FRAME_LENGTH * FRAME_COUNT];
        for (int f = 0; f < FRAME_COUNT; f++) {
            int o = f * FRAME_LENGTH;
            out[o] = (byte) 0xFF;     // sync
            out[o + 1] = (byte) 0xFB; // sync, MPEG-1, Layer III, no CRC
            out[o + 2] = (byte) 0x90; // bitrate index 9 (128 kbps), 44.1 kHz, no padding
            out[o + 3] = (byte) 0x64; // joint stereo, original
            // 32 bytes of side info and the main data stay zero: part2_3_length 0 decodes to silence.
        }
        return out;
    }

    /** A 16x16 PNG of one colour picked from the key, so different pictures look different. */
    static byte[] png(String key) {
        int rgb = 0x404040 | (key.hashCode() & 0xBFBFBF);
        return PNGS.computeIfAbsent(rgb, c -> {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 16; y++) {
                for (int x = 0; x < 16; x++) {
                    img.setRGB(x, y, c);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", bytes);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return bytes.toByteArray();
        });
    }
}
