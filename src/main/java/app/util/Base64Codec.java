/*
 * Converts byte arrays to standard Base64 text with '=' padding, and converts such text back. It
 * uses two lookup tables that are built once in a static initializer. decode first removes
 * whitespace in place, requires the remaining length to be a multiple of four, decodes every
 * complete quadruple and then handles padding in the final one. It returns null instead of
 * throwing when the input is malformed. encode writes four characters for each three bytes and
 * pads the final partial group.
 */
package app.util;

/**
 * Base64 encoder and decoder.
 */
public class Base64Codec
{

    /**
     * Maps each 6-bit value 0–63 to its character: A–Z, then a–z, then 0–9, then '+' and '/'.
     */
    public static final char[] encodeTable = new char[64];
    /**
     * Maps an ASCII code to its 6-bit value; 0xFF marks a character outside the alphabet,
     * including '='.
     */
    public static final byte[] decodeTable = new byte[128];

    static
    {

        // Every entry is marked invalid first, so only the characters assigned below are accepted.
        for (int index = 0; index < 128; ++index)
        {
            decodeTable[index] = (byte) 0xFF;
        }
        for (int index = 'Z'; index >= 'A'; index--)
        {
            // For example, 'C' maps to 2.
            decodeTable[index] = (byte) (index - 'A');        // A = 0
        }
        for (int index = 'z'; index >= 'a'; index--)
        {
            // For example, 'c' maps to 28.
            decodeTable[index] = (byte) (index - 'a' + 26); // a = 26
        }
        for (int index = '9'; index >= '0'; index--)
        {
            // For example, '5' maps to 57.
            decodeTable[index] = (byte) (index - '0' + 52); // '0' = 52
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        int encodeIndex = 0;
        for (int index = 0; index <= 25; ++index)
        {
            encodeTable[encodeIndex++] = (char) ('A' + index);
        }
        for (int index = 0; index <= 25; ++index)
        {
            encodeTable[encodeIndex++] = (char) ('a' + index);
        }
        for (int index = 0; index <= 9; ++index)
        {
            encodeTable[encodeIndex++] = (char) ('0' + index);
        }
        encodeTable[encodeIndex++] = '+';
        encodeTable[encodeIndex] = '/';
    }

    /**
     * Test whether the character is a padding.
     *
     * @param ch the character to test
     * @return whether it is a padding
     */
    public static boolean isPadding(char ch)
    {

        return ch == '=';
    }

    /**
     * Test whether the character is valid base64 encoding.
     *
     * @param ch the character to test
     * @return whether it is valid base64 encoding
     */
    public static boolean isValidBase64Char(char ch)
    {

        // The ch < 128 test keeps the table index in range; '=' fails this test and is handled
        // separately through isPadding.
        return ch < 128 && decodeTable[ch] != (byte) 0xFF;
    }

    /**
     * Test whether the character is a whitespace.
     *
     * @param ch the character to test
     * @return whether it is a whitespace
     */
    public static boolean isWhitespace(char ch)
    {

        // Only these four characters count, which is narrower than Character.isWhitespace.
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    /**
     * Remove whitespace.
     *
     * @param data the character array
     * @return The new size of the array
     */
    public static int removeWhitespace(char[] data)
    {

        if (data == null)
        {
            return 0;
        }

        // The array is compacted in place, and entries from newSize onward keep stale data, so
        // callers must treat the return value as the length. For example, "QU\nJD" leaves "QUJD"
        // in the first four slots and returns 4.
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++)
        {
            if (!isWhitespace(data[i]))
            {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    /**
     * Base64 decode.
     *
     * @param s the base64 encoded string
     * @return the decoded bytes
     */
    public static byte[] decode(String s)
    {

        if (s == null)
        {
            return null;
        }

        char[] data = s.toCharArray();

        // Whitespace anywhere in the input is ignored.
        int len = removeWhitespace(data);

        // Unpadded input whose length is not a multiple of four, after whitespace is removed,
        // returns null.
        if (len % 4 != 0)
        {
            return null;
        }
        int numberQuadruple = len / 4;
        // An empty or whitespace-only string decodes to an empty array.
        if (numberQuadruple == 0)
        {
            return new byte[0];
        }

        // The buffer is sized for three bytes per quadruple and replaced with a shorter one later
        // if the input ends in padding.
        byte decodedData[] = new byte[numberQuadruple * 3];

        int index = 0;
        int dataIndex = 0;
        byte d1 = 0;
        byte d2 = 0;
        byte d3 = 0;
        byte d4 = 0;

        // Decode all but the last quadruple ('=' is a padding)
        for (int i = 0; i < numberQuadruple - 1; ++i)
        {
            // Test if base64 encoded characters and decode
            char test1 = data[dataIndex++];
            // '=' is invalid here, so padding inside an earlier quadruple returns null.
            if (!isValidBase64Char(test1))
            {
                return null;
            }
            d1 = decodeTable[test1];

            char test2 = data[dataIndex++];
            if (!isValidBase64Char(test2))
            {
                return null;
            }
            d2 = decodeTable[test2];

            char test3 = data[dataIndex++];
            if (!isValidBase64Char(test3))
            {
                return null;
            }
            d3 = decodeTable[test3];

            char test4 = data[dataIndex++];
            if (!isValidBase64Char(test4))
            {
                return null;
            }
            d4 = decodeTable[test4];

            // Four 6-bit values make three bytes. For example, "TWFu" gives 19, 22, 5, 46, which
            // become 77, 97, 110 ("Man").
            decodedData[index++] = (byte) (d1 << 2 | d2 >> 4);
            decodedData[index++] = (byte) ((d2 & 0xf) << 4 | (d3 >> 2) & 0xf);
            decodedData[index++] = (byte) (d3 << 6 | d4);
        }

        // Decode the last 1 - 3 bytes
        char tmp = data[dataIndex++];
        // The first two characters of the last quadruple must be alphabet characters, because
        // padding is only allowed in the final two positions.
        if (!isValidBase64Char(tmp))
        {
            return null;
        }
        char tmp2 = data[dataIndex++];
        if (!isValidBase64Char(tmp2))
        {
            return null;
        }
        d1 = decodeTable[tmp];
        d2 = decodeTable[tmp2];

        tmp = data[dataIndex++];
        tmp2 = data[dataIndex++];
        // With no padding, the last quadruple yields a full three bytes.
        if (isValidBase64Char(tmp) && isValidBase64Char(tmp2))
        {
            d3 = decodeTable[tmp];
            d4 = decodeTable[tmp2];
            decodedData[index++] = (byte) (d1 << 2 | d2 >> 4);
            decodedData[index++] = (byte) ((d2 & 0xf) << 4 | (d3 >> 2) & 0xf);
            decodedData[index++] = (byte) (d3 << 6 | d4);
        }
        else
        {
            // "xx==" holds one byte, and the low 4 bits of the second character must be zero. For
            // example, "TQ==" gives 19 and 16, which becomes the byte 77.
            if (isPadding(tmp) && isPadding(tmp2))
            {
                if ((d2 & 0xf) != 0)
                {
                    return null; //last 4 bits should be zero
                }
                // Replaces the buffer with one of the exact length and copies the bytes already
                // decoded into it.
                byte[] tmparr = new byte[(numberQuadruple - 1) * 3 + 1];
                System.arraycopy(decodedData, 0, tmparr, 0, index);
                decodedData = tmparr;
                decodedData[index] = (byte) (d1 << 2 | d2 >> 4);
            }
            else if (isValidBase64Char(tmp) && isPadding(tmp2))
            {
                d3 = decodeTable[tmp];
                if ((d3 & 3) != 0)
                {
                    return null; //last 2 bits should be zero
                }
                byte[] tmparr = new byte[(numberQuadruple - 1) * 3 + 2];
                System.arraycopy(decodedData, 0, tmparr, 0, index);
                decodedData = tmparr;
                decodedData[index++] = (byte) (d1 << 2 | d2 >> 4);
                decodedData[index] = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
            }
            else
            {
                // Any other ending, such as "=x" or an invalid character, returns null.
                return null;
            }
        }

        return decodedData;
    }

    /**
     * Base64 encode.
     *
     * @param data the bytes to encode
     * @return the base64 encoded string
     */
    public static String encode(byte[] data)
    {

        if (data == null)
        {
            return null;
        }
        // The length is counted in bits, so each complete group is 24 bits.
        int dataBits = data.length * 8;
        if (dataBits == 0)
        {
            return "";
        }
        // The remainder is 0, 8 or 16, meaning zero, one or two leftover bytes. For example, 5
        // bytes give 40 bits, one full group plus a 16-bit remainder, so 2 groups and 8
        // characters.
        int lenmod3 = dataBits % 24;
        int groupCount = dataBits / 24;

        if (lenmod3 != 0)
        {
            ++groupCount; // last - need padding -> + 1
        }

        int encodedDatalen = groupCount * 4;

        char[] encodedData = new char[encodedDatalen];

        byte d1;
        byte d2;
        byte d3;

        byte e1;
        byte e2;
        byte e3;
        byte e4;

        int encodedIndex = 0;
        int dataIndex = 0;

        // Encode all complete 3-byte groups
        for (int i = 0; i < dataBits / 24; ++i)
        {
            d1 = data[dataIndex++];
            d2 = data[dataIndex++];
            d3 = data[dataIndex++];

            // e1 holds the low 2 bits of d1, and e2 its top six bits.
            e1 = (byte) (d1 & 3);
            e2 = (byte) (d1 >> 2);
            // On a negative byte, >> copies in sign bits, and the XOR removes them. For example,
            // (byte)0x80 >> 2 is 0xE0, and the XOR gives 0x20 = 32.
            if ((d1 & 0x80) != 0)
            {
                e2 = (byte) (e2 ^ 0xc0);
            }

            // e3 is the top four bits of d2, with sign bits removed the same way through 0xf0.
            e3 = (byte) (d2 >> 4);
            if ((d2 & 0x80) != 0)
            {
               e3 = (byte) (e3 ^ 0xf0);
            }
            // e4 is the top two bits of d3, with sign bits removed through 0xfc.
            e4 = (byte) (d3 >> 6);
            if ((d3 & 0x80) != 0)
            {
                e4 = (byte) (e4 ^ 0xfc);
            }

            // The four characters carry: the top 6 bits of d1; the low 2 bits of d1 with the top 4
            // of d2; the low 4 bits of d2 with the top 2 of d3; the low 6 bits of d3. For example,
            // 77, 97, 110 gives "TWFu".
            encodedData[encodedIndex++] = encodeTable[e2];
            encodedData[encodedIndex++] = encodeTable[e1 << 4 | e3];
            encodedData[encodedIndex++] = encodeTable[((d2 & 0xf) << 2) | e4];
            encodedData[encodedIndex++] = encodeTable[d3 & 0x3f];
        }

        // Encode is specific manner because of padding 0-2
        switch (lenmod3)
        {
            // One leftover byte becomes two characters and "==". For example, 77 gives "TQ==".
            case 8: // 8 bits - 2 '=' added
            {
                d1 = data[dataIndex++];
                e1 = (byte) (d1 & 3);
                e2 = (byte) (d1 >> 2);
                if ((d1 & 0x80) != 0)
                {
                    e2 = (byte) (e2 ^ 0xc0);
                }
                encodedData[encodedIndex++] = encodeTable[e2];
                encodedData[encodedIndex++] = encodeTable[e1 << 4];
                encodedData[encodedIndex++] = '=';
                encodedData[encodedIndex++] = '='; //padding
                break;
            }
            // Two leftover bytes become three characters and one "=". For example, 77, 97 gives
            // "TWE="; here e2 holds the low bits of d1 and e1 the low bits of d2.
            case 16: { // 16 bits - 1 '=' added
                d1 = data[dataIndex++];
                d2 = data[dataIndex++];
                e1 = (byte) (d2 & 0xf);
                e2 = (byte) (d1 & 3);
                e3 = (byte) (d1 >> 2);
                if ((d1 & 0x80) != 0)
                {
                    e3 = (byte) (e3 ^ 0xc0);
                }
                e4 = (byte) (d2 >> 4);
                if ((d2 & 0x80) != 0)
                {
                    e4 = (byte) (e4 ^ 0xf0);
                }
                encodedData[encodedIndex++] = encodeTable[e3];
                encodedData[encodedIndex++] = encodeTable[e4 | e2 << 4];
                encodedData[encodedIndex++] = encodeTable[e1 << 2];
                // No increment here, because this is the final slot of the output.
                encodedData[encodedIndex] = '=';
                break;
            }
        }

        return new String(encodedData);
    }
}
