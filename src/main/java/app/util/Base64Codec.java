/*
 * Converts between raw bytes and standard Base64 text with hand-built lookup tables set up in
 * static blocks. The two decode overloads drop characters the decode table does not know (keeping
 * '='), size the output from the trailing padding, unpack every four-character group but the last
 * in a loop, then unpack the last group by padding case. encode returns Base64 as bytes, while
 * encodeChars and encodeToString return chars or a String and can add CRLF every 76 characters.
 * imageFileToBase64 instead uses Android's Base64 on a JPEG re-encoding of an image.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class Base64Codec {
    /**
     * Base64-alphabet standard
     */
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Reverse lookup of the standard Base64 alphabet
     */
    private static final int[] REVERSE_TABLE = new int[256];
    static {
        // Characters outside the alphabet map to -1, each alphabet char gets its 0..63 index, and
        // '=' is set to 0 so padding reads as zero bits.
        Arrays.fill(REVERSE_TABLE, -1);
        for (int i = 0, iS = ALPHABET.length; i < iS; i++){
            REVERSE_TABLE[ALPHABET[i]] = i;
        }
        REVERSE_TABLE['='] = 0;
    }

    /**
     * Base64-alphabet in bytes
     */
    private static final byte[] ALPHABET_BYTES = {
            65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84,
            85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108,
            109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50,
            51, 52, 53, 54, 55, 56, 57, 43, 47
    };

    /**
     * Mapping from Base64-alphabet to value
     */
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        // -1: illegal ASCII
        for (int i = 0; i < 128; ++i)
            DECODE_TABLE[i] = -1;

        // value: Base64 values
        for (int i = 'Z'; i >= 'A'; i--)
            DECODE_TABLE[i] = (byte) (i - 'A');

        for (int i = 'z'; i >= 'a'; i--)
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);

        // Digits take values 52..61, e.g. '5' gives 5 + 52 = 57; '+' and '/' below complete the 64
        // values.
        for (int i = '9'; i >= '0'; i--)
            DECODE_TABLE[i] = (byte) (i - '0' +52);

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
    }

    /**
     * Decoder for String
     *
     * @param b64
     * @return bytes
     */
    public static byte[] decode(String b64) {
        // Stripping comes first so spaces, line breaks and other stray characters do not count
        // toward the length that sizes the result; after stripping, at least four characters must
        // remain, and the length is taken as a multiple of four.
        b64 = stripInvalidChars(b64);
        byte[] raw;

        // The second-to-last check must come first because "==" also ends in '='. Example: "QQ=="
        // gives (4 / 4 - 1) * 3 + 1 = 1 byte, "QUI=" gives 2, and "QUJD" gives 3.
        if (b64.charAt(b64.length() - 2) == '=') {
            raw = new byte[(b64.length() / 4 - 1) * 3 + 1];
        } else if (b64.charAt(b64.length() - 1) == '=') {
            raw = new byte[(b64.length() / 4 - 1) * 3 + 2];
        } else {
            raw = new byte[(b64.length() / 4) * 3];
        }

        int i = 0, o = 0;
        // The loop stops before the last group, which the padding cases below decode by position
        // from the end, so the tail never reads a '=' character.
        for (; i < b64.length() - 4; i += 4, o += 3) {
            byte i0 = DECODE_TABLE[b64.charAt(i)];
            byte i1 = DECODE_TABLE[b64.charAt(i + 1)];
            byte i2 = DECODE_TABLE[b64.charAt(i + 2)];
            byte i3 = DECODE_TABLE[b64.charAt(i + 3)];

            // Four 6-bit values become three bytes: all of i0 plus the top 2 bits of i1, then the
            // low 4 of i1 plus the top 4 of i2, then the low 2 of i2 plus all of i3; the byte cast
            // drops bits shifted past 8.
            raw[o] = (byte) ((i0 << 2) | (i1 >> 4));
            raw[o + 1] = (byte) ((i1 << 4) | (i2 >> 2));
            raw[o + 2] = (byte) ((i2 << 6) | (i3));
        }

        if (b64.charAt(b64.length() - 2) == '=') {
            // deal with 1 byte
            byte i0 = DECODE_TABLE[b64.charAt(b64.length() - 4)];
            byte i1 = DECODE_TABLE[b64.charAt(b64.length() - 3)];

            raw[raw.length - 1] = (byte) ((i0 << 2) | (i1 >> 4));
        } else if (b64.charAt(b64.length() - 1) == '=') {
            // deal with 2 bytes
            byte i0 = DECODE_TABLE[b64.charAt(b64.length() - 4)];
            byte i1 = DECODE_TABLE[b64.charAt(b64.length() - 3)];
            byte i2 = DECODE_TABLE[b64.charAt(b64.length() - 2)];

            raw[raw.length - 2] = (byte) ((i0 << 2) | (i1 >> 4));
            raw[raw.length - 1] = (byte) ((i1 << 4) | (i2 >> 2));
        } else {
            // no padding
            byte i0 = DECODE_TABLE[b64.charAt(b64.length() - 4)];
            byte i1 = DECODE_TABLE[b64.charAt(b64.length() - 3)];
            byte i2 = DECODE_TABLE[b64.charAt(b64.length() - 2)];
            byte i3 = DECODE_TABLE[b64.charAt(b64.length() - 1)];

            raw[raw.length - 3] = (byte) ((i0 << 2) | (i1 >> 4));
            raw[raw.length - 2] = (byte) ((i1 << 4) | (i2 >> 2));
            raw[raw.length - 1] = (byte) ((i2 << 6) | i3);
        }

        return raw;
    }

    /**
     * Decoder for bytes
     *
     * @param b64
     * @return bytes
     */
    public static byte[] decode(byte[] b64) {
        // Same steps as the String overload; after stripping, every byte lies in 0..127, so each
        // table index is in range.
        b64 = stripInvalid(b64);
        byte[] raw;

        if (b64[b64.length - 2] == '=') {
            raw = new byte[(b64.length / 4 - 1) * 3 + 1];
        }else if (b64[b64.length - 1] == '=') {
            raw = new byte[(b64.length / 4 - 1) * 3 + 2];
        }else {
            raw = new byte[(b64.length / 4) * 3];
        }

        int i = 0, o = 0;
        for (; i < b64.length - 4; i += 4, o += 3) {
            byte i0 = DECODE_TABLE[b64[i]];
            byte i1 = DECODE_TABLE[b64[i + 1]];
            byte i2 = DECODE_TABLE[b64[i + 2]];
            byte i3 = DECODE_TABLE[b64[i + 3]];

            raw[o] = (byte) ((i0 << 2) | (i1 >> 4));
            raw[o + 1] = (byte) ((i1 << 4) | (i2 >> 2));
            raw[o + 2] = (byte) ((i2 << 6) | i3);
        }

        if (b64[b64.length - 2] == '=') {
            // deal with 1 byte
            byte i0 = DECODE_TABLE[b64[b64.length - 4]];
            byte i1 = DECODE_TABLE[b64[b64.length - 3]];

            raw[raw.length - 1] = (byte) ((i0 << 2) | (i1 >> 4));
        } else if (b64[b64.length - 1] == '=') {
            // deal with 2 bytes
            byte i0 = DECODE_TABLE[b64[b64.length - 4]];
            byte i1 = DECODE_TABLE[b64[b64.length - 3]];
            byte i2 = DECODE_TABLE[b64[b64.length - 2]];

            raw[raw.length - 2] = (byte) ((i0 << 2) | (i1 >> 4));
            raw[raw.length - 1] = (byte) ((i1 << 4) | (i2 >> 2));
        } else {
            // no padding
            byte i0 = DECODE_TABLE[b64[b64.length - 4]];
            byte i1 = DECODE_TABLE[b64[b64.length - 3]];
            byte i2 = DECODE_TABLE[b64[b64.length - 2]];
            byte i3 = DECODE_TABLE[b64[b64.length - 1]];

            raw[raw.length - 3] = (byte) ((i0 << 2) | (i1 >> 4));
            raw[raw.length - 2] = (byte) ((i1 << 4) | (i2 >> 2));
            raw[raw.length - 1] = (byte) ((i2 << 6) | i3);
        }

        return raw;
    }

    private static byte[] stripInvalid(byte[] b64) {
        // Valid bytes are packed at the front of a buffer of the same size, then only the first j
        // are copied out, so the result has no trailing zeros.
        byte[] tmp = new byte[b64.length];
        int j = 0;
        for (byte b : b64) {
            if (isValidBase64Char(b)) {
                tmp[j++] = b;
            }
        }
        byte[] reb = new byte[j];
        System.arraycopy(tmp, 0, reb, 0, j);
        return reb;
    }

    private static String stripInvalidChars(final String b64) {
        StringBuffer tmp = new StringBuffer();
        for (int i = 0, iS = b64.length(); i < iS; ++i) {
            if (isValidBase64Char((byte)b64.charAt(i))) {
                tmp.append(b64.charAt(i));
            }
        }
        return tmp.toString();
    }

    /**
     * Encoder for bytes
     *
     * @param raw
     * @return Base64 bytes
     */
    public static byte[] encode(byte[] raw) {
        byte[] b64;

        // padding
        int paddingBlocks = raw.length % 3;
        // paddingBlocks counts the bytes left after full three-byte groups (0, 1 or 2). Example: 4
        // bytes leave 1, giving ((4 / 3) + 1) * 4 = 8 output bytes; 6 bytes give 6 * 4 / 3 = 8.
        if (paddingBlocks == 0) {
            b64 = new byte[(raw.length) * 4 / 3];
        }else {
            b64 = new byte[((raw.length / 3) + 1) * 4];
        }

        int blocks = raw.length - paddingBlocks;
        int i = 0, o = 0;

        // Full blocks
        for (; i < blocks; i += 3, o += 4) {
            // Masking with 0xFF reads each byte as unsigned 0..255, so negative bytes do not carry
            // sign bits into the shifted indexes.
            int b1 = raw[i] & 0xFF;
            int b2 = raw[i + 1] & 0xFF;
            int b3 = raw[i + 2] & 0xFF;

            b64[o] = ALPHABET_BYTES[(b1 >>> 2) & 0x3F];
            b64[o + 1] = ALPHABET_BYTES[(b1 << 4 | b2 >>> 4) & 0x3F];
            b64[o + 2] = ALPHABET_BYTES[(b2 << 2 | b3 >>> 6) & 0x3F];
            b64[o + 3] = ALPHABET_BYTES[b3 & 0x3F];
        }

        // One byte left: two padding characters
        if (paddingBlocks == 1) {
            // One leftover byte gives two characters, its top 6 bits and then its low 2 bits
            // followed by four zero bits, then "==".
            int b1 = raw[raw.length - 1] & 0xFF;
            b64[b64.length - 4] = ALPHABET_BYTES[(b1 >>> 2) & 0x3F];
            b64[b64.length - 3] = ALPHABET_BYTES[(b1 << 4) & 0x3F];
            b64[b64.length - 2] = '=';
            b64[b64.length - 1] = '=';
        }

        // Two bytes left: one padding character
        else if (paddingBlocks == 2) {
            int b1 = raw[raw.length - 2] & 0xFF;
            int b2 = raw[raw.length - 1] & 0xFF;
            b64[b64.length - 4] = ALPHABET_BYTES[(b1 >>> 2) & 0x3F];
            b64[b64.length - 3] = ALPHABET_BYTES[(b1 << 4 | b2 >>> 4) & 0x3F];
            b64[b64.length - 2] = ALPHABET_BYTES[(b2 << 2) & 0x3F];
            b64[b64.length - 1] = '=';
        }

        return b64;
    }

    public static final char[] encodeChars(byte[] sArr, boolean lineSep) {
        // Check special case
        int sLen = (sArr != null) ? sArr.length : 0;
        // A null or empty input returns an empty array.
        if (sLen == 0) {
            return new char[0];
        }

        // Example: 5 bytes give eLen = 3 and cCnt = ((5 - 1) / 3 + 1) << 2 = 8 with no separator,
        // since (8 - 1) / 76 = 0; 58 bytes give cCnt = 80 plus two chars for one CRLF, so dLen =
        // 82.
        int eLen = (sLen / 3) * 3; // Length of even 24-bits.
        int cCnt = ((sLen - 1) / 3 + 1) << 2; // Returned character count
        int dLen = cCnt + (lineSep ? (cCnt - 1) / 76 << 1 : 0); // Length of returned array
        char[] dArr = new char[dLen];

        // Encode even 24-bits
        for (int s = 0, d = 0, cc = 0; s < eLen;) {
            // Copy next three bytes into lower 24 bits of int, paying attension to sign.
            int i = (sArr[s++] & 0xff) << 16 | (sArr[s++] & 0xff) << 8 | (sArr[s++] & 0xff);

            // Encode the int into four chars
            dArr[d++] = ALPHABET[(i >>> 18) & 0x3f];
            dArr[d++] = ALPHABET[(i >>> 12) & 0x3f];
            dArr[d++] = ALPHABET[(i >>> 6) & 0x3f];
            dArr[d++] = ALPHABET[i & 0x3f];

            // Add optional line separator
            if (lineSep && ++cc == 19 && d < dLen - 2) {
                dArr[d++] = '\r';
                dArr[d++] = '\n';
                cc = 0;
            }
        }

        // Pad and encode last bits if source isn't an even 24 bits.
        int left = sLen - eLen; // 0 - 2.
        // For one leftover byte the int holds it shifted left 10; for two it also holds the last
        // byte shifted left 2, so i >> 12 is the first byte's top 6 bits and the next 6-bit fields
        // follow into the last four slots.
        if (left > 0) {
            // Prepare the int
            int i = ((sArr[eLen] & 0xff) << 10) | (left == 2 ? ((sArr[sLen - 1] & 0xff) << 2) : 0);

            // Set last four chars
            dArr[dLen - 4] = ALPHABET[i >> 12];
            dArr[dLen - 3] = ALPHABET[(i >>> 6) & 0x3f];
            dArr[dLen - 2] = left == 2 ? ALPHABET[i & 0x3f] : '=';
            dArr[dLen - 1] = '=';
        }
        return dArr;
    }

    /**
     * Encoder for String
     *
     * @param block3
     * @param lineSep
     * @return Base64 String
     */
    public static String encodeToString(byte[] block3, boolean lineSep) {
        return new String(encodeChars(block3, lineSep));
    }

    private static boolean isValidBase64Char(byte b) {
        // '=' passes although it has no table value; negative bytes are rejected before the
        // lookup, so the index is never negative.
        if (b == '=') return true;
        if (b < 0) return false;
        return DECODE_TABLE[b] != -1;
    }


    /**
     * 将图片转换为Base64字符串
     *
     * @param file 图片文件路径
     *
     * @return Base64 字符串
     */
    public static String imageFileToBase64(String file) {

        // Returns null for an empty path or a file BitmapFactory cannot decode. The result encodes
        // a JPEG re-compressed at quality 100, not the file's own bytes, using Android's Base64
        // with NO_WRAP, so it has no line breaks.
        if (TextUtils.isEmpty(file)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file);

        String base64 = null;
        if (bitmap == null) {
            return null;
        }

        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            base64 = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return base64;
    }
}
