/*
 * Exposes twenty-six string constants, each produced by passing a literal through
 * CryptoUtils.decodeXor when the class is first initialized. Other code therefore reads finished
 * strings instead of calling the decoder itself. Initialization runs the calls in declaration
 * order, A through Z. If any call throws, the JVM raises ExceptionInInitializerError, and later
 * uses of the class fail with NoClassDefFoundError.
 */
package kr.veltefen.naswallkit.obfuscated;

public abstract class EncodedStrings {
    /**
     * Because each field is static final, its value is fixed once initialization ends and is
     * shared by every reader. Changing a value means changing its literal here.
     */
    public static final String encodedStringA = CryptoUtils.decodeXor("");
    public static final String encodedStringB = CryptoUtils.decodeXor("");
    public static final String encodedStringC = CryptoUtils.decodeXor("");
    public static final String encodedStringD = CryptoUtils.decodeXor("");
    public static final String encodedStringE = CryptoUtils.decodeXor("");
    public static final String encodedStringF = CryptoUtils.decodeXor("");
    public static final String encodedStringG = CryptoUtils.decodeXor("");
    public static final String encodedStringH = CryptoUtils.decodeXor("");
    public static final String encodedStringI = CryptoUtils.decodeXor("");
    public static final String encodedStringJ = CryptoUtils.decodeXor("");
    public static final String encodedStringK = CryptoUtils.decodeXor("");
    public static final String encodedStringL = CryptoUtils.decodeXor("");
    public static final String encodedStringM = CryptoUtils.decodeXor("");
    public static final String encodedStringN = CryptoUtils.decodeXor("");
    public static final String encodedStringO = CryptoUtils.decodeXor("");
    public static final String encodedStringP = CryptoUtils.decodeXor("");
    public static final String encodedStringQ = CryptoUtils.decodeXor("");
    public static final String encodedStringR = CryptoUtils.decodeXor("");
    public static final String encodedStringS = CryptoUtils.decodeXor("");
    public static final String encodedStringT = CryptoUtils.decodeXor("");
    public static final String encodedStringU = CryptoUtils.decodeXor("");
    public static final String encodedStringV = CryptoUtils.decodeXor("");
    public static final String encodedStringW = CryptoUtils.decodeXor("");
    public static final String encodedStringX = CryptoUtils.decodeXor("");
    public static final String encodedStringY = CryptoUtils.decodeXor("");
    public static final String encodedStringZ = CryptoUtils.decodeXor("");
}
