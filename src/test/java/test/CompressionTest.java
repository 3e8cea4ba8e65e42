/*
 * Checks that the compressor and decompressor round-trip arbitrary bytes, and that a failing
 * underlying stream surfaces as an IOException.
 */
package test;

import IO.MyCompressorOutputStream;
import IO.MyDecompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class CompressionTest {
    @Test
    void everyByteValueRoundTrips() throws Exception {
        byte[] original = new byte[1024];
        for (int i = 0; i < original.length; i++)
            original[i] = (byte) (i * 7 % 256 - 128);
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        new MyCompressorOutputStream(compressed).write(original);
        byte[] restored = new byte[original.length];
        // One read call is expected to fill all 1024 bytes.
        new MyDecompressorInputStream(new ByteArrayInputStream(compressed.toByteArray())).read(restored);
        Assertions.assertArrayEquals(original, restored);

        // Writing to a closed null stream throws IOException, and the compressor must let it
        // through.
        OutputStream closed = OutputStream.nullOutputStream();
        closed.close();
        Assertions.assertThrows(IOException.class, () -> new MyCompressorOutputStream(closed).write(original));
    }
}
