/*
 * Contract for two-way string encryption; decrypt may fail with the javax.crypto padding or
 * block-size exceptions.
 */
package app.storage;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface StringCipher {
    String encrypt(String plainText);

    String decrypt(String cipherText) throws BadPaddingException, IllegalBlockSizeException;
}
